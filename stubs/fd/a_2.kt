// Short library name fd.a_2: androidx.room.migration.Migration (Room 2.7.0).
package fd

typealias a_2 = androidx.room.migration.Migration
