// Short library name o.c1_2: androidx.compose.animation.core.AnimationSpec (Compose animation-core 1.7.6).
package o

typealias c1_2 = androidx.compose.animation.core.AnimationSpec<Any?>
