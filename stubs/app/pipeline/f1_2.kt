// Short library name app.pipeline.f1_2: androidx.compose.material3.DatePickerColors (material3 1.3.1).
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.pipeline

typealias f1_2 = androidx.compose.material3.DatePickerColors
