// Short library name n.u_2: androidx.compose.animation.AnimatedContentTransitionScope (Compose animation 1.7.6).
package n

typealias u_2<S> = androidx.compose.animation.AnimatedContentTransitionScope<S>
