// Short library name n.i0_2: androidx.compose.animation.ContentTransform (Compose animation 1.7.6).
package n

typealias i0_2 = androidx.compose.animation.ContentTransform
