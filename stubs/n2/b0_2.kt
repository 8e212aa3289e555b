// Short library name n2.b0_2: androidx.compose.ui.layout.LayoutModifier (Compose ui 1.7.6).
package n2

typealias b0_2 = androidx.compose.ui.layout.LayoutModifier
