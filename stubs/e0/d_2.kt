// Short library name e0.d_2: androidx.compose.foundation.shape.RoundedCornerShape (Compose foundation 1.7.6).
package e0

typealias d_2 = androidx.compose.foundation.shape.RoundedCornerShape
