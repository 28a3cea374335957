/*
 * Runs the screen for redeeming points: the user picks an amount on a seek bar, enters a phone
 * number and chooses an operator, and the activity checks these before calling the view model's
 * redeem method. It observes three view model values. The balance sets the seek bar's maximum and
 * is checked on submit. The redeem state toggles the button and the progress bar. The redemption
 * history goes to a nested adapter that renders each entry from a string-keyed map. The binding is
 * inflated before either setup step, since both read it.
 */
package com.eldedor.app.ui.redeem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eldedor.app.R
import com.eldedor.app.databinding.ActivityRedeemBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RedeemActivity : Hilt_RedeemActivity() {

    private lateinit var binding: ActivityRedeemBinding
    /**
     * Obtained through viewModels(), so the same instance is kept across configuration changes of
     * this activity.
     */
    private val viewModel: RedeemViewModel by viewModels()
    /**
     * Created once with the activity and attached to the list in setupUI; later history updates
     * replace its items.
     */
    private val redemptionAdapter = RedemptionAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be assigned before setupUI and observeViewModel, because both touch the lateinit
        // binding and would throw if it were unset.
        binding = ActivityRedeemBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener { finish() }

        setupUI()
        observeViewModel()
    }

    private fun setupUI() {
        // Operator spinner
        val operators = listOf("Safaricom", "Airtel", "Telkom")
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, operators)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerOperator.adapter = adapter

        // Points seekbar
        binding.seekBarPoints.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress below 100 is shown as 100. For example, progress 30 displays "100
                // points" and the preview for 100.
                val points = progress.coerceAtLeast(100)
                binding.tvSelectedPoints.text = "$points points"
                // The preview is formatted to two decimal places from whatever calculateKesValue
                // returns for the floored amount.
                binding.tvKesPreview.text = "KES %.2f".format(viewModel.calculateKesValue(points))
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        binding.btnRedeem.setOnClickListener {
            // Applies the same 100 floor as the listener, so the submitted amount matches the
            // label the user saw.
            val points = binding.seekBarPoints.progress.coerceAtLeast(100)
            val phone = binding.etPhone.text.toString().trim()
            // The operator is sent as the selected display name, one of the three strings in the
            // spinner list.
            val operator = binding.spinnerOperator.selectedItem.toString()

            // The text is trimmed first, so an entry of only spaces also shows the field error and
            // stops the submit.
            if (phone.isEmpty()) {
                binding.etPhone.error = "Phone number is required"
                return@setOnClickListener
            }
            // More than the balance (or against a balance not yet loaded) is not submitted.
            if (points > (viewModel.balance.value ?: 0)) {
                Toast.makeText(this, "Not enough points", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The button is re-enabled only when the observer below receives a Success or Error
            // state.
            viewModel.redeem(points, phone, operator)
        }

        binding.rvRedemptions.layoutManager = LinearLayoutManager(this)
        binding.rvRedemptions.adapter = redemptionAdapter
    }

    private fun observeViewModel() {
        viewModel.balance.observe(this) { balance ->
            binding.tvBalance.text = "$balance points"
            // Keeps the maximum at or above the 100-point floor the listener applies; a balance of
            // 40 gives a maximum of 100, which the redeem button refuses.
            binding.seekBarPoints.max = balance.coerceAtLeast(100)
        }

        // States other than the three handled leave the button and spinner as they are.
        viewModel.redeemState.observe(this) { state ->
            when (state) {
                is RedeemViewModel.RedeemState.Loading -> {
                    binding.btnRedeem.isEnabled = false
                    binding.progressBar.visibility = View.VISIBLE
                }
                is RedeemViewModel.RedeemState.Success -> {
                    binding.btnRedeem.isEnabled = true
                    binding.progressBar.visibility = View.GONE
                    Toast.makeText(this, "Redemption submitted!", Toast.LENGTH_SHORT).show()
                }
                is RedeemViewModel.RedeemState.Error -> {
                    binding.btnRedeem.isEnabled = true
                    binding.progressBar.visibility = View.GONE
                    Toast.makeText(this, state.message, Toast.LENGTH_LONG).show()
                }
                else -> {}
            }
        }

        viewModel.redemptions.observe(this) { redemptions ->
            redemptionAdapter.submitList(redemptions)
            // An empty history hides nothing from the list but shows the placeholder text.
            binding.tvNoRedemptions.visibility = if (redemptions.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Items are untyped maps. submitList swaps the whole list and redraws every row, with no
     * diffing.
     */
    class RedemptionAdapter : RecyclerView.Adapter<RedemptionAdapter.ViewHolder>() {
        private var items = listOf<Map<String, Any>>()

        fun submitList(list: List<Map<String, Any>>) {
            items = list
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_redemption, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(items[position])
        override fun getItemCount() = items.size

        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            private val tvPoints: TextView = view.findViewById(R.id.tvRedemptionPoints)
            private val tvStatus: TextView = view.findViewById(R.id.tvRedemptionStatus)
            private val tvDate: TextView = view.findViewById(R.id.tvRedemptionDate)

            fun bind(item: Map<String, Any>) {
                // Accept any numeric type for points, falling back to 0 if missing or non-numeric.
                val points = (item["points"] as? Number)?.toInt() ?: 0

                tvPoints.text = "$points pts"
                // A missing status key shows "pending"; any present value is shown through
                // toString.
                tvStatus.text = item["status"]?.toString() ?: "pending"
                // Keeps at most the first ten characters of the value's text; a missing key shows
                // blank.
                tvDate.text = item["createdAt"]?.toString()?.take(10) ?: ""
            }
        }
    }
}
