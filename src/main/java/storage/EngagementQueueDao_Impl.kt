package storage

import androidx.room.RoomDatabase
import app.storage.EngagementQueueDao

/** EngagementQueueDao as Room 2.7.0 generates it: the DAO has no query, so only the database is kept. */
class EngagementQueueDao_Impl(__db: RoomDatabase) : EngagementQueueDao(__db) {
    private val __db: RoomDatabase = __db
}
