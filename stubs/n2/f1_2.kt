// Short library name n2.f1_2: androidx.compose.ui.layout.Placeable (Compose ui 1.7.6).
package n2

typealias f1_2 = androidx.compose.ui.layout.Placeable
