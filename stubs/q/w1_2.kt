// Short library name q.w1_2: an R8 lambda group of one-argument lambdas. The one built from a RoomDatabase is
// Room 2.7.0's `{ config -> createOpenHelper(config) }` of RoomDatabase.createConnectionManager, the open helper
// factory for a generated database without an open delegate (createOpenHelper is protected: called by reflection).
// Kind 22 is app code of the same group: the navigation options after a profile claim (TrackingAction).
package q

import androidx.navigation.NavOptionsBuilder
import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import java.lang.reflect.InvocationTargetException

class w1_2 private constructor(private val kind: Int, private val captured: Any?) : (Any?) -> Any? {

    /** `{ config -> database.createOpenHelper(config) }`. */
    constructor(database: RoomDatabase) : this(CREATE_OPEN_HELPER, database)

    /** The lambdas that capture nothing, chosen by kind. */
    constructor(kind: Int) : this(kind, null)

    override fun invoke(p1: Any?): Any? =
        when (kind) {
            CREATE_OPEN_HELPER -> {
                val createOpenHelper = RoomDatabase::class.java
                    .getDeclaredMethod("createOpenHelper", DatabaseConfiguration::class.java)
                    .apply { isAccessible = true }
                try {
                    createOpenHelper.invoke(captured as RoomDatabase, p1 as DatabaseConfiguration)
                } catch (e: InvocationTargetException) {
                    throw e.targetException
                }
            }
            22 -> {
                // Once a profile is claimed, "mon_espace" takes the place of the claim screen,
                // which is popped with everything above it.
                (p1 as NavOptionsBuilder).popUpTo("claim/{profileId}") { inclusive = true }
                Unit
            }
            else -> throw AssertionError(kind)
        }

    private companion object {
        const val CREATE_OPEN_HELPER = -1
    }
}
