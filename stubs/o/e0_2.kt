// Short library name o.e0_2: androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState (Compose animation-core 1.7.6).
package o

typealias e0_2 = androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState<*, *>
