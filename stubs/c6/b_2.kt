// Short library name c6.b_2: androidx.sqlite.db.SupportSQLiteOpenHelper (sqlite 2.5.0 with Room 2.7.0).
package c6

typealias b_2 = androidx.sqlite.db.SupportSQLiteOpenHelper
