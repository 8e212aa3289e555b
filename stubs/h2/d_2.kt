// Short library name h2.d_2: androidx.compose.ui.input.key.KeyEvent_androidKt (Compose ui 1.7.6).
package h2

import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type

object d_2 {
    /** KeyEvent.type in compiled form: the KeyEvent arrives unboxed (android.view.KeyEvent), the type as its Int value (Unknown 0, KeyUp 1, KeyDown 2). */
    @JvmStatic
    fun c(nativeKeyEvent: android.view.KeyEvent): Int = when (KeyEvent(nativeKeyEvent).type) {
        KeyEventType.KeyUp -> 1
        KeyEventType.KeyDown -> 2
        else -> 0
    }
}
