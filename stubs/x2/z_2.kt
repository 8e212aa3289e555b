// Short library name x2.z_2: androidx.compose.ui.semantics.SemanticsPropertyReceiver (Compose ui 1.7.6).
package x2

typealias z_2 = androidx.compose.ui.semantics.SemanticsPropertyReceiver
