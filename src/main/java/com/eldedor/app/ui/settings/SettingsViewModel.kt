package com.eldedor.app.ui.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.eldedor.app.utils.PrefsManager
import javax.inject.Inject

class SettingsViewModel @Inject constructor(
    private val prefsManager: PrefsManager
) : ViewModel() {

    private val _disconnected = MutableLiveData<Boolean>()
    val disconnected: LiveData<Boolean> get() = _disconnected

    fun getServerUrl(): String = prefsManager.serverUrl

    fun getMaskedToken(): String {
        val token = prefsManager.deviceToken ?: return "Not set"
        // Only tokens longer than 8 characters keep their first and last 4 characters. For
        // example, "abcd1234wxyz" becomes "abcd****wxyz".
        return if (token.length > 8) {
            token.take(4) + "*".repeat(token.length - 8) + token.takeLast(4)
        } else {
            "****"
        }
    }

    fun getDeviceName(): String = prefsManager.deviceName ?: ""

    fun getSimSlot(): Int = prefsManager.simSlot

    fun getPollingInterval(): Long = prefsManager.pollingInterval

    fun updateNickname(name: String) {
        prefsManager.deviceName = name
    }

    fun updateSimSlot(subscriptionId: Int) {
        prefsManager.simSlot = subscriptionId
    }

    fun updatePollingInterval(interval: Long) {
        prefsManager.pollingInterval = interval
    }

    fun disconnect() {
        prefsManager.clearAll()
        // setValue must run on the main thread. The activity reacts only to true, after the
        // preferences are already cleared.
        _disconnected.value = true
    }
}
