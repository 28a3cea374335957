/*
 * Runs EldeDorService under Robolectric against StubServer and checks sending from end to end. A
 * queued job must reach the chosen SIM's SmsManager, and the sent and delivery PendingIntents that
 * the test fires must turn into status reports on the server. setUp marks the phone as set up on
 * subscription 3, and startGateway returns the SmsManager for that subscription so its shadow
 * shows what was sent. The multipart tests check that a job's status moves only when all its parts
 * agree, and that one failed part fails the whole job. The boot test checks that BootReceiver
 * starts the service only when the saved flag is on.
 */
package com.eldedor.app

import android.app.Activity
import android.content.Intent
import android.telephony.SmsManager
import com.eldedor.app.receiver.BootReceiver
import com.eldedor.app.service.EldeDorService
import com.eldedor.server.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowSmsManager

@RunWith(RobolectricTestRunner::class)
class GatewayTest {

    private val server = StubServer().start()
    private lateinit var token: String
    /**
     * This is kept so tearDown can destroy a started service. It stays null in a test that never
     * starts one.
     */
    private var service: ServiceController<EldeDorService>? = null

    @Before
    fun setUp() {
        // The phone has telephony; the stand-in device sends nothing from its default SIM.
        shadowOf(app.packageManager).setSystemFeature("android.hardware.telephony.messaging", true)
        // startGateway looks up the SmsManager for prefs.simSlot, so this id and the shadow the
        // tests read must agree.
        token = setUpPhone(server, simId = 3)
    }

    @After
    fun tearDown() {
        service?.destroy()
        server.stop()
    }

    private fun startGateway(): SmsManager {
        // Only create() is driven, so onCreate alone has to start the polling that picks up the
        // queued job.
        val controller = Robolectric.buildService(EldeDorService::class.java).create()
        service = controller
        return controller.get().getSystemService(SmsManager::class.java).createForSubscriptionId(prefs.simSlot)
    }

    /** A job of three parts, queued and handed to the chosen SIM by the gateway. */
    private fun sendLongSms(): Pair<String, ShadowSmsManager.TextMultipartParams> {
        // Thirty copies of a 13-character phrase make 390 characters, and the test expects them to
        // be split into three parts.
        val jobId = server.queueSms(token, "+254711000111", "Long notice. ".repeat(30))
        val sim = startGateway()
        // The job first travels through the server, so the send call is polled for rather than
        // expected at once.
        waitUntil { shadowOf(sim).lastSentMultipartTextMessageParams != null }
        return jobId to shadowOf(sim).lastSentMultipartTextMessageParams
    }

    private fun waitForStatus(jobId: String, status: String) = waitUntil { server.jobStatus(jobId) == status }

    @Test
    fun queuedJobIsSentOnTheChosenSimAndReportedDelivered() {
        val jobId = server.queueSms(token, "+254711000111", "Your code is 4821")
        val sim = startGateway()
        waitUntil { shadowOf(sim).lastSentTextMessageParams != null }
        val sms = shadowOf(sim).lastSentTextMessageParams
        assertEquals("+254711000111", sms.destinationAddress)
        assertEquals("Your code is 4821", sms.text)

        // Firing sentIntent with RESULT_OK stands for the radio's report that the message has left
        // the phone. The gateway must then report "sent".
        sms.sentIntent.send(app, Activity.RESULT_OK, null)
        waitForStatus(jobId, "sent")
        sms.deliveryIntent.send(app, Activity.RESULT_OK, null)
        waitForStatus(jobId, "delivered")
    }

    @Test
    fun multipartJobIsSentWhenAllPartsAreSentAndDeliveredWhenAllAreDelivered() {
        val (jobId, sms) = sendLongSms()
        assertEquals(3, sms.parts.size)

        // Two of three parts sent is not enough. After settle lets the broadcasts run, the status
        // must still be pending.
        sms.sentIntents.take(2).forEach { it.send(app, Activity.RESULT_OK, null) }
        settle()
        assertEquals("pending", server.jobStatus(jobId))
        sms.sentIntents.last().send(app, Activity.RESULT_OK, null)
        waitForStatus(jobId, "sent")
        sms.deliveryIntents.take(2).forEach { it.send(app, Activity.RESULT_OK, null) }
        settle()
        assertEquals("sent", server.jobStatus(jobId))
        sms.deliveryIntents.last().send(app, Activity.RESULT_OK, null)
        waitForStatus(jobId, "delivered")
    }

    @Test
    fun oneFailedPartFailsTheJob() {
        val (jobId, sms) = sendLongSms()

        sms.sentIntents[0].send(app, Activity.RESULT_OK, null)
        // One error result, here on the second part, fails the job at once without waiting for the
        // other parts.
        sms.sentIntents[1].send(app, SmsManager.RESULT_ERROR_GENERIC_FAILURE, null)
        waitForStatus(jobId, "failed")
        // Success reports that arrive later for the remaining parts must not move a failed job
        // back to sent or delivered.
        sms.sentIntents[2].send(app, Activity.RESULT_OK, null)
        // The failed part is never delivered; the others are.
        listOf(0, 2).forEach { sms.deliveryIntents[it].send(app, Activity.RESULT_OK, null) }
        settle()
        assertEquals("failed", server.jobStatus(jobId))
    }

    @Test
    fun jobThatCannotBeHandedOverIsReportedFailed() {
        // -1 picks the default SIM, which sends nothing on this test device. The hand-over fails
        // and the job must be reported failed.
        prefs.simSlot = -1
        val jobId = server.queueSms(token, "+254711000111", "Hello")
        startGateway()
        waitForStatus(jobId, "failed")
    }

    @Test
    fun bootStartsTheGatewayOnlyWhenItWasOn() {
        val boot = Intent(Intent.ACTION_BOOT_COMPLETED).setClass(app, BootReceiver::class.java)
        app.sendBroadcast(boot)
        settle()
        // Before the flag is set, the receiver starts no service.
        assertNull(shadowOf(app).nextStartedService)

        prefs.setServiceActive(true)
        app.sendBroadcast(boot)
        settle()
        // nextStartedService takes the oldest recorded start, and the first broadcast recorded
        // none, so this is the start from the second broadcast.
        assertEquals(EldeDorService::class.java.name, shadowOf(app).nextStartedService?.component?.className)
    }
}
