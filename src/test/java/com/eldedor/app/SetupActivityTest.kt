/*
 * Robolectric tests that start the app the way the launcher does and drive the setup screen
 * against an in-process StubServer. Each test fills the text fields, clicks a button and then
 * calls waitUntil, because the server's replies arrive on other threads. The tests then check
 * three things: what the app stored through PrefsManager, what the server recorded (nicknames,
 * Authorization headers), and what Robolectric's shadows caught (started activities and services,
 * toasts, permission requests). JUnit 4 makes a new instance of the class for every test, so each
 * test gets its own empty server, which tearDown stops.
 */
package com.eldedor.app

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.telephony.SubscriptionManager
import android.view.View
import android.widget.Spinner
import com.eldedor.app.service.EldeDorService
import com.eldedor.app.ui.home.HomeActivity
import com.eldedor.app.ui.setup.SetupActivity
import com.eldedor.server.StubServer
import com.google.android.material.textfield.TextInputEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SetupActivityTest {

    /**
     * Built and started with the instance, so every test talks to a fresh server on its own port.
     */
    private val server = StubServer().start()

    @After
    fun tearDown() = server.stop()

    /**
     * The class to build is read from the manifest's launcher entry, so the app itself decides
     * what the first screen is, as on a real start; setup() takes the activity through create,
     * start and resume.
     */
    private fun launch(): Activity {
        // The !! makes the test fail at once if the manifest has no launcher activity.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(launcher.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(activityClass, launcher).setup().get()
    }

    private fun Activity.field(id: Int) = findViewById<TextInputEditText>(id)

    /**
     * The shadow's queue is consumed: each call removes the intent it returns, so a second call
     * gives the next started activity or null.
     */
    private fun Activity.opened(): Intent? = shadowOf(this).nextStartedActivity

    @Test
    fun firstStartShowsSetupAndLaterStartsOpenHome() {
        // With nothing stored, the launch stays on SetupActivity.
        val setup = launch()
        assertTrue(setup is SetupActivity)
        assertFalse(setup.isFinishing)
        // assertEquals on lists also checks the order in which the permissions are requested.
        assertEquals(
            listOf(Manifest.permission.SEND_SMS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS),
            shadowOf(setup).lastRequestedPermission.requestedPermissions.toList()
        )

        // After the stored values that a successful activation leaves, a second launch must
        // forward to HomeActivity and finish itself.
        setUpPhone(server)
        val next = launch()
        assertEquals(HomeActivity::class.java.name, next.opened()?.component?.className)
        assertTrue(next.isFinishing)
    }

    @Test
    fun activateWithTheServersTokenOpensHomeWithTheGatewayOn() {
        // The permission is granted and one subscription with id 4 is added, so the SIM spinner
        // has a real SIM to show.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        shadowOf(app.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfos(
            SubscriptionInfoBuilder.newBuilder().setId(4).setDisplayName("SIM 1").setCarrierName("Airtel").buildSubscriptionInfo()
        )
        val token = server.registerDevice()
        val setup = launch()
        setup.field(R.id.etServerUrl).setText(server.url)
        // The spaces around the token are there on purpose: the check below expects the bare
        // token, so the activity must trim the input.
        setup.field(R.id.etDeviceToken).setText(" $token ")
        setup.field(R.id.etNickname).setText("Shop phone")
        // Position 1 is the only registered subscription, and the check that simSlot is 4 shows
        // that the stored value is the subscription id, not the spinner position.
        setup.findViewById<Spinner>(R.id.spinnerSim).setSelection(1)
        setup.findViewById<View>(R.id.btnActivate).performClick()
        // Checked right after the click, before the looper has handled the reply, so this sees the
        // in-flight state: button disabled, progress showing.
        assertFalse(setup.findViewById<View>(R.id.btnActivate).isEnabled)
        assertEquals(View.VISIBLE, setup.findViewById<View>(R.id.progressBar).visibility)
        waitUntil { setup.isFinishing }

        assertEquals(token, prefs.deviceToken)
        assertEquals("Shop phone", prefs.deviceName)
        assertEquals(4, prefs.simSlot)
        // registerDevice() gave the device the default nickname, so this shows the activate
        // request carried the typed nickname to the server.
        assertEquals("Shop phone", server.nickname(token))
        assertTrue(prefs.isServiceActive)
        // nextStartedService shows the gateway service was started as well as the flag being set.
        assertEquals(EldeDorService::class.java.name, shadowOf(app).nextStartedService.component?.className)
        assertEquals(HomeActivity::class.java.name, setup.opened()?.component?.className)
    }

    @Test
    fun refusedTokenShowsTheServersMessageAndLeavesThePhoneNotSetUp() {
        val setup = launch()
        setup.field(R.id.etServerUrl).setText(server.url)
        setup.field(R.id.etDeviceToken).setText("wrong")
        setup.findViewById<View>(R.id.btnActivate).performClick()
        // The failure shows only as a toast, so the wait is for a toast, not for the activity
        // finishing.
        waitUntil { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("Unknown device token", ShadowToast.getTextOfLatestToast())
        // A refused activation stores nothing: the token stays null, the URL stays at its stored
        // default and the button is enabled again.
        assertNull(prefs.deviceToken)
        assertEquals("", prefs.serverUrl)
        assertTrue(setup.findViewById<View>(R.id.btnActivate).isEnabled)
        assertFalse(setup.isFinishing)
    }

    /**
     * Quick connect sends only a nickname; the server creates the device and returns its token.
     */
    @Test
    fun quickConnectStoresTheTokenThatTheServerIssues() {
        val setup = launch()
        setup.field(R.id.etServerUrl).setText(server.url)
        setup.field(R.id.etQuickNickname).setText("Kiosk 4")
        setup.findViewById<View>(R.id.btnQuickConnect).performClick()
        waitUntil { setup.isFinishing }

        // Looking up the nickname by the stored token proves the app saved the token the server
        // issued.
        assertEquals("Kiosk 4", server.nickname(prefs.deviceToken!!))
        assertEquals("Kiosk 4", prefs.deviceName)
        assertEquals(HomeActivity::class.java.name, setup.opened()?.component?.className)
    }

    @Test
    fun emptyRequiredFieldsShowErrorsAndSendNothing() {
        val setup = launch()
        // Spaces only must count as empty, so the check trims the text before testing it.
        setup.field(R.id.etServerUrl).setText("   ")
        setup.findViewById<View>(R.id.btnActivate).performClick()
        assertEquals("Server URL is required", setup.field(R.id.etServerUrl).error)

        setup.field(R.id.etServerUrl).setText(server.url)
        setup.findViewById<View>(R.id.btnActivate).performClick()
        assertEquals("Device token is required", setup.field(R.id.etDeviceToken).error)
        // Quick connect checks its own nickname field, separate from the activation fields.
        setup.findViewById<View>(R.id.btnQuickConnect).performClick()
        assertEquals("Nickname is required", setup.field(R.id.etQuickNickname).error)

        // The server records a header entry for every request, null when none was sent, so an
        // empty list means no request reached it at all.
        assertTrue(server.authHeaders.isEmpty())
        assertNull(prefs.deviceToken)
    }

    @Test
    fun scannedQrCodeFillsServerUrlAndToken() {
        val setup = launch()
        // The scan is handed to an external scanner app by its intent action, and the result comes
        // back as an activity result.
        setup.findViewById<View>(R.id.btnScanQr).performClick()
        val scan = setup.opened()!!
        assertEquals("com.google.zxing.client.android.SCAN", scan.action)

        val result = Intent().putExtra("SCAN_RESULT", """{"serverUrl":"http://127.0.0.1:8080/","deviceToken":"abc123"}""")
        // receiveResult delivers the result as if the scanner had returned it: the extra carries a
        // JSON text holding both values.
        shadowOf(setup).receiveResult(scan, Activity.RESULT_OK, result)
        // The URL is filled in exactly as scanned, trailing slash included.
        assertEquals("http://127.0.0.1:8080/", setup.field(R.id.etServerUrl).text.toString())
        assertEquals("abc123", setup.field(R.id.etDeviceToken).text.toString())
    }
}
