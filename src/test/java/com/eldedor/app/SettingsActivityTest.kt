/*
 * Checks SettingsActivity under Robolectric against StubServer. The SIM and polling interval it
 * saves must be the ones EldeDorService then uses. Disconnect must stop the gateway, clear the
 * settings and return to setup. The battery guide must show its steps and open the system request.
 * SIM data comes from shadowed SubscriptionManager entries and a granted READ_PHONE_STATE
 * permission, and dialogs are read through ShadowDialog.
 */
package com.eldedor.app

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import android.telephony.SmsManager
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.eldedor.app.service.EldeDorService
import com.eldedor.app.ui.settings.SettingsActivity
import com.eldedor.app.ui.setup.SetupActivity
import com.eldedor.server.StubServer
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    private val server = StubServer().start()

    @After
    fun tearDown() = server.stop()

    /**
     * Builds a SubscriptionInfo with only the id, display name and carrier set, which is all
     * SimUtils reads.
     */
    private fun sim(id: Int, name: String): SubscriptionInfo =
        SubscriptionInfoBuilder.newBuilder().setId(id).setDisplayName(name).setCarrierName("Safaricom").buildSubscriptionInfo()

    private fun settings() = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    /**
     * The cast to the AndroidX AlertDialog gives access to getButton. It fails if the latest
     * dialog is of another type.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun savedSimAndPollingIntervalAreWhatTheGatewayUses() {
        // SimUtils lists no SIMs without this permission, so it is granted before the screen
        // opens.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        shadowOf(app.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfos(sim(4, "SIM 1"), sim(7, "SIM 2"))
        shadowOf(app.packageManager).setSystemFeature("android.hardware.telephony.messaging", true)
        val token = setUpPhone(server)
        val settings = settings()
        // "Default SIM" plus two SIMs make three entries.
        assertEquals(3, settings.findViewById<Spinner>(R.id.spinnerSim).count)

        // Position 2 is the second SIM, so subscriptionIdAt gives id 7.
        settings.findViewById<Spinner>(R.id.spinnerSim).setSelection(2)
        settings.findViewById<android.view.View>(R.id.btnSaveSim).performClick()
        settings.findViewById<Spinner>(R.id.spinnerPollingInterval).setSelection(0)
        settings.findViewById<android.view.View>(R.id.btnSaveInterval).performClick()

        val first = server.queueSms(token, "+254711000111", "First")
        val service = Robolectric.buildService(EldeDorService::class.java).create()
        // This is the SmsManager for subscription 7. A wrongly saved SIM would leave its shadow
        // empty.
        val sim = shadowOf(service.get().getSystemService(SmsManager::class.java).createForSubscriptionId(7))
        waitUntil { sim.lastSentTextMessageParams?.text == "First" }

        server.queueSms(token, "+254711000111", "Second")
        // settle runs pending work without moving the clock, so the second job has not been polled
        // yet.
        settle()
        assertEquals("First", sim.lastSentTextMessageParams.text)
        // Moving the clock by 5 s reaches the next poll at the interval chosen above.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        waitUntil { sim.lastSentTextMessageParams.text == "Second" }
        // The first job is still pending because the test never fires its sent intent.
        assertEquals("pending", server.jobStatus(first))
        service.destroy()
    }

    @Test
    fun disconnectStopsTheGatewayClearsSettingsAndOpensSetup() {
        setUpPhone(server)
        prefs.setServiceActive(true)
        val settings = settings()
        assertEquals(server.url.removeSuffix("/"), settings.findViewById<TextView>(R.id.tvServerUrl).text.toString())
        // The token is shown masked with asterisks rather than in full.
        assertTrue(settings.findViewById<TextView>(R.id.tvDeviceToken).text.contains("****"))

        settings.findViewById<android.view.View>(R.id.btnDisconnect).performClick()
        // Disconnect takes effect only after the confirmation dialog's positive button.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()

        assertEquals(EldeDorService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
        assertNull(prefs.deviceToken)
        assertEquals(false, prefs.isServiceActive)
        val setup = shadowOf(settings).nextStartedActivity
        assertEquals(SetupActivity::class.java.name, setup.component?.className)
        // NEW_TASK together with CLEAR_TASK empties the back stack, so Back cannot return to the
        // settings of a disconnected phone.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, setup.flags)
        assertTrue(settings.isFinishing)
    }

    @Test
    fun batteryGuideShowsTheStepsAndOpensTheSystemRequest() {
        setUpPhone(server)
        val settings = settings()
        settings.findViewById<android.view.View>(R.id.btnBatteryOptimization).performClick()
        val dialog = latestDialog()
        assertEquals("Battery Optimization (Robolectric)", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        // Each step is listed on its own line after a dash. The generic list appears because the
        // test device matches none of the listed brands.
        assertTrue(dialog.findViewById<TextView>(android.R.id.message)!!.text.startsWith("- Open Settings > Apps > EldeDor Gateway > Battery"))

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        val request = shadowOf(settings).nextStartedActivity
        // The app is not exempt yet on the test device, so the direct request for this app opens
        // rather than the settings list.
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, request.action)
        assertEquals("package:com.eldedor.app", request.dataString)
    }
}
