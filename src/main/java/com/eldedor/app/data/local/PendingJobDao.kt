package com.eldedor.app.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface PendingJobDao {

    /** Returns -1 when the job is already held. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(job: PendingJob): Long

    @Query("SELECT * FROM pending_jobs WHERE jobId = :jobId")
    suspend fun get(jobId: String): PendingJob?

    @Query("UPDATE pending_jobs SET partsSent = partsSent + 1 WHERE jobId = :jobId")
    suspend fun addSentPart(jobId: String)

    @Query("UPDATE pending_jobs SET partsDelivered = partsDelivered + 1 WHERE jobId = :jobId")
    suspend fun addDeliveredPart(jobId: String)

    @Query("DELETE FROM pending_jobs WHERE jobId = :jobId")
    suspend fun delete(jobId: String)
}
