// Short library name n.e0_2: androidx.compose.animation.AnimatedVisibilityScope (Compose animation 1.7.6).
package n

typealias e0_2 = androidx.compose.animation.AnimatedVisibilityScope
