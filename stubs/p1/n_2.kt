// Short library name p1.n_2: androidx.compose.ui.Modifier.Companion (Compose ui 1.7.6); field a is the
// companion instance (the empty Modifier).
package p1

import androidx.compose.ui.Modifier

object n_2 {
    @JvmField
    val a: Modifier.Companion = Modifier.Companion
}
