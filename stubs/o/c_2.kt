// Short library name o.c_2: androidx.compose.animation.core.Animatable (Compose animation-core 1.7.6).
package o

typealias c_2 = androidx.compose.animation.core.Animatable<Any?, androidx.compose.animation.core.AnimationVector>
