// Short library name s5.q_2: androidx.room.RoomDatabase (Room 2.7.0).
package s5

typealias q_2 = androidx.room.RoomDatabase
