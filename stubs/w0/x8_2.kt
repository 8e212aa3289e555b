// Short library name w0.x8_2: androidx.compose.material3.SheetState (Compose material3 1.3.1).
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package w0

typealias x8_2 = androidx.compose.material3.SheetState
