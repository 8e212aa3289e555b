// Short library name s5.b_2: androidx.room.DelegatingOpenHelper (Room 2.7.0, internal); its i() is getDelegate().
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")
package s5

import androidx.sqlite.db.SupportSQLiteOpenHelper

typealias b_2 = androidx.room.DelegatingOpenHelper

/** The wrapped open helper (getDelegate()). */
fun androidx.room.DelegatingOpenHelper.i(): SupportSQLiteOpenHelper = delegate
