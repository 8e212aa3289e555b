// Short library name z0.j_2: androidx.compose.runtime.Composer.Companion (Compose runtime 1.7.6); a is Composer.Empty.
package z0

import androidx.compose.runtime.Composer

object j_2 {
    /** Composer.Empty, the value of a slot that holds nothing yet. */
    @JvmField
    val a: Any = Composer.Empty
}
