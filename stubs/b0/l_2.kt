// Short library name b0.l_2: androidx.compose.foundation.pager.PageSize (Compose foundation 1.7.6).
package b0

typealias l_2 = androidx.compose.foundation.pager.PageSize
