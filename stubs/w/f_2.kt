// Short library name w.f_2: androidx.compose.foundation.layout.Arrangement.Horizontal (Compose foundation-layout 1.7.6).
package w

typealias f_2 = androidx.compose.foundation.layout.Arrangement.Horizontal
