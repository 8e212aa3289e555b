// Short library name s5.a_2: androidx.room.DatabaseConfiguration (Room 2.7.0).
package s5

typealias a_2 = androidx.room.DatabaseConfiguration
