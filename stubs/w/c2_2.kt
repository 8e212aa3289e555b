// Short library name w.c2_2: androidx.compose.foundation.layout.RowScopeInstance (internal object; Compose foundation-layout 1.7.6).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package w

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance

object c2_2 {
    /** RowScopeInstance.INSTANCE. */
    @JvmField
    val a: RowScope = RowScopeInstance
}
