// Short library name b6.a_2: androidx.sqlite.SQLiteConnection (androidx.sqlite (Room 2.7.0)).
package b6

typealias a_2 = androidx.sqlite.SQLiteConnection
