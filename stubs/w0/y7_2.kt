// Short library name w0.y7_2: androidx.compose.material3.TabPosition (material3 1.3.1).
package w0

typealias y7_2 = androidx.compose.material3.TabPosition
