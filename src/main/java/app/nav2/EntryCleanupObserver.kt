/*
 * Runs one of two dispose callbacks chosen by lambdaId, each removing an observer from owner's
 * lifecycle before acting on extra.
 */
package app.nav2

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner
import app.nav.NavBackStackEntry
import kotlin.jvm.internal.Ref
import n.a

/**
 * Dispose callbacks of disposable effects; [lambdaId] selects which one runs.
 */
class EntryCleanupObserver(
    val owner: Any?,
    val captured: Any?,
    val extra: Any?,
    val lambdaId: Int,
) : DisposableEffectResult {

    @Suppress("UNCHECKED_CAST")
    override fun dispose() {
        // Only id 1 takes the first branch; every other id, 0 included, removes a z4.a_2 observer
        // instead.
        when (lambdaId) {
            1 -> {
                (owner as LifecycleOwner).lifecycle.removeObserver(captured as a6.a_2)
                (extra as (Boolean) -> Unit).invoke(false)
            }

            else -> {
                (owner as LifecycleOwner).lifecycle.removeObserver(captured as z4.a_2)
                // The ref's element is read at dispose time, so it may be null, and then nothing
                // more runs.
                val callback = (extra as Ref.ObjectRef<*>).element as d.f_2?
                callback?.runStopOrDisposeEffect()
            }
        }
    }
}
