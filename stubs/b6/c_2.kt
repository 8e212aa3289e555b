// Short library name b6.c_2: androidx.sqlite.SQLiteStatement (androidx.sqlite (Room 2.7.0)).
package b6

typealias c_2 = androidx.sqlite.SQLiteStatement
