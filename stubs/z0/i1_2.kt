// Short library name z0.i1_2: androidx.compose.runtime.CompositionLocalMap (Compose runtime 1.7.6).
package z0

typealias i1_2 = androidx.compose.runtime.CompositionLocalMap
