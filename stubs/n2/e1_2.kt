// Short library name n2.e1_2: androidx.compose.ui.layout.Placeable.PlacementScope (Compose ui 1.7.6).
package n2

typealias e1_2 = androidx.compose.ui.layout.Placeable.PlacementScope
