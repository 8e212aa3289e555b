// Short library name app.pipeline.q2_2: androidx.compose.material3.DatePickerState (material3 1.3.1; the app's DatePickerStateImpl, whose b() is selectedDateMillis).
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.pipeline

typealias q2_2 = androidx.compose.material3.DatePickerState
