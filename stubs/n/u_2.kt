// Short library name n.u_2: androidx.compose.animation.AnimatedContentTransitionScope (Compose animation 1.7.6).
package n

import androidx.compose.animation.AnimatedContentTransitionScope

typealias u_2<S> = androidx.compose.animation.AnimatedContentTransitionScope<S>

/** initialState. */
fun <S> AnimatedContentTransitionScope<S>.a(): S = initialState

/** targetState. */
fun <S> AnimatedContentTransitionScope<S>.c(): S = targetState
