// Short library name s5.q_2: androidx.room.RoomDatabase (Room 2.7.0).
// Below, its members under R8's short names, as the app's inlined copy of RoomDatabase.init uses them:
// fields a coroutineScope, b transactionContext, c internalQueryExecutor, d internalTransactionExecutor,
// e connectionManager, f internalTracker, i typeConverters, j useTempTrackingTable; methods a createAutoMigrations,
// b createInvalidationTracker, c createOpenDelegate, d getRequiredAutoMigrationSpecClasses,
// e getRequiredTypeConverterClassesMap. The private fields and protected methods are reached by reflection.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE",
    "UNCHECKED_CAST")
package s5

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope

typealias q_2 = androidx.room.RoomDatabase

private object RoomDatabaseAccess {
    val coroutineScope: Field = field("coroutineScope")
    val transactionContext: Field = field("transactionContext")
    val internalQueryExecutor: Field = field("internalQueryExecutor")
    val internalTransactionExecutor: Field = field("internalTransactionExecutor")
    val connectionManager: Field = field("connectionManager")
    val internalTracker: Field = field("internalTracker")
    val typeConverters: Field = field("typeConverters")
    val createOpenDelegate: Method = method("createOpenDelegate")
    val createInvalidationTracker: Method = method("createInvalidationTracker")

    private fun field(name: String): Field =
        RoomDatabase::class.java.getDeclaredField(name).apply { isAccessible = true }

    private fun method(name: String): Method =
        RoomDatabase::class.java.getDeclaredMethod(name).apply { isAccessible = true }

    /** Calls a protected method (virtually, so the generated _Impl's override runs), rethrowing what it throws. */
    fun call(method: Method, database: RoomDatabase): Any? =
        try {
            method.invoke(database)
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
}

/** coroutineScope. */
var RoomDatabase.a: CoroutineScope
    get() = RoomDatabaseAccess.coroutineScope.get(this) as CoroutineScope
    set(value) = RoomDatabaseAccess.coroutineScope.set(this, value)

/** transactionContext. */
var RoomDatabase.b: CoroutineContext
    get() = RoomDatabaseAccess.transactionContext.get(this) as CoroutineContext
    set(value) = RoomDatabaseAccess.transactionContext.set(this, value)

/** internalQueryExecutor. */
var RoomDatabase.c: Executor
    get() = RoomDatabaseAccess.internalQueryExecutor.get(this) as Executor
    set(value) = RoomDatabaseAccess.internalQueryExecutor.set(this, value)

/** internalTransactionExecutor. */
var RoomDatabase.d: Executor
    get() = RoomDatabaseAccess.internalTransactionExecutor.get(this) as Executor
    set(value) = RoomDatabaseAccess.internalTransactionExecutor.set(this, value)

/** connectionManager. */
var RoomDatabase.e: Any
    get() = RoomDatabaseAccess.connectionManager.get(this)
    set(value) = RoomDatabaseAccess.connectionManager.set(this, value)

/** internalTracker. */
var RoomDatabase.f: InvalidationTracker
    get() = RoomDatabaseAccess.internalTracker.get(this) as InvalidationTracker
    set(value) = RoomDatabaseAccess.internalTracker.set(this, value)

/** typeConverters: the provided converter instances by their class. */
val RoomDatabase.i: MutableMap<KClass<*>, Any>
    get() = RoomDatabaseAccess.typeConverters.get(this) as MutableMap<KClass<*>, Any>

/** useTempTrackingTable. */
var RoomDatabase.j: Boolean
    get() = useTempTrackingTable
    set(value) {
        useTempTrackingTable = value
    }

/** createAutoMigrations(autoMigrationSpecs). */
fun RoomDatabase.a(autoMigrationSpecs: Map<*, *>): List<Migration> =
    createAutoMigrations(autoMigrationSpecs as Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>)

/** createInvalidationTracker() (protected). */
fun RoomDatabase.b(): InvalidationTracker =
    RoomDatabaseAccess.call(RoomDatabaseAccess.createInvalidationTracker, this) as InvalidationTracker

/** createOpenDelegate() (protected); throws NotImplementedError for an _Impl from an older Room compiler. */
fun RoomDatabase.c(): RoomOpenDelegateMarker =
    RoomDatabaseAccess.call(RoomDatabaseAccess.createOpenDelegate, this) as RoomOpenDelegateMarker

/** getRequiredAutoMigrationSpecClasses(). */
fun RoomDatabase.d(): Set<KClass<out AutoMigrationSpec>> = getRequiredAutoMigrationSpecClasses()

/** getRequiredTypeConverterClassesMap(). */
fun RoomDatabase.e(): Map<KClass<*>, List<KClass<*>>> = requiredTypeConverterClassesMap
