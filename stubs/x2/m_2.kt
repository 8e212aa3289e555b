// Short library name x2.m_2: androidx.compose.ui.semantics.SemanticsActions (Compose ui 1.7.6), the kept
// keys as static fields.
package x2

import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyKey

object m_2 {
    @JvmField val i: SemanticsPropertyKey<AccessibilityAction<(Float) -> Boolean>> = SemanticsActions.SetProgress
    @JvmField val t: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>> = SemanticsActions.Expand
    @JvmField val u: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>> = SemanticsActions.Collapse
    @JvmField val v: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>> = SemanticsActions.Dismiss
}
