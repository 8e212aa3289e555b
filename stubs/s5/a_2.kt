// Short library name s5.a_2: androidx.room.DatabaseConfiguration (Room 2.7.0).
// R8 dropped the always-null prepackagedDatabaseCallback from its constructor, so the app builds it with 21 arguments;
// the function below takes them in that order and hands on to the real constructor. Its fields under R8's short names:
// d migrationContainer, h queryExecutor, i transactionExecutor, q typeConverters, r autoMigrationSpecs.
@file:Suppress("UNCHECKED_CAST")
package s5

import android.content.Context
import android.content.Intent
import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.SQLiteDriver
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.io.File
import java.io.InputStream
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext

typealias a_2 = androidx.room.DatabaseConfiguration

/** DatabaseConfiguration(...) without the prepackaged-database callback, which is null. */
fun a_2(
    context: Context,
    name: String?,
    sqliteOpenHelperFactory: SupportSQLiteOpenHelper.Factory?,
    migrationContainer: RoomDatabase.MigrationContainer,
    callbacks: List<*>?,
    allowMainThreadQueries: Boolean,
    journalMode: RoomDatabase.JournalMode,
    queryExecutor: Executor,
    transactionExecutor: Executor,
    multiInstanceInvalidationServiceIntent: Intent?,
    requireMigration: Boolean,
    allowDestructiveMigrationOnDowngrade: Boolean,
    migrationNotRequiredFrom: Set<Int>?,
    copyFromAssetPath: String?,
    copyFromFile: File?,
    copyFromInputStream: Callable<InputStream>?,
    typeConverters: List<*>,
    autoMigrationSpecs: List<*>,
    allowDestructiveMigrationForAllTables: Boolean,
    sqliteDriver: SQLiteDriver?,
    queryCoroutineContext: CoroutineContext?,
): DatabaseConfiguration = DatabaseConfiguration(context, name, sqliteOpenHelperFactory, migrationContainer,
    callbacks as List<RoomDatabase.Callback>?,
    allowMainThreadQueries, journalMode, queryExecutor, transactionExecutor, multiInstanceInvalidationServiceIntent,
    requireMigration, allowDestructiveMigrationOnDowngrade, migrationNotRequiredFrom, copyFromAssetPath, copyFromFile,
    copyFromInputStream, null, typeConverters as List<Any>,
    autoMigrationSpecs as List<AutoMigrationSpec>, allowDestructiveMigrationForAllTables, sqliteDriver,
    queryCoroutineContext)

/** migrationContainer. */
val DatabaseConfiguration.d: RoomDatabase.MigrationContainer get() = migrationContainer

/** queryExecutor. */
val DatabaseConfiguration.h: Executor get() = queryExecutor

/** transactionExecutor. */
val DatabaseConfiguration.i: Executor get() = transactionExecutor

/** typeConverters. */
val DatabaseConfiguration.q: List<Any> get() = typeConverters

/** autoMigrationSpecs. */
val DatabaseConfiguration.r: List<AutoMigrationSpec> get() = autoMigrationSpecs
