// Short library name o.k_2: androidx.compose.animation.core.AnimationState (Compose animation-core 1.7.6).
package o

typealias k_2 = androidx.compose.animation.core.AnimationState<*, *>
