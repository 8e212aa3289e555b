// Short library name t.g_2: androidx.compose.foundation.gestures.snapping.SnapFlingBehavior (Compose foundation 1.7.6).
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
package t

typealias g_2 = androidx.compose.foundation.gestures.snapping.SnapFlingBehavior
