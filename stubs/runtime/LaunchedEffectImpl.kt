// Stand-in name runtime.LaunchedEffectImpl, as app.ui2.CardContent calls it: androidx.compose.runtime.LaunchedEffectImpl
// (Compose runtime 1.7.6; internal there, so rebuilt here on the public RememberObserver): the remembered object
// behind LaunchedEffect, which starts its task in a scope of the composer's coroutine context when remembered and
// cancels it when forgotten or abandoned.
package runtime

import androidx.compose.runtime.RememberObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class LaunchedEffectImpl(
    parentCoroutineContext: CoroutineContext,
    private val task: Function2<Any?, Any?, Any?>,
) : RememberObserver {
    private val scope = CoroutineScope(parentCoroutineContext)
    private var job: Job? = null

    override fun onRemembered() {
        job?.cancel("Old job was still running!")
        @Suppress("UNCHECKED_CAST")
        job = scope.launch(block = task as suspend CoroutineScope.() -> Unit)
    }

    override fun onForgotten() {
        job?.cancel()
        job = null
    }

    override fun onAbandoned() {
        job?.cancel()
        job = null
    }
}
