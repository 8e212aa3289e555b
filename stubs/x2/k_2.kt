// Short library name x2.k_2: androidx.compose.ui.semantics.ScrollAxisRange (Compose ui 1.7.6).
package x2

typealias k_2 = androidx.compose.ui.semantics.ScrollAxisRange
