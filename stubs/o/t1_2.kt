// Short library name o.t1_2: androidx.compose.animation.core.Transition.TransitionAnimationState (Compose animation-core 1.7.6).
package o

typealias t1_2 = androidx.compose.animation.core.Transition<*>
