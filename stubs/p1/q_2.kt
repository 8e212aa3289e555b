// Short library name p1.q_2: androidx.compose.ui.Modifier (Compose ui 1.7.6).
package p1

import androidx.compose.ui.Modifier

typealias q_2 = androidx.compose.ui.Modifier

/** Modifier.then(other). */
fun Modifier.c(other: Modifier): Modifier = then(other)
