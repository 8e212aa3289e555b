// Short library name m1.j_2: androidx.compose.runtime.saveable.RememberSaveableKt (rememberSaveable) (Compose runtime-saveable 1.7.6).
package m1

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable

object j_2 {
    /** rememberSaveable(*inputs, saver = saver, init = init) called in compiled form. */
    @JvmStatic
    fun c(inputs: Array<Any?>, saver: Saver<Any, out Any>, init: () -> Any, composer: Composer, changed: Int): Any {
        var result: Any? = null
        val content: @Composable () -> Unit = { result = rememberSaveable(*inputs, saver = saver, init = init) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 1)
        return result!!
    }
}
