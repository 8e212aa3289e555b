// Short library name o.g0_2: androidx.compose.animation.core.InfiniteTransition (Compose animation-core 1.7.6).
package o

typealias g0_2 = androidx.compose.animation.core.InfiniteTransition
