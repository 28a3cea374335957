package com.eldedor.app.data.local

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [PendingJob::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun pendingJobDao(): PendingJobDao
}
