// Short library name j2.a0_2: androidx.compose.ui.input.pointer.PointerInputScope (Compose ui 1.7.6).
package j2

typealias a0_2 = androidx.compose.ui.input.pointer.PointerInputScope
