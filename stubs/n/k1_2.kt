// Short library name n.k1_2: androidx.compose.animation.SizeTransform (Compose animation 1.7.6).
package n

typealias k1_2 = androidx.compose.animation.SizeTransform
