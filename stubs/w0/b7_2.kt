// Short library name w0.b7_2: androidx.compose.material3.SnackbarHostState (material3 1.3.1).
package w0

typealias b7_2 = androidx.compose.material3.SnackbarHostState
