// Short library name p1.i_2: androidx.compose.ui.BiasAlignment (Compose ui 1.7.6).
package p1

typealias i_2 = androidx.compose.ui.BiasAlignment
