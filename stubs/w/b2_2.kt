// Short library name w.b2_2: androidx.compose.foundation.layout.RowScope (Compose foundation-layout 1.7.6).
package w

typealias b2_2 = androidx.compose.foundation.layout.RowScope
