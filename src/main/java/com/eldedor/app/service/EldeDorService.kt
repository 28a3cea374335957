package com.eldedor.app.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.eldedor.app.R
import com.eldedor.app.data.repository.DeviceRepository
import com.eldedor.app.utils.PrefsManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The gateway: runs in the foreground and, every polling interval, takes the server's pending SMS
 * jobs and sends each from the chosen SIM. Sent and delivered results reach DeliveryReceiver.
 */
@AndroidEntryPoint
class EldeDorService : Hilt_EldeDorService() {

    @Inject
    lateinit var prefsManager: PrefsManager

    @Inject
    lateinit var deviceRepository: DeviceRepository

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onCreate() {
        super.onCreate()
        startForeground(NOTIFICATION_ID, buildNotification())
        scope.launch {
            while (isActive) {
                pollOnce()
                delay(prefsManager.pollingInterval)
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    private suspend fun pollOnce() {
        deviceRepository.fetchPendingJobs().onSuccess { jobs ->
            for (job in jobs) {
                if (!SmsSender.sendSms(this, job.phone, job.message, job.jobId, prefsManager.simSlot)) {
                    deviceRepository.reportStatus(job.jobId, DeviceRepository.STATUS_FAILED)
                }
            }
        }
    }

    private fun buildNotification(): Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.notification_channel), NotificationManager.IMPORTANCE_LOW)
            )
        }
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.notification_text))
            .setOngoing(true)
            .build()
    }

    companion object {
        private const val CHANNEL_ID = "eldedor_gateway"
        private const val NOTIFICATION_ID = 1

        fun start(context: Context) {
            ContextCompat.startForegroundService(context, Intent(context, EldeDorService::class.java))
        }

        fun stop(context: Context) {
            context.stopService(Intent(context, EldeDorService::class.java))
        }
    }
}
