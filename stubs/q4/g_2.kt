// Short library name q4.g_2: androidx.room.RoomOpenDelegate (Room 2.7.0).
package q4

typealias g_2 = androidx.room.RoomOpenDelegate
