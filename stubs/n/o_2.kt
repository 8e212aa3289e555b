// Short library name n.o_2: androidx.compose.animation.AnimatedContentScope (Compose animation 1.7.6).
package n

typealias o_2 = androidx.compose.animation.AnimatedContentScope
