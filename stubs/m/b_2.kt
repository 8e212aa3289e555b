// Short library name m.b_2: androidx.room.RoomDatabase.MigrationContainer (Room 2.7.0), built through R8's merged
// constructor (kind 1). On it, field a is the migrations map (getMigrations()) and a(migration) is addMigration.
package m

import androidx.room.RoomDatabase.MigrationContainer
import androidx.room.migration.Migration

object b_2 {
    /** `m.b_2(1)`: MigrationContainer(). */
    operator fun invoke(kind: Int): MigrationContainer {
        require(kind == 1) { "m.b_2 kind $kind is not a library constructor" }
        return MigrationContainer()
    }
}

/** The migrations by start version, then by end version (the container's own map). */
val MigrationContainer.a: Map<Int, Map<Int, Migration>> get() = getMigrations()

/** addMigration(migration): a later migration with the same start and end replaces the earlier one. */
fun MigrationContainer.a(migration: Migration) = addMigration(migration)
