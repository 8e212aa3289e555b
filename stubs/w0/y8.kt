// Short library name w0.y8: androidx.compose.material3.Typography (material3 1.3.1).
package w0

typealias y8 = androidx.compose.material3.Typography
