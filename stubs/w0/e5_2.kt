// Short library name w0.e5_2: androidx.compose.material3.RadioButtonColors (material3 1.3.1).
package w0

typealias e5_2 = androidx.compose.material3.RadioButtonColors
