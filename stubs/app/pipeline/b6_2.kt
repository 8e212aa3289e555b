// Short library name app.pipeline.b6_2: androidx.compose.material3.SheetState (material3 1.3.1).
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.pipeline

typealias b6_2 = androidx.compose.material3.SheetState
