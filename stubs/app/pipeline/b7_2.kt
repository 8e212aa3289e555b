// Short library name app.pipeline.b7_2: androidx.compose.material3.SnackbarHostState (material3 1.3.1).
package app.pipeline

typealias b7_2 = androidx.compose.material3.SnackbarHostState
