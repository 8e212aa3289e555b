// Short library name b0.c_2: androidx.compose.foundation.pager.PagerState (Compose foundation 1.7.6).
package b0

typealias c_2 = androidx.compose.foundation.pager.PagerState
