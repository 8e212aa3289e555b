// Short library name p2.e2_2: androidx.compose.runtime.Applier (Compose runtime 1.7.6).
package p2

typealias e2_2 = androidx.compose.runtime.Applier<*>
