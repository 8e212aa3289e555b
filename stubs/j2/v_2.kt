// Short library name j2.v_2: androidx.compose.ui.input.pointer.PointerEventKt (Compose ui 1.7.6).
package j2

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUp

object v_2 {
    /** PointerInputChange.changedToUp() */
    @JvmStatic
    fun d(change: PointerInputChange): Boolean = change.changedToUp()
}
