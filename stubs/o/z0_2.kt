// Short library name o.z0_2: androidx.compose.animation.core.SeekableTransitionState (Compose animation-core 1.7.6).
package o

typealias z0_2<S> = androidx.compose.animation.core.SeekableTransitionState<S>
