// Short library name i2.a_2: androidx.compose.ui.input.nestedscroll.NestedScrollConnection (Compose ui 1.7.6).
package i2

typealias a_2 = androidx.compose.ui.input.nestedscroll.NestedScrollConnection
