/*
 * Checks EarningsActivity and RedeemActivity under Robolectric against StubServer, with points
 * earned through delivered SMS at ten points each. The redeem helper opens the screen, waits for
 * the balance to load, then sets the slider and the phone field and taps Redeem. KES amounts
 * follow RedeemViewModel's rate of 0.1 per point.
 */
package com.eldedor.app

import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eldedor.app.ui.earnings.EarningsActivity
import com.eldedor.app.ui.redeem.RedeemActivity
import com.eldedor.server.StubServer
import com.google.android.material.textfield.TextInputEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PointsScreensTest {

    private val server = StubServer().start()

    @After
    fun tearDown() = server.stop()

    private fun android.app.Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Returns a RecyclerView's row count. The !! throws if the screen has set no adapter.
     */
    private fun android.app.Activity.rows(id: Int) = findViewById<RecyclerView>(id).adapter!!.itemCount

    @Test
    fun earningsShowsTheBalanceAndTransactionsFromTheServer() {
        deliverSms(server, setUpPhone(server), 2)
        val earnings = Robolectric.buildActivity(EarningsActivity::class.java).setup().get()
        waitUntil { earnings.rows(R.id.rvTransactions) == 2 }
        waitUntil { earnings.text(R.id.tvPointsBalance) == "20" }

        // 20 points at 0.1 each give KES 2.00, shown with two decimals.
        assertEquals("KES 2.00", earnings.text(R.id.tvKesValue))
        assertEquals("20", earnings.text(R.id.tvLifetimePoints))
        // Nothing has been redeemed yet, so lifetime points equal the balance.
        assertEquals("0", earnings.text(R.id.tvRedeemedPoints))
    }

    private fun redeem(points: Int, phone: String): RedeemActivity {
        val redeem = Robolectric.buildActivity(RedeemActivity::class.java).setup().get()
        // The test waits until the balance text is filled, so the redemption is tried against
        // loaded figures.
        waitUntil { redeem.text(R.id.tvBalance).isNotEmpty() }
        redeem.findViewById<SeekBar>(R.id.seekBarPoints).progress = points
        redeem.findViewById<TextInputEditText>(R.id.etPhone).setText(phone)
        redeem.findViewById<android.view.View>(R.id.btnRedeem).performClick()
        return redeem
    }

    @Test
    fun redemptionIsSubmittedAndBalanceAndHistoryReload() {
        deliverSms(server, setUpPhone(server), 12)
        val redeem = redeem(100, "0712345678")
        // 100 points times 0.1 gives the KES 10.00 preview.
        assertEquals("KES 10.00", redeem.text(R.id.tvKesPreview))
        waitUntil { redeem.rows(R.id.rvRedemptions) == 1 }
        // 12 SMS earned 120 points, and redeeming 100 leaves 20. That figure appears after the
        // reload that a successful redemption triggers.
        waitUntil { redeem.text(R.id.tvBalance) == "20 points" }

        assertEquals("Redemption submitted!", ShadowToast.getTextOfLatestToast())
        // The button must be enabled again once the request has finished.
        assertEquals(true, redeem.findViewById<android.view.View>(R.id.btnRedeem).isEnabled)
    }

    @Test
    fun redemptionPastTheBalanceIsNotSubmitted() {
        deliverSms(server, setUpPhone(server), 5)
        // A phone field of spaces only counts as blank and gets an error before any request is
        // made.
        val redeem = redeem(40, "  ")
        assertEquals("Phone number is required", redeem.findViewById<TextInputEditText>(R.id.etPhone).error)

        redeem.findViewById<TextInputEditText>(R.id.etPhone).setText("0712345678")
        redeem.findViewById<android.view.View>(R.id.btnRedeem).performClick()
        settle()

        // The refusal appears as a toast, and the balance and the empty history stay unchanged.
        assertEquals("Not enough points", ShadowToast.getTextOfLatestToast())
        assertEquals("50 points", redeem.text(R.id.tvBalance))
        assertEquals(0, redeem.rows(R.id.rvRedemptions))
    }
}
