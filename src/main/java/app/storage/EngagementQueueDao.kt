package app.storage

import androidx.room.Dao
import androidx.room.RoomDatabase

/**
 * Room DAO of `engagement_queue`. The table is part of the schema but nothing queries it, so the DAO
 * declares no query; AppDatabase_Impl still builds it as storage.EngagementQueueDao_Impl.
 */
@Dao
abstract class EngagementQueueDao(val db: RoomDatabase)
