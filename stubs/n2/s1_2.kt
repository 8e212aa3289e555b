// Short library name n2.s1_2: androidx.compose.ui.layout.AlignmentLine (Compose ui 1.7.6).
package n2

typealias s1_2 = androidx.compose.ui.layout.AlignmentLine
