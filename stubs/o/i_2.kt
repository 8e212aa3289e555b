// Short library name o.i_2: androidx.compose.animation.core.AnimationScope (Compose animation-core 1.7.6).
package o

typealias i_2 = androidx.compose.animation.core.AnimationScope<*, *>
