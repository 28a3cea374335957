package com.eldedor.app.ui.earnings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eldedor.app.data.repository.PointsRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class EarningsViewModel @Inject constructor(
    private val pointsRepository: PointsRepository
) : ViewModel() {

    sealed class BalanceState {
        object Loading : BalanceState()
        data class Success(val data: Map<String, Any?>) : BalanceState()
        data class Error(val message: String) : BalanceState()
    }

    sealed class TransactionsState {
        object Loading : TransactionsState()
        data class Success(val data: List<Map<String, Any>>) : TransactionsState()
        data class Error(val message: String) : TransactionsState()
    }

    private val _balance = MutableLiveData<BalanceState>()
    val balance: LiveData<BalanceState> = _balance

    private val _transactions = MutableLiveData<TransactionsState>()
    val transactions: LiveData<TransactionsState> = _transactions

    init {
        loadBalance()
        loadTransactions()
    }

    fun loadBalance() {
        viewModelScope.launch {
            _balance.value = BalanceState.Loading
            pointsRepository.getBalance()
                .onSuccess { _balance.value = BalanceState.Success(it) }
                .onFailure { _balance.value = BalanceState.Error(it.message ?: "Failed to load balance") }
        }
    }

    fun loadTransactions() {
        viewModelScope.launch {
            _transactions.value = TransactionsState.Loading
            pointsRepository.getTransactions()
                .onSuccess { _transactions.value = TransactionsState.Success(it) }
                .onFailure { _transactions.value = TransactionsState.Error(it.message ?: "Failed to load transactions") }
        }
    }
}
