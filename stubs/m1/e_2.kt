// Short library name m1.e_2: androidx.compose.runtime.saveable.SaveableStateRegistry (Compose runtime-saveable 1.7.6).
package m1

typealias e_2 = androidx.compose.runtime.saveable.SaveableStateRegistry
