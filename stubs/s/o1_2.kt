// Short library name s.o1_2: androidx.compose.foundation.gestures.Orientation (Compose foundation 1.7.6).
package s

typealias o1_2 = androidx.compose.foundation.gestures.Orientation
