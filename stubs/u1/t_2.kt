// Short library name u1.t_2: androidx.compose.ui.focus.FocusRequester (Compose ui 1.7.6).
package u1

typealias t_2 = androidx.compose.ui.focus.FocusRequester
