package com.eldedor.app.ui.settings

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.eldedor.app.databinding.ActivitySettingsBinding
import com.eldedor.app.service.EldeDorService
import com.eldedor.app.ui.setup.SetupActivity
import com.eldedor.app.utils.BatteryOptimization
import com.eldedor.app.utils.SimInfo
import com.eldedor.app.utils.SimUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity() {

    private lateinit var binding: ActivitySettingsBinding
    private val viewModel: SettingsViewModel by viewModels()
    private var availableSims: List<SimInfo> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener { finish() }

        setupUI()
        observeViewModel()
    }

    private fun setupUI() {
        // Device info
        binding.tvServerUrl.text = viewModel.getServerUrl()
        binding.tvDeviceToken.text = viewModel.getMaskedToken()
        binding.etNickname.setText(viewModel.getDeviceName())

        // SIM selector
        availableSims = SimUtils.getAvailableSims(this)
        // Position 0 of the SIM spinner is always "Default SIM", so each SIM in availableSims sits
        // one position later than its list index.
        binding.spinnerSim.adapter = SimUtils.spinnerAdapter(this, availableSims)

        // Set current SIM selection
        val currentSim = viewModel.getSimSlot()
        val simIndex = availableSims.indexOfFirst { it.subscriptionId == currentSim }
        // A stored subscription id that matches none of the current SIMs, such as -1, falls back
        // to "Default SIM" at position 0.
        binding.spinnerSim.setSelection(if (simIndex >= 0) simIndex + 1 else 0)

        // Polling interval selector
        val intervals = listOf("5 seconds", "10 seconds", "15 seconds", "30 seconds", "60 seconds")
        // These are milliseconds and must stay in the same order as the labels above, because a
        // spinner position indexes both lists.
        val intervalValues = listOf(5000L, 10000L, 15000L, 30000L, 60000L)
        val intervalAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, intervals)
        intervalAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerPollingInterval.adapter = intervalAdapter

        val currentInterval = viewModel.getPollingInterval()
        val intervalIndex = intervalValues.indexOf(currentInterval)
        // If the stored interval is not one of the listed values, index 2 (15000 ms) is shown,
        // matching the fallback used when saving.
        binding.spinnerPollingInterval.setSelection(if (intervalIndex >= 0) intervalIndex else 2)

        // Button listeners
        binding.btnSaveNickname.setOnClickListener {
            val nickname = binding.etNickname.text.toString().trim()
            // A blank or whitespace-only nickname is silently ignored and shows no toast.
            if (nickname.isNotEmpty()) {
                viewModel.updateNickname(nickname)
                Toast.makeText(this, "Nickname updated", Toast.LENGTH_SHORT).show()
            }
        }

        binding.btnSaveSim.setOnClickListener {
            val subscriptionId = SimUtils.subscriptionIdAt(availableSims, binding.spinnerSim.selectedItemPosition)
            viewModel.updateSimSlot(subscriptionId)
            Toast.makeText(this, "SIM slot updated", Toast.LENGTH_SHORT).show()
        }

        binding.btnSaveInterval.setOnClickListener {
            val position = binding.spinnerPollingInterval.selectedItemPosition
            val interval = if (position in 0..intervalValues.lastIndex) {
                intervalValues[position]
            } else {
                15000L // default 15 seconds
            }
            viewModel.updatePollingInterval(interval)
            Toast.makeText(this, "Polling interval updated", Toast.LENGTH_SHORT).show()
        }

        binding.btnBatteryOptimization.setOnClickListener {
            val manufacturer = BatteryOptimization.detectManufacturer()
            val steps = BatteryOptimization.getOptimizationSteps(manufacturer)

            AlertDialog.Builder(this)
                .setTitle("Battery Optimization (${manufacturer.replaceFirstChar { it.uppercase() }})")
                .setMessage(steps.joinToString("\n\n") { "- $it" })
                .setPositiveButton("Open Settings") { _, _ ->
                    BatteryOptimization.requestIgnoreBatteryOptimizations(this)
                }
                .setNegativeButton("Close", null)
                .show()
        }

        binding.btnDisconnect.setOnClickListener {
            AlertDialog.Builder(this)
                .setTitle("Disconnect Device")
                .setMessage("This will stop the service and clear all settings. Are you sure?")
                .setPositiveButton("Disconnect") { _, _ ->
                    EldeDorService.stop(this)
                    viewModel.disconnect()
                }
                .setNegativeButton("Cancel", null)
                .show()
        }
    }

    private fun observeViewModel() {
        viewModel.disconnected.observe(this) { disconnected ->
            if (disconnected) {
                val intent = Intent(this, SetupActivity::class.java)
                // CLEAR_TASK together with NEW_TASK drops the existing back stack, so Back cannot
                // return to this screen after disconnecting.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                finish()
            }
        }
    }
}
