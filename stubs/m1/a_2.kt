// Short library name m1.a_2: androidx.compose.runtime.saveable.SaverScope (Compose runtime-saveable 1.7.6).
package m1

typealias a_2 = androidx.compose.runtime.saveable.SaverScope
