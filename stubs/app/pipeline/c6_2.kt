// Short library name app.pipeline.c6_2: androidx.compose.material3.SheetValue (material3 1.3.1).
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.pipeline

typealias c6_2 = androidx.compose.material3.SheetValue
