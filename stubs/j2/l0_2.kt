// Short library name j2.l0_2: androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt (Compose ui 1.7.6).
package j2

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput

object l0_2 {
    /** Modifier.pointerInput(key1, key2, block) */
    @JvmStatic
    fun a(modifier: Modifier, key1: Any?, key2: Any?, block: suspend PointerInputScope.() -> Unit): Modifier =
        modifier.pointerInput(key1, key2, block)
}
