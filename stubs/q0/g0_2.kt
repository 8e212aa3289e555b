// Short library name q0.g0_2: androidx.compose.foundation.text.selection.TextSelectionColors (Compose foundation 1.7.6).
package q0

typealias g0_2 = androidx.compose.foundation.text.selection.TextSelectionColors
