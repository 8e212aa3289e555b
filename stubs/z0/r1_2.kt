// Short library name z0.r1_2: androidx.compose.runtime.Recomposer.State (Compose runtime 1.7.6).
package z0

typealias r1_2 = androidx.compose.runtime.Recomposer.State
