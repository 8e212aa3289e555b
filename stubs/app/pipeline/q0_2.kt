// Short library name app.pipeline.q0_2: androidx.compose.material3.ColorScheme (material3 1.3.1; field n is background).
package app.pipeline

typealias q0_2 = androidx.compose.material3.ColorScheme
