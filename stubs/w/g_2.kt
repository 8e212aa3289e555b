// Short library name w.g_2: androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical (Compose foundation-layout 1.7.6).
package w

typealias g_2 = androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical
