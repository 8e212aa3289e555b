// Short library name o.j_2: androidx.compose.animation.core.FiniteAnimationSpec (Compose animation-core 1.7.6).
package o

typealias j_2<T> = androidx.compose.animation.core.FiniteAnimationSpec<T>
