// Short library name w5.a_2: androidx.room.support.AutoClosingRoomOpenHelper (Room 2.7.0, internal).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
package w5

typealias a_2 = androidx.room.support.AutoClosingRoomOpenHelper
