package com.eldedor.app.service

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.telephony.SmsManager
import android.util.Log
import com.eldedor.app.receiver.DeliveryReceiver

object SmsSender {

    private const val TAG = "SmsSender"

    /**
     * Returns true once the message is handed to SmsManager; the real sent and delivered outcomes
     * arrive later as broadcasts to DeliveryReceiver. A simSubscriptionId of 0 or below uses the
     * default SMS manager.
     */
    fun sendSms(context: Context, phone: String, message: String, jobId: String, simSubscriptionId: Int = -1): Boolean {
        return try {
            val smsManager = when {
                // Only positive ids select a specific SIM, so the default -1 and 0 both fall
                // through to the default manager.
                simSubscriptionId > 0 -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        context.getSystemService(SmsManager::class.java)
                            .createForSubscriptionId(simSubscriptionId)
                    } else {
                        @Suppress("DEPRECATION")
                        SmsManager.getSmsManagerForSubscriptionId(simSubscriptionId)
                    }
                }
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ->
                    context.getSystemService(SmsManager::class.java)
                else ->
                    @Suppress("DEPRECATION")
                    SmsManager.getDefault()
            }

            // Mutable so the system can fill in the send/delivery result extras
            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            else
                PendingIntent.FLAG_UPDATE_CURRENT

            // Split into parts if needed
            val parts = smsManager.divideMessage(message)

            // Request codes are jobId.hashCode() plus an offset. A single part uses +0 for sent
            // and +1 for delivered. Part i of a multipart message uses +2i and +2i+1, so a 3-part
            // job takes codes h to h+5.
            if (parts.size == 1) {
                val sentIntent = PendingIntent.getBroadcast(
                    context,
                    jobId.hashCode(),
                    Intent(DeliveryReceiver.ACTION_SMS_SENT).apply {
                        // The explicit component delivers the broadcast to DeliveryReceiver
                        // directly.
                        setClass(context, DeliveryReceiver::class.java)
                        putExtra("sms_job_id", jobId)
                    },
                    flags
                )

                val deliveredIntent = PendingIntent.getBroadcast(
                    context,
                    jobId.hashCode() + 1,
                    Intent(DeliveryReceiver.ACTION_SMS_DELIVERED).apply {
                        setClass(context, DeliveryReceiver::class.java)
                        putExtra("sms_job_id", jobId)
                    },
                    flags
                )

                smsManager.sendTextMessage(phone, null, message, sentIntent, deliveredIntent)
            } else {
                // Multipart SMS: one sent/delivered intent per part
                val sentIntents = ArrayList<PendingIntent>()
                val deliveredIntents = ArrayList<PendingIntent>()

                for (i in parts.indices) {
                    sentIntents.add(
                        PendingIntent.getBroadcast(
                            context,
                            jobId.hashCode() + i * 2,
                            Intent(DeliveryReceiver.ACTION_SMS_SENT).apply {
                                setClass(context, DeliveryReceiver::class.java)
                                putExtra("sms_job_id", jobId)
                                // Only multipart intents carry part_index and total_parts, so the
                                // receiver can tell parts apart. Single-part intents omit both.
                                putExtra("part_index", i)
                                putExtra("total_parts", parts.size)
                            },
                            flags
                        )
                    )
                    deliveredIntents.add(
                        PendingIntent.getBroadcast(
                            context,
                            jobId.hashCode() + i * 2 + 1,
                            Intent(DeliveryReceiver.ACTION_SMS_DELIVERED).apply {
                                setClass(context, DeliveryReceiver::class.java)
                                putExtra("sms_job_id", jobId)
                                putExtra("part_index", i)
                                putExtra("total_parts", parts.size)
                            },
                            flags
                        )
                    )
                }

                smsManager.sendMultipartTextMessage(phone, null, parts, sentIntents, deliveredIntents)
            }

            Log.d(TAG, "SMS dispatched to $phone for job $jobId (${parts.size} parts)")
            true
        } catch (e: Exception) {
            // Any exception from manager lookup, splitting or dispatch is logged and reported as
            // false. It is never rethrown.
            Log.e(TAG, "Failed to send SMS to $phone for job $jobId", e)
            false
        }
    }
}
