// Short library name w0.q2_2: androidx.compose.material3.DatePickerState (material3 1.3.1).
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package w0

typealias q2_2 = androidx.compose.material3.DatePickerState
