package com.eldedor.app.data.repository

import com.eldedor.app.data.local.PendingJob
import com.eldedor.app.data.local.PendingJobDao
import com.eldedor.app.data.remote.ApiService
import com.eldedor.app.data.remote.apiCall
import javax.inject.Inject
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class DeviceRepository @Inject constructor(
    private val apiService: ApiService,
    private val pendingJobDao: PendingJobDao
) {

    /** The server checks the token that it issued for this phone. */
    suspend fun activate(deviceToken: String, nickname: String): Result<Map<String, Any?>> =
        apiCall { apiService.activate(mapOf("deviceToken" to deviceToken, "nickname" to nickname)) }

    /** Registers the phone under the nickname; the server issues its token. */
    suspend fun quickConnect(nickname: String): Result<String> =
        apiCall { apiService.quickConnect(mapOf("nickname" to nickname)) }.mapCatching {
            it["deviceToken"] as? String ?: throw Exception("The server issued no device token")
        }

    /** The server's pending jobs that are not held yet, now held in Room. */
    suspend fun fetchPendingJobs(): Result<List<PendingJob>> =
        apiCall { apiService.getPendingJobs() }.mapCatching { jobs ->
            jobs.map { PendingJob(it["id"].toString(), it["phone"].toString(), it["message"].toString()) }
                .filter { pendingJobDao.insert(it) != -1L }
        }

    /** Reports sent, delivered or failed; a job's final status drops it from Room once the server has it. */
    suspend fun reportStatus(jobId: String, status: String): Result<Map<String, Any?>> =
        apiCall { apiService.reportStatus(jobId, mapOf("status" to status)) }.onSuccess {
            if (status != STATUS_SENT) pendingJobDao.delete(jobId)
        }

    suspend fun isHeld(jobId: String): Boolean = pendingJobDao.get(jobId) != null

    /** Counts one more part sent; the parts sent so far, or 0 when the job is not held. */
    suspend fun addSentPart(jobId: String): Int = partsLock.withLock {
        pendingJobDao.addSentPart(jobId)
        pendingJobDao.get(jobId)?.partsSent ?: 0
    }

    /** Counts one more part delivered; the parts delivered so far, or 0 when the job is not held. */
    suspend fun addDeliveredPart(jobId: String): Int = partsLock.withLock {
        pendingJobDao.addDeliveredPart(jobId)
        pendingJobDao.get(jobId)?.partsDelivered ?: 0
    }

    companion object {
        const val STATUS_SENT = "sent"
        const val STATUS_DELIVERED = "delivered"
        const val STATUS_FAILED = "failed"

        // Repositories are made per user; the part counts of one job must not interleave.
        private val partsLock = Mutex()
    }
}
