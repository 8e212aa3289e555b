// Short library name ca.w_2: androidx.room.RoomConnectionManager (Room 2.7.0, internal); its field h is
// supportOpenHelper. The app's Room build passed a third argument, the compat transaction function reference
// (RoomDatabaseKt.compatTransactionCoroutineExecute); Room 2.7.0's constructors take none, so it is not handed on.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE",
    "EXPOSED_RECEIVER_TYPE", "UNCHECKED_CAST", "UNUSED_PARAMETER")
package ca

import androidx.room.DatabaseConfiguration
import androidx.room.RoomConnectionManager
import androidx.room.RoomOpenDelegate
import androidx.sqlite.db.SupportSQLiteOpenHelper

object w_2 {
    /** RoomConnectionManager(config, openDelegate). */
    operator fun invoke(config: DatabaseConfiguration, openDelegate: RoomOpenDelegate, compatTransaction: Any?): RoomConnectionManager =
        RoomConnectionManager(config, openDelegate)

    /** RoomConnectionManager(config, supportOpenHelperFactory), for an _Impl without an open delegate. */
    operator fun invoke(config: DatabaseConfiguration, supportOpenHelperFactory: Function1<*, *>, compatTransaction: Any?): RoomConnectionManager =
        RoomConnectionManager(config, supportOpenHelperFactory as (DatabaseConfiguration) -> SupportSQLiteOpenHelper)
}

/** supportOpenHelper: the SupportSQLiteOpenHelper in compatibility mode, else null. */
val RoomConnectionManager.h: SupportSQLiteOpenHelper? get() = supportOpenHelper
