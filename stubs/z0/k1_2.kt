// Short library name z0.k1_2: androidx.compose.runtime.MutableState (Compose runtime 1.7.6), as MutableState<Any?>; its one use writes value.
package z0

typealias k1_2 = androidx.compose.runtime.MutableState<Any?>
