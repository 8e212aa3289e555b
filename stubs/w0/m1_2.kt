// Short library name w0.m1_2: androidx.compose.material3.DatePickerFormatter (material3 1.3.1).
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package w0

typealias m1_2 = androidx.compose.material3.DatePickerFormatter
