// Short library name z0.t1_2: androidx.compose.runtime.Recomposer (Compose runtime 1.7.6).
package z0

typealias t1_2 = androidx.compose.runtime.Recomposer
