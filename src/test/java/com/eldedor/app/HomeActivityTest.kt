/*
 * Drives HomeActivity under Robolectric against StubServer to check the dashboard figures, the
 * gateway switch and the bottom navigation. setUpPhone and deliverSms give the server delivered
 * SMS, and the test waits for the screen's asynchronous load before reading the figures. The
 * switch test reads the service starts and stops that Robolectric records, so EldeDorService
 * itself never runs.
 */
package com.eldedor.app

import android.widget.TextView
import com.eldedor.app.service.EldeDorService
import com.eldedor.app.ui.earnings.EarningsActivity
import com.eldedor.app.ui.home.HomeActivity
import com.eldedor.app.ui.redeem.RedeemActivity
import com.eldedor.app.ui.settings.SettingsActivity
import com.eldedor.server.StubServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.switchmaterial.SwitchMaterial
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    private val server = StubServer().start()

    @After
    fun tearDown() = server.stop()

    /**
     * Reads a TextView's text as a String for equality checks.
     */
    private fun HomeActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun dashboardShowsTheServersFiguresAfterSmsWereDelivered() {
        val token = setUpPhone(server)
        deliverSms(server, token, 3)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The first load is asynchronous, so the test waits for this figure before checking the
        // others.
        waitUntil { home.text(R.id.tvTodaySms) == "3" }

        assertEquals("Test phone", home.text(R.id.tvDeviceName))
        // The server URL is shown without its trailing slash.
        assertEquals(server.url.removeSuffix("/"), home.text(R.id.tvServerUrl))
        // Three delivered SMS show as 30 points, that is 10 points for each SMS.
        assertEquals("30", home.text(R.id.tvTodayPoints))
        assertEquals("3", home.text(R.id.tvMonthSms))
        assertEquals("30", home.text(R.id.tvMonthPoints))

        // The 30 s auto refresh picks up SMS delivered since.
        deliverSms(server, token, 2)
        // Advancing the main looper's clock by 30 s runs the scheduled refresh without any real
        // waiting.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS)
        waitUntil { home.text(R.id.tvTodaySms) == "5" }
        // Five SMS in all give 50 points for the month.
        assertEquals("50", home.text(R.id.tvMonthPoints))
    }

    @Test
    fun switchStartsAndStopsTheGateway() {
        setUpPhone(server)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val switch = home.findViewById<SwitchMaterial>(R.id.switchService)
        assertFalse(switch.isChecked)
        assertEquals(app.getString(R.string.gateway_off), home.text(R.id.tvStatus))

        switch.performClick()
        // The switch only asks for the service to start, and Robolectric records the request
        // instead of running it. The saved flag and the status text must follow at once.
        assertEquals(EldeDorService::class.java.name, shadowOf(app).nextStartedService.component?.className)
        assertTrue(prefs.isServiceActive)
        assertEquals(app.getString(R.string.gateway_on), home.text(R.id.tvStatus))

        switch.performClick()
        // Turning the switch off stops the service and clears the flag that BootReceiver reads.
        assertEquals(EldeDorService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
        assertFalse(prefs.isServiceActive)
    }

    @Test
    fun bottomBarOpensEarningsRedeemAndSettings() {
        setUpPhone(server)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val bar = home.findViewById<BottomNavigationView>(R.id.bottomNav)
        for ((item, screen) in listOf(R.id.nav_earnings to EarningsActivity::class, R.id.nav_redeem to RedeemActivity::class,
            R.id.nav_settings to SettingsActivity::class)) {
            // Clicking each item's view fires the navigation listener. Each click must start its
            // screen, which nextStartedActivity returns in order.
            bar.findViewById<android.view.View>(item).performClick()
            assertEquals(screen.java.name, shadowOf(home).nextStartedActivity?.component?.className)
        }
    }
}
