package com.eldedor.app.receiver

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.eldedor.app.data.repository.DeviceRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Turns SmsSender's sent and delivered broadcasts into status reports. A multipart job is sent once
 * all its parts are sent, failed as soon as one part fails, and delivered once all parts are.
 */
@AndroidEntryPoint
class DeliveryReceiver : Hilt_DeliveryReceiver() {

    @Inject
    lateinit var deviceRepository: DeviceRepository

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val jobId = intent.getStringExtra("sms_job_id") ?: return
        // Single-part intents carry no total_parts.
        val totalParts = intent.getIntExtra("total_parts", 1)
        val sentOk = resultCode == Activity.RESULT_OK
        val pendingResult = goAsync()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                when (intent.action) {
                    ACTION_SMS_SENT -> when {
                        !sentOk -> if (deviceRepository.isHeld(jobId)) {
                            deviceRepository.reportStatus(jobId, DeviceRepository.STATUS_FAILED)
                        }
                        deviceRepository.addSentPart(jobId) == totalParts ->
                            deviceRepository.reportStatus(jobId, DeviceRepository.STATUS_SENT)
                    }
                    ACTION_SMS_DELIVERED -> if (deviceRepository.addDeliveredPart(jobId) == totalParts) {
                        deviceRepository.reportStatus(jobId, DeviceRepository.STATUS_DELIVERED)
                    }
                }
            } finally {
                pendingResult.finish()
            }
        }
    }

    companion object {
        const val ACTION_SMS_SENT = "com.eldedor.SMS_SENT"
        const val ACTION_SMS_DELIVERED = "com.eldedor.SMS_DELIVERED"
    }
}
