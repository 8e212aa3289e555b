// Short library name z0.v0_2: androidx.compose.runtime.MutableState (Compose runtime 1.7.6), as MutableState<Any?> since the code names it without a type argument.
package z0

typealias v0_2 = androidx.compose.runtime.MutableState<Any?>
