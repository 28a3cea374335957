/*
 * Gives per-manufacturer steps and a system shortcut for exempting the app from battery
 * optimisation, so that the background gateway keeps running. SettingsActivityTest shows the
 * settings screen listing the steps for the detected brand, then calling
 * requestIgnoreBatteryOptimizations from its dialog.
 */
package com.eldedor.app.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings

/** Helps keep the gateway running where the phone's battery saver would stop it. */
object BatteryOptimization {

    /**
     * The name is lower-cased so it matches the lowercase keys in getOptimizationSteps.
     */
    fun detectManufacturer(): String = Build.MANUFACTURER.lowercase()

    /**
     * Matching is exact on the whole string, so any name not listed, or one with extra words,
     * falls to the generic steps. The Robolectric device in SettingsActivityTest gets those
     * generic steps.
     */
    fun getOptimizationSteps(manufacturer: String): List<String> = when (manufacturer) {
        "xiaomi", "redmi", "poco" -> listOf(
            "Open Settings > Apps > Manage apps > EldeDor Gateway",
            "Turn on Autostart",
            "Battery saver: choose No restrictions",
            "In Recent apps, long-press the app and lock it"
        )
        "samsung" -> listOf(
            "Open Settings > Battery > Background usage limits",
            "Remove EldeDor Gateway from Sleeping apps and Deep sleeping apps",
            "Add it to Never sleeping apps"
        )
        "huawei", "honor" -> listOf(
            "Open Settings > Battery > App launch",
            "Turn off Manage automatically for EldeDor Gateway",
            "Allow Auto-launch, Secondary launch and Run in background"
        )
        "oppo", "realme", "oneplus" -> listOf(
            "Open Settings > Battery > More settings > Optimise battery use",
            "Choose Don't optimise for EldeDor Gateway",
            "In App info, allow Auto launch and Background activity"
        )
        "vivo" -> listOf(
            "Open Settings > Battery > Background power consumption management",
            "Allow high background power use for EldeDor Gateway",
            "Open i Manager > App manager > Autostart manager and allow the app"
        )
        "tecno", "infinix", "itel" -> listOf(
            "Open Phone Master > Power saving > Auto-start management and allow EldeDor Gateway",
            "Open Settings > Battery > App battery saver and choose No restriction"
        )
        else -> listOf(
            "Open Settings > Apps > EldeDor Gateway > Battery",
            "Choose Unrestricted (or Not optimised)",
            "Allow background activity"
        )
    }

    /** Asks the system to exempt this app, or opens the battery optimisation settings where it already is. */
    fun requestIgnoreBatteryOptimizations(activity: Activity) {
        val powerManager = activity.getSystemService(PowerManager::class.java)
        // When the app is not exempt yet, this asks the system directly for this package. When the
        // app is already exempt, or PowerManager is unavailable, it opens the general list
        // instead.
        val intent = if (powerManager != null && !powerManager.isIgnoringBatteryOptimizations(activity.packageName)) {
            // The package: URI names the app to exempt; the settings test expects
            // package:com.eldedor.app.
            Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:${activity.packageName}"))
        } else {
            Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
        }
        activity.startActivity(intent)
    }
}
