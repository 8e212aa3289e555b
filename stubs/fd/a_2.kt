// Short library name fd.a_2: androidx.room.migration.Migration (Room 2.7.0).
package fd

typealias a_2 = androidx.room.migration.Migration

/** Migration.startVersion. */
val androidx.room.migration.Migration.a: Int get() = startVersion

/** Migration.endVersion. */
val androidx.room.migration.Migration.b: Int get() = endVersion
