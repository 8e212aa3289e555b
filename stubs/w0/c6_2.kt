// Short library name w0.c6_2: androidx.compose.material3.SheetValue (material3 1.3.1).
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package w0

typealias c6_2 = androidx.compose.material3.SheetValue
