package app.nav2

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner
import app.nav.NavBackStackEntry
import app.nav.Navigator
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

    /**
     * Maps list to extra, key to owner and state to captured, with id 3, matching the casts in
     * branch 3.
     */
    constructor(list: n1.p_2, key: Any?, state: n.u_2) : this(key, state, list, 3)

    @Suppress("UNCHECKED_CAST")
    override fun dispose() {
        when (lambdaId) {
            0 -> {
                val navigator: Navigator<*> = owner as EntryNavigator
                val entry = captured as NavBackStackEntry
                // The transition is marked complete before the entry leaves the list.
                navigator.state.markTransitionComplete(entry)
                (extra as n1.p_2).remove(entry)
            }

            // The observer is removed before the callback is told false.
            1 -> {
                (owner as LifecycleOwner).lifecycle.removeObserver(captured as a6.a_2)
                (extra as (Boolean) -> Unit).invoke(false)
            }

            2 -> {
                val holder = owner as m1.c_2
                val registry = holder.b
                val key = captured
                val current = registry.k(key)
                val entry = extra as m1.h_2
                // only the entry still registered under the key stores its saved values
                if (current === entry) {
                    val saved = holder.a
                    val map = entry.d()
                    // An empty map removes the key instead of storing an empty entry.
                    if (map.isEmpty()) {
                        saved.remove(key)
                    } else {
                        saved.put(key, map)
                    }
                }
            }

            3 -> {
                val list = extra as n1.p_2
                val key = owner
                // The key leaves the list before it is passed to the state.
                list.remove(key)
                (captured as n.u_2).d.k(key)
            }

            else -> {
                (owner as LifecycleOwner).lifecycle.removeObserver(captured as z4.a_2)
                // The holder's element may be null; the callback is then skipped.
                val callback = (extra as Ref.ObjectRef<*>).element as d.f_2?
                callback?.a()
            }
        }
    }
}
