/*
 * Connects the phone to its server on first start and then hands over to HomeActivity. Activate
 * (with a typed or QR-filled token) and Quick Connect both go through connect. connect saves the
 * server URL, gets a fresh DeviceRepository and runs the request that yields the device token. On
 * success it stores the token, the nickname and the chosen SIM, turns the gateway on and opens
 * Home. On failure it clears every setting. A stored device token marks the phone as set up, so
 * onCreate skips straight to Home when there is one.
 */
package com.eldedor.app.ui.setup

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.eldedor.app.data.repository.DeviceRepository
import com.eldedor.app.databinding.ActivitySetupBinding
import com.eldedor.app.service.EldeDorService
import com.eldedor.app.ui.home.HomeActivity
import com.eldedor.app.utils.PrefsManager
import com.eldedor.app.utils.SimInfo
import com.eldedor.app.utils.SimUtils
import com.google.android.material.textfield.TextInputEditText
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The first start: connects the phone to its server by its device token (typed or scanned from a
 * QR code) or by Quick Connect, then opens Home. A phone already set up goes straight to Home.
 */
@AndroidEntryPoint
class SetupActivity : Hilt_SetupActivity() {

    @Inject
    lateinit var prefsManager: PrefsManager

    // A provider: the repository's Retrofit takes the server URL saved just before the request.
    @Inject
    lateinit var deviceRepositoryProvider: Provider<DeviceRepository>

    private lateinit var binding: ActivitySetupBinding
    private var availableSims: List<SimInfo> = emptyList()

    /**
     * The launcher is registered as a field initializer so that it exists before the activity
     * starts. A cancelled scan gives null contents and changes nothing.
     */
    private val scanQr = registerForActivityResult(ScanContract()) { result ->
        result.contents?.let { fillFromQr(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This path returns before binding is inflated, so nothing after this return may touch
        // binding here.
        if (prefsManager.deviceToken != null) {
            openHome()
            return
        }
        binding = ActivitySetupBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The SIMs are listed before permissions are asked. Without READ_PHONE_STATE the spinner
        // shows only "Default SIM" until onRequestPermissionsResult fills it again.
        setupSimSpinner()
        requestGatewayPermissions()

        binding.btnActivate.setOnClickListener { activate() }
        binding.btnQuickConnect.setOnClickListener { quickConnect() }
        binding.btnScanQr.setOnClickListener {
            scanQr.launch(ScanOptions().setDesiredBarcodeFormats(ScanOptions.QR_CODE).setPrompt("Scan the device QR code"))
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The SIMs can be listed once READ_PHONE_STATE is granted.
        setupSimSpinner()
    }

    private fun setupSimSpinner() {
        availableSims = SimUtils.getAvailableSims(this)
        binding.spinnerSim.adapter = SimUtils.spinnerAdapter(this, availableSims)
    }

    private fun requestGatewayPermissions() {
        val permissions = mutableListOf(Manifest.permission.SEND_SMS, Manifest.permission.READ_PHONE_STATE)
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 on, so older versions
        // never ask for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.POST_NOTIFICATIONS)
        }
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
        }
        // Only missing permissions are requested. When all are granted, no dialog appears and
        // onRequestPermissionsResult is not called.
        if (missing.isNotEmpty()) {
            ActivityCompat.requestPermissions(this, missing.toTypedArray(), PERMISSIONS_REQUEST)
        }
    }

    /** The QR code holds {"serverUrl": "...", "deviceToken": "..."}. */
    private fun fillFromQr(contents: String) {
        runCatching { JSONObject(contents) }
            .onSuccess {
                // A key that is missing leaves its field blank, and requiredText then flags the
                // field when the user taps a button.
                binding.etServerUrl.setText(it.optString("serverUrl"))
                binding.etDeviceToken.setText(it.optString("deviceToken"))
            }
            .onFailure { Toast.makeText(this, "Not a device QR code", Toast.LENGTH_SHORT).show() }
    }

    private fun activate() {
        val serverUrl = requiredText(binding.etServerUrl, "Server URL is required") ?: return
        val token = requiredText(binding.etDeviceToken, "Device token is required") ?: return
        val nickname = binding.etNickname.text.toString().trim()
        // The token is already known here, so a successful activate call is mapped to it. connect
        // then gets the same Result<String> that quickConnect returns.
        connect(serverUrl, nickname) { repository -> repository.activate(token, nickname).map { token } }
    }

    private fun quickConnect() {
        val serverUrl = requiredText(binding.etServerUrl, "Server URL is required") ?: return
        val nickname = requiredText(binding.etQuickNickname, "Nickname is required") ?: return
        // Here the server issues the token. Quick Connect insists on a nickname, while Activate
        // accepts a blank one.
        connect(serverUrl, nickname) { repository -> repository.quickConnect(nickname) }
    }

    /**
     * Trims the input and returns null when nothing is left, putting the message on the field; for
     * example, "  " gives null and shows the error.
     */
    private fun requiredText(field: TextInputEditText, error: String): String? {
        val text = field.text.toString().trim()
        if (text.isEmpty()) field.error = error
        return text.ifEmpty { null }
    }

    /** Saves the server URL, runs the request that yields the device token, and keeps the settings only on success. */
    private fun connect(serverUrl: String, nickname: String, request: suspend (DeviceRepository) -> Result<String>) {
        setLoading(true)
        // This must come before deviceRepositoryProvider.get() below. A failed connect removes the
        // URL again through clearAll.
        prefsManager.serverUrl = serverUrl
        lifecycleScope.launch {
            // get() is wrapped so that an error while building the repository becomes a failed
            // Result. It then takes the same failure path as a refused request.
            runCatching { deviceRepositoryProvider.get() }
                .fold({ request(it) }, { Result.failure(it) })
                .onSuccess { token ->
                    prefsManager.deviceToken = token
                    prefsManager.deviceName = nickname
                    // The spinner position becomes a subscription id; for example, position 0
                    // gives -1, the default SIM.
                    prefsManager.simSlot = SimUtils.subscriptionIdAt(availableSims, binding.spinnerSim.selectedItemPosition)
                    // The gateway is recorded as on, and GatewayTest shows that BootReceiver
                    // starts the service after a reboot only with this flag set.
                    prefsManager.setServiceActive(true)
                    EldeDorService.start(this@SetupActivity)
                    openHome()
                }
                .onFailure {
                    // clearAll wipes every key, including the server URL saved above. The phone
                    // stays not set up, and the next start shows this screen again.
                    prefsManager.clearAll()
                    // Loading ends only on failure. On success the activity finishes instead.
                    setLoading(false)
                    Toast.makeText(this@SetupActivity, it.message ?: "Connection failed", Toast.LENGTH_LONG).show()
                }
        }
    }

    private fun setLoading(loading: Boolean) {
        binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        binding.btnActivate.isEnabled = !loading
        binding.btnQuickConnect.isEnabled = !loading
        binding.btnScanQr.isEnabled = !loading
    }

    private fun openHome() {
        startActivity(Intent(this, HomeActivity::class.java))
        // finish takes this screen off the back stack, so Back from Home does not return to setup.
        finish()
    }

    companion object {
        /**
         * The code is only passed to requestPermissions. onRequestPermissionsResult refreshes the
         * SIMs whatever the request code is.
         */
        private const val PERMISSIONS_REQUEST = 1
    }
}
