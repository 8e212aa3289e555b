// Short library name n.y0_2: androidx.compose.animation.EnterTransition (Compose animation 1.7.6).
package n

typealias y0_2 = androidx.compose.animation.EnterTransition
