// Short library name x5.g_2: androidx.room.util.TableInfo.Index (Room 2.7.0).
package x5

typealias g_2 = androidx.room.util.TableInfo.Index
