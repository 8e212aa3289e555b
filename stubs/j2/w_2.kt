// Short library name j2.w_2: androidx.compose.ui.input.pointer.PointerInputChange (Compose ui 1.7.6).
package j2

typealias w_2 = androidx.compose.ui.input.pointer.PointerInputChange
