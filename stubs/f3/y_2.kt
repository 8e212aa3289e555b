// Short library name f3.y_2: androidx.compose.ui.text.input.TextInputService (Compose ui-text 1.7.6).
package f3

typealias y_2 = androidx.compose.ui.text.input.TextInputService
