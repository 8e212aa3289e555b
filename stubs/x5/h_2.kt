// Short library name x5.h_2: androidx.room.util.TableInfo (Room 2.7.0).
package x5

typealias h_2 = androidx.room.util.TableInfo
