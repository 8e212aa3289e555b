// Short library name f3.a_2: androidx.compose.ui.text.input.CommitTextCommand (Compose ui-text 1.7.6).
package f3

typealias a_2 = androidx.compose.ui.text.input.CommitTextCommand
