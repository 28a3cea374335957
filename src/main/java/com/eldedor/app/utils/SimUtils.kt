/*
 * Turns the phone's active SIM subscriptions into spinner entries and maps a spinner position back
 * to a subscription id. The same list from getAvailableSims must be passed to both spinnerAdapter
 * and subscriptionIdAt. Positions are shifted by one for the leading "Default SIM" entry.
 */
package com.eldedor.app.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.telephony.SubscriptionManager
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat

/**
 * The names are never null, because getAvailableSims stores a missing display or carrier name as
 * empty text.
 */
data class SimInfo(val subscriptionId: Int, val displayName: String, val carrierName: String)

object SimUtils {

    /** The active SIM subscriptions; empty without the READ_PHONE_STATE permission. */
    fun getAvailableSims(context: Context): List<SimInfo> {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
            != PackageManager.PERMISSION_GRANTED
        ) return emptyList()
        val subscriptionManager = context.getSystemService(SubscriptionManager::class.java)
            ?: return emptyList()
        // When the system returns a null list, for example with no active SIM, it is treated as an
        // empty one.
        return subscriptionManager.activeSubscriptionInfoList.orEmpty().map {
            SimInfo(it.subscriptionId, it.displayName?.toString().orEmpty(), it.carrierName?.toString().orEmpty())
        }
    }

    /** The SIM spinner's entries: "Default SIM" at position 0, then each SIM one position past its index. */
    fun spinnerAdapter(context: Context, sims: List<SimInfo>): ArrayAdapter<String> {
        val simNames = mutableListOf("Default SIM")
        simNames.addAll(sims.map { "${it.displayName} (${it.carrierName})" })
        // The platform's stock spinner rows are used for the closed view and for the open list.
        val simAdapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, simNames)
        simAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        return simAdapter
    }

    /**
     * The subscription id that a spinner position stands for. Position 0 ("Default SIM") and any
     * position past the list are -1; for example, position 2 is sims[1].subscriptionId.
     */
    fun subscriptionIdAt(sims: List<SimInfo>, position: Int): Int =
        if (position > 0 && position <= sims.size) sims[position - 1].subscriptionId else -1
}
