package com.eldedor.app.receiver

import android.content.Context
import android.content.Intent
import com.eldedor.app.service.EldeDorService
import com.eldedor.app.utils.PrefsManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** Starts the gateway again after a reboot when it was on. */
@AndroidEntryPoint
class BootReceiver : Hilt_BootReceiver() {

    @Inject
    lateinit var prefsManager: PrefsManager

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        if (intent.action == Intent.ACTION_BOOT_COMPLETED && prefsManager.isServiceActive) {
            EldeDorService.start(context)
        }
    }
}
