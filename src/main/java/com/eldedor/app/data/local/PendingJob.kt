package com.eldedor.app.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/** An SMS job taken from the server and not yet finished, with the count of its parts sent and delivered. */
@Entity(tableName = "pending_jobs")
data class PendingJob(
    @PrimaryKey val jobId: String,
    val phone: String,
    val message: String,
    val partsSent: Int = 0,
    val partsDelivered: Int = 0
)
