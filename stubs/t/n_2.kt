// Short library name t.n_2: androidx.compose.foundation.gestures.snapping.SnapPosition (Compose foundation 1.7.6).
package t

typealias n_2 = androidx.compose.foundation.gestures.snapping.SnapPosition
