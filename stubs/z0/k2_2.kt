// Short library name z0.k2_2: androidx.compose.runtime.State (Compose runtime 1.7.6), as State<Any?> since the code names it without a type argument.
package z0

typealias k2_2 = androidx.compose.runtime.State<Any?>
