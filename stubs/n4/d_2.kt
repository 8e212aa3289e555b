// Short library name n4.d_2: androidx.datastore.migrations.SharedPreferencesView (datastore 1.1.1).
package n4

typealias d_2 = androidx.datastore.migrations.SharedPreferencesView
