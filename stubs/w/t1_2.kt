// Short library name w.t1_2: androidx.compose.foundation.layout.PaddingValues (Compose foundation-layout 1.7.6).
package w

typealias t1_2 = androidx.compose.foundation.layout.PaddingValues
