// Short library name z0.a1_2: androidx.compose.runtime.MutableFloatState (Compose runtime 1.7.6); f() is floatValue.
package z0

typealias a1_2 = androidx.compose.runtime.MutableFloatState
