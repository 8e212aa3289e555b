// Short library name n.z0_2: androidx.compose.animation.ExitTransition (Compose animation 1.7.6).
package n

typealias z0_2 = androidx.compose.animation.ExitTransition
