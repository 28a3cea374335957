package com.eldedor.app.data.repository

import com.eldedor.app.data.remote.ApiService
import com.eldedor.app.data.remote.apiCall
import javax.inject.Inject

class PointsRepository @Inject constructor(
    private val apiService: ApiService
) {

    /** Today's and this month's SMS and points. */
    suspend fun getDashboard(): Result<Map<String, Any?>> = apiCall { apiService.getDashboard() }

    /** balance, kesValue, lifetimePoints and redeemedPoints. */
    suspend fun getBalance(): Result<Map<String, Any?>> = apiCall { apiService.getBalance() }

    suspend fun getTransactions(): Result<List<Map<String, Any>>> = apiCall { apiService.getTransactions() }

    suspend fun getRedemptions(): Result<List<Map<String, Any>>> = apiCall { apiService.getRedemptions() }

    suspend fun redeem(points: Int, phone: String, operator: String): Result<Map<String, Any?>> =
        apiCall { apiService.redeem(mapOf("points" to points, "phone" to phone, "operator" to operator)) }
}
