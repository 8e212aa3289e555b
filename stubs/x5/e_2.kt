// Short library name x5.e_2: androidx.room.util.TableInfo.Column (Room 2.7.0).
package x5

typealias e_2 = androidx.room.util.TableInfo.Column
