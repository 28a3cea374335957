package com.eldedor.app.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import com.eldedor.app.R
import com.eldedor.app.databinding.ActivityHomeBinding
import com.eldedor.app.service.EldeDorService
import com.eldedor.app.ui.earnings.EarningsActivity
import com.eldedor.app.ui.redeem.RedeemActivity
import com.eldedor.app.ui.settings.SettingsActivity
import dagger.hilt.android.AndroidEntryPoint

/** The device, the gateway's switch, today's and this month's figures, and the way to the other screens. */
@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity() {

    private lateinit var binding: ActivityHomeBinding
    private val viewModel: HomeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.switchService.setOnCheckedChangeListener { _, checked ->
            // The observer below sets the switch too; only the user's change starts or stops.
            if (checked != viewModel.isServiceActive.value) {
                if (checked) EldeDorService.start(this) else EldeDorService.stop(this)
                viewModel.setServiceActive(checked)
            }
        }

        binding.swipeRefresh.setOnRefreshListener { viewModel.refreshDashboard() }

        binding.bottomNav.setOnItemSelectedListener { item ->
            val screen = when (item.itemId) {
                R.id.nav_earnings -> EarningsActivity::class.java
                R.id.nav_redeem -> RedeemActivity::class.java
                R.id.nav_settings -> SettingsActivity::class.java
                else -> null
            }
            screen?.let { startActivity(Intent(this, it)) }
            false
        }

        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Settings may have changed the nickname.
        binding.tvDeviceName.text = viewModel.getDeviceName()
        binding.tvServerUrl.text = viewModel.getServerUrl()
    }

    private fun observeViewModel() {
        viewModel.isServiceActive.observe(this) { active ->
            binding.switchService.isChecked = active
            binding.tvStatus.setText(if (active) R.string.gateway_on else R.string.gateway_off)
        }

        viewModel.dashboard.observe(this) { state ->
            when (state) {
                is HomeViewModel.DashboardState.Loading -> binding.progressBar.visibility = View.VISIBLE
                is HomeViewModel.DashboardState.Success -> {
                    binding.progressBar.visibility = View.GONE
                    binding.swipeRefresh.isRefreshing = false
                    binding.tvTodaySms.text = count(state.data["todaySms"])
                    binding.tvTodayPoints.text = count(state.data["todayPoints"])
                    binding.tvMonthSms.text = count(state.data["monthSms"])
                    binding.tvMonthPoints.text = count(state.data["monthPoints"])
                }
                is HomeViewModel.DashboardState.Error -> {
                    binding.progressBar.visibility = View.GONE
                    binding.swipeRefresh.isRefreshing = false
                    Toast.makeText(this, state.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun count(value: Any?): String = ((value as? Number)?.toInt() ?: 0).toString()
}
