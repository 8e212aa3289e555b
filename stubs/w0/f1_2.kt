// Short library name w0.f1_2: androidx.compose.material3.DatePickerColors (material3 1.3.1).
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package w0

typealias f1_2 = androidx.compose.material3.DatePickerColors
