package com.eldedor.app.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.telephony.SubscriptionManager
import androidx.core.content.ContextCompat

data class SimInfo(val subscriptionId: Int, val displayName: String, val carrierName: String)

object SimUtils {

    /** The active SIM subscriptions; empty without the READ_PHONE_STATE permission. */
    fun getAvailableSims(context: Context): List<SimInfo> {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
            != PackageManager.PERMISSION_GRANTED
        ) return emptyList()
        val subscriptionManager = context.getSystemService(SubscriptionManager::class.java)
            ?: return emptyList()
        return subscriptionManager.activeSubscriptionInfoList.orEmpty().map {
            SimInfo(it.subscriptionId, it.displayName?.toString().orEmpty(), it.carrierName?.toString().orEmpty())
        }
    }
}
