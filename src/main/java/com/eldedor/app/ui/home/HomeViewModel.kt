/*
 * Exposes a home screen's dashboard and service flag as LiveData for observers. On construction it
 * reads the stored service flag, loads the dashboard once from the repository, then starts a loop
 * in viewModelScope that reloads it periodically. Each load publishes Loading, then Success with
 * the repository's map or Error with a message.
 */
package com.eldedor.app.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eldedor.app.data.repository.PointsRepository
import com.eldedor.app.utils.PrefsManager
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class HomeViewModel @Inject constructor(
    private val prefsManager: PrefsManager,
    private val pointsRepository: PointsRepository
) : ViewModel() {

    sealed class DashboardState {
        object Loading : DashboardState()
        data class Success(val data: Map<String, Any?>) : DashboardState()
        data class Error(val message: String) : DashboardState()
    }

    private val _dashboard = MutableLiveData<DashboardState>()
    val dashboard: LiveData<DashboardState> = _dashboard

    private val _isServiceActive = MutableLiveData<Boolean>()
    val isServiceActive: LiveData<Boolean> = _isServiceActive

    private var refreshJob: Job? = null

    init {
        // Seeded from preferences so the first observer sees the saved flag before any toggle.
        _isServiceActive.value = prefsManager.isServiceActive()
        refreshDashboard()
        startAutoRefresh()
    }

    fun refreshDashboard() {
        viewModelScope.launch {
            _dashboard.value = DashboardState.Loading
            pointsRepository.getDashboard()
                .onSuccess { data -> _dashboard.postValue(DashboardState.Success(data)) }
                .onFailure { e -> _dashboard.postValue(DashboardState.Error(e.message ?: "Failed to load dashboard")) }
        }
    }

    fun setServiceActive(active: Boolean) {
        // Persisted before publishing, so the next init reads the same value observers last saw.
        prefsManager.setServiceActive(active)
        _isServiceActive.value = active
    }

    // Reloads the dashboard every 30 seconds while the scope is active
    private fun startAutoRefresh() {
        refreshJob = viewModelScope.launch {
            while (isActive) {
                // The first reload comes 30000 ms after init, because the init call has already
                // loaded once.
                delay(30000L)
                refreshDashboard()
            }
        }
    }

    fun getDeviceName(): String = prefsManager.getDeviceName()
    fun getServerUrl(): String = prefsManager.getServerUrl()

    override fun onCleared() {
        super.onCleared()
        refreshJob?.cancel()
    }
}
