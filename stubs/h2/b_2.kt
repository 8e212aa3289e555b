// Short library name h2.b_2: androidx.compose.ui.input.key.KeyEvent (Compose ui 1.7.6).
package h2

typealias b_2 = androidx.compose.ui.input.key.KeyEvent
