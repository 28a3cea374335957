/*
 * Holds the redeem screen's points balance, its past redemptions and the outcome of a redemption
 * request as LiveData that the screen observes. Both the balance and the redemptions load from
 * PointsRepository as soon as the view model is built. A successful redemption loads both again,
 * so the screen shows the server's new figures. A failure leaves them as they were and only sets
 * an error state.
 */
package com.eldedor.app.ui.redeem

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eldedor.app.data.repository.PointsRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class RedeemViewModel @Inject constructor(
    private val pointsRepository: PointsRepository
) : ViewModel() {

    /**
     * Loading is set synchronously before the request is launched, so the screen can react at
     * once. Success or Error follows when the repository's Result arrives.
     */
    sealed class RedeemState {
        object Loading : RedeemState()
        object Success : RedeemState()
        data class Error(val message: String) : RedeemState()
    }

    private val _balance = MutableLiveData<Int>()
    val balance: LiveData<Int> = _balance

    private val _redemptions = MutableLiveData<List<Map<String, Any>>>()
    val redemptions: LiveData<List<Map<String, Any>>> = _redemptions

    private val _redeemState = MutableLiveData<RedeemState>()
    val redeemState: LiveData<RedeemState> = _redeemState

    init {
        loadBalance()
        loadRedemptions()
    }

    fun loadBalance() {
        viewModelScope.launch {
            pointsRepository.getBalance().onSuccess {
                // A missing or non-numeric "balance" reads as 0, and toInt truncates a fraction,
                // so 12.7 becomes 12. On failure the last balance stays.
                _balance.value = (it["balance"] as? Number)?.toInt() ?: 0
            }
        }
    }

    fun loadRedemptions() {
        viewModelScope.launch {
            pointsRepository.getRedemptions().onSuccess { _redemptions.value = it }
        }
    }

    /**
     * For example, 100 points times 0.1 gives 10.0.
     */
    fun calculateKesValue(points: Int): Double = points * KES_PER_POINT

    fun redeem(points: Int, phone: String, operator: String) {
        _redeemState.value = RedeemState.Loading
        viewModelScope.launch {
            pointsRepository.redeem(points, phone, operator)
                .onSuccess {
                    _redeemState.value = RedeemState.Success
                    // Both reloads run as their own coroutines, so their results can arrive in
                    // either order after Success is posted.
                    loadBalance()
                    loadRedemptions()
                }
                .onFailure { _redeemState.value = RedeemState.Error(it.message ?: "Redemption failed") }
        }
    }

    companion object {
        /** The server credits and redeems points at this rate too. */
        const val KES_PER_POINT = 0.1
    }
}
