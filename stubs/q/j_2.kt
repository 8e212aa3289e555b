// Short library name q.j_2: androidx.compose.foundation.OverscrollConfiguration (Compose foundation 1.7.6).
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package q

typealias j_2 = androidx.compose.foundation.OverscrollConfiguration
