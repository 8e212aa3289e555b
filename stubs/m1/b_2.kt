// Short library name m1.b_2: androidx.compose.runtime.saveable.SaveableStateHolder (Compose runtime-saveable 1.7.6).
package m1

typealias b_2 = androidx.compose.runtime.saveable.SaveableStateHolder
