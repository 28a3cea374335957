package com.eldedor.app.ui.earnings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eldedor.app.R
import com.eldedor.app.databinding.ActivityEarningsBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows the points balance and the transaction history. Pull-to-refresh reloads both.
 */
@AndroidEntryPoint
class EarningsActivity : Hilt_EarningsActivity() {

    private lateinit var binding: ActivityEarningsBinding
    private val viewModel: EarningsViewModel by viewModels()
    private val transactionAdapter = TransactionAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEarningsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.rvTransactions.apply {
            layoutManager = LinearLayoutManager(this@EarningsActivity)
            adapter = transactionAdapter
        }

        // Both loads run on refresh, but only the transactions observer clears the refresh
        // spinner.
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.loadBalance()
            viewModel.loadTransactions()
        }

        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.balance.observe(this) { state ->
            when (state) {
                is EarningsViewModel.BalanceState.Success -> {
                    val data = state.data
                    // A missing or non-numeric value shows as 0. toInt() drops any fraction, so
                    // 12.9 points shows as 12.
                    val balance = (data["balance"] as? Number)?.toInt() ?: 0
                    val kesValue = (data["kesValue"] as? Number)?.toDouble() ?: 0.0
                    val lifetime = (data["lifetimePoints"] as? Number)?.toInt() ?: 0
                    val redeemed = (data["redeemedPoints"] as? Number)?.toInt() ?: 0

                    binding.tvPointsBalance.text = balance.toString()
                    // Always two decimals, so 12.5 becomes "KES 12.50". The default locale decides
                    // the decimal separator.
                    binding.tvKesValue.text = "KES %.2f".format(kesValue)
                    binding.tvLifetimePoints.text = lifetime.toString()
                    binding.tvRedeemedPoints.text = redeemed.toString()
                }
                is EarningsViewModel.BalanceState.Error -> {
                    Toast.makeText(this, state.message, Toast.LENGTH_SHORT).show()
                }
                else -> {}
            }
        }

        viewModel.transactions.observe(this) { state ->
            binding.swipeRefresh.isRefreshing = false
            when (state) {
                is EarningsViewModel.TransactionsState.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                }
                is EarningsViewModel.TransactionsState.Success -> {
                    binding.progressBar.visibility = View.GONE
                    transactionAdapter.submitList(state.data)
                    // The empty-list message appears only after a successful load. An Error leaves
                    // the last list and message as they were.
                    binding.tvNoTransactions.visibility = if (state.data.isEmpty()) View.VISIBLE else View.GONE
                }
                is EarningsViewModel.TransactionsState.Error -> {
                    binding.progressBar.visibility = View.GONE
                    Toast.makeText(this, state.message, Toast.LENGTH_SHORT).show()
                }
                else -> {}
            }
        }
    }

    class TransactionAdapter : RecyclerView.Adapter<TransactionAdapter.ViewHolder>() {

        private var items: List<Map<String, Any>> = emptyList()

        fun submitList(list: List<Map<String, Any>>) {
            // The caller's list is kept as given, and every row is rebound on each submit.
            items = list
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_transaction, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun getItemCount(): Int = items.size

        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            private val tvType: TextView = view.findViewById(R.id.tvTransactionType)
            private val tvPoints: TextView = view.findViewById(R.id.tvTransactionPoints)
            private val tvDate: TextView = view.findViewById(R.id.tvTransactionDate)

            fun bind(item: Map<String, Any>) {
                // A missing type shows as "Points".
                tvType.text = item["type"]?.toString() ?: "Points"
                val points = (item["points"] as? Number)?.toInt() ?: 0
                // Non-negative values get a plus sign: 5 shows "+5", 0 shows "+0", and -3 shows
                // "-3".
                tvPoints.text = if (points >= 0) "+$points" else points.toString()
                // This keeps only the first 10 characters. For a value starting with yyyy-MM-dd,
                // that is the date alone. A missing createdAt shows as blank.
                tvDate.text = item["createdAt"]?.toString()?.take(10) ?: ""
            }
        }
    }
}
