// Short library name a3.o_2: androidx.compose.ui.text.LinkAnnotation (Compose ui-text 1.7.6).
package a3

typealias o_2 = androidx.compose.ui.text.LinkAnnotation
