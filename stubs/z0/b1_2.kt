// Short library name z0.b1_2: androidx.compose.runtime.MutableIntState (Compose runtime 1.7.6); f() is intValue.
package z0

typealias b1_2 = androidx.compose.runtime.MutableIntState
