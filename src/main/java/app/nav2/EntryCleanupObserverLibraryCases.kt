// Library-internal cases of EntryCleanupObserver that R8 merged into the app's lambda group
// (navigation-compose ComposeNavigator/NavHost (0), Compose runtime SaveableStateHolder (2), Compose
// animation AnimatedContent (3, with its constructor)); nothing in the app constructs them. Kept here,
// left out of the build: they need those libraries' internals (protected Navigator.state, the
// SaveableStateHolder registry, the AnimatedContent target map).
package app.nav2

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner
import app.nav.NavBackStackEntry
import app.nav.Navigator
import kotlin.jvm.internal.Ref
import n.a

/*
 * EntryCleanupObserver's secondary constructor (case 3), cut with its case:
 *
 * /**
 * * Maps list to extra, key to owner and state to captured, with id 3, matching the casts in
 * * branch 3.
 * */
 * constructor(list: n1.p_2, key: Any?, state: n.u_2) : this(key, state, list, 3)
 */

/** The cases cut from EntryCleanupObserver.dispose, unchanged. */
@Suppress("UNCHECKED_CAST")
internal fun EntryCleanupObserver.disposeLibraryCase() {
    with(this) {
        when (lambdaId) {
            0 -> {
                val navigator: Navigator<*> = owner as EntryNavigator
                val entry = captured as NavBackStackEntry
                // The transition is marked complete before the entry leaves the list.
                navigator.state.markTransitionComplete(entry)
                (extra as n1.p_2).remove(entry)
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

        }
    }
}
