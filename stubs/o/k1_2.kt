// Short library name o.k1_2: androidx.compose.animation.core.TargetBasedAnimation (Compose animation-core 1.7.6).
package o

typealias k1_2<T, V> = androidx.compose.animation.core.TargetBasedAnimation<T, V>
