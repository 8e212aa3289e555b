// Short library name w.x_2: androidx.compose.foundation.layout.ColumnScope (Compose foundation-layout 1.7.6).
package w

typealias x_2 = androidx.compose.foundation.layout.ColumnScope
