// Short library name ca.w_2: androidx.room.RoomConnectionManager (Room 2.7.0, internal); its field h is
// supportOpenHelper. The app's Room build passed a third argument, the compat transaction function reference
// (RoomDatabaseKt.compatTransactionCoroutineExecute); Room 2.7.0's constructors take none, so it is not handed on.
// The class is internal to Room, so it is reached by reflection and typed as Any here (an invisible type in a
// signature breaks the compiler's backend).
@file:Suppress("UNUSED_PARAMETER")
package ca

import androidx.room.DatabaseConfiguration
import androidx.room.RoomOpenDelegate
import androidx.sqlite.db.SupportSQLiteOpenHelper

private val managerClass: Class<*> by lazy { Class.forName("androidx.room.RoomConnectionManager") }

object w_2 {
    /** RoomConnectionManager(config, openDelegate). */
    operator fun invoke(config: DatabaseConfiguration, openDelegate: RoomOpenDelegate, compatTransaction: Any?): Any =
        managerClass.getConstructor(DatabaseConfiguration::class.java, RoomOpenDelegate::class.java).newInstance(config, openDelegate)

    /** RoomConnectionManager(config, supportOpenHelperFactory), for an _Impl without an open delegate. */
    operator fun invoke(config: DatabaseConfiguration, supportOpenHelperFactory: Function1<*, *>, compatTransaction: Any?): Any =
        managerClass.getConstructor(DatabaseConfiguration::class.java, Function1::class.java).newInstance(config, supportOpenHelperFactory)
}

/** supportOpenHelper of a RoomConnectionManager: the SupportSQLiteOpenHelper in compatibility mode, else null. */
val Any.h: SupportSQLiteOpenHelper?
    get() = managerClass.getMethod("getSupportOpenHelper\$room_runtime_release").invoke(this) as SupportSQLiteOpenHelper?
