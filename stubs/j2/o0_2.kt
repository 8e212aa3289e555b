// Short library name j2.o0_2: androidx.compose.ui.input.pointer.AwaitPointerEventScope (Compose ui 1.7.6).
package j2

typealias o0_2 = androidx.compose.ui.input.pointer.AwaitPointerEventScope
