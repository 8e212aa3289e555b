// Short library name s5.p_2: androidx.room.RoomDatabase.JournalMode (Room 2.7.0).
package s5

typealias p_2 = androidx.room.RoomDatabase.JournalMode
