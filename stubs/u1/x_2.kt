// Short library name u1.x_2: androidx.compose.ui.focus.FocusState (Compose ui 1.7.6).
package u1

typealias x_2 = androidx.compose.ui.focus.FocusState
