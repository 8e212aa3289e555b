// Short library name w0.y6_2: androidx.compose.material3.SnackbarData (material3 1.3.1).
package w0

typealias y6_2 = androidx.compose.material3.SnackbarData
