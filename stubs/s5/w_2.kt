// Short library name s5.w_2: androidx.room.TransactionExecutor (Room 2.7.0, internal).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
package s5

typealias w_2 = androidx.room.TransactionExecutor
