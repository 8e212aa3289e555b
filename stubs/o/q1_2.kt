// Short library name o.q1_2: androidx.compose.animation.core.Transition.TransitionAnimationState (Compose animation-core 1.7.6).
package o

typealias q1_2 = androidx.compose.animation.core.Transition<*>.TransitionAnimationState<*, *>
