// Short library name w0.s5_2: androidx.compose.material3.SelectableDates (material3 1.3.1).
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package w0

typealias s5_2 = androidx.compose.material3.SelectableDates
