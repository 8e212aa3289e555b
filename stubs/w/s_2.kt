// Short library name w.s_2: androidx.compose.foundation.layout.BoxScopeInstance (internal object; Compose foundation-layout 1.7.6).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package w

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance

object s_2 {
    /** BoxScopeInstance.INSTANCE (its member a(modifier, alignment) is BoxScope.align). */
    @JvmField
    val a: BoxScope = BoxScopeInstance
}
