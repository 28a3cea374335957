package com.eldedor.app.data.remote

import org.json.JSONObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** The server's API; bodies are JSON objects read as maps. */
@JvmSuppressWildcards
interface ApiService {

    @POST("api/device/activate")
    suspend fun activate(@Body body: Map<String, Any?>): Response<Map<String, Any?>>

    @POST("api/device/quick-connect")
    suspend fun quickConnect(@Body body: Map<String, Any?>): Response<Map<String, Any?>>

    @GET("api/sms/pending")
    suspend fun getPendingJobs(): Response<List<Map<String, Any?>>>

    @POST("api/sms/{jobId}/status")
    suspend fun reportStatus(@Path("jobId") jobId: String, @Body body: Map<String, Any?>): Response<Map<String, Any?>>

    @GET("api/points/dashboard")
    suspend fun getDashboard(): Response<Map<String, Any?>>

    @GET("api/points/balance")
    suspend fun getBalance(): Response<Map<String, Any?>>

    @GET("api/points/transactions")
    suspend fun getTransactions(): Response<List<Map<String, Any>>>

    @GET("api/points/redemptions")
    suspend fun getRedemptions(): Response<List<Map<String, Any>>>

    @POST("api/points/redeem")
    suspend fun redeem(@Body body: Map<String, Any?>): Response<Map<String, Any?>>
}

/** Runs one API call; a failed request or an HTTP error becomes a failure with the server's message. */
suspend fun <T : Any> apiCall(call: suspend () -> Response<T>): Result<T> = runCatching {
    val response = call()
    response.body()?.takeIf { response.isSuccessful }
        ?: throw Exception(
            response.errorBody()?.string()
                ?.let { runCatching { JSONObject(it).optString("message") }.getOrNull() }
                ?.takeIf { it.isNotEmpty() }
                ?: "HTTP ${response.code()}"
        )
}
