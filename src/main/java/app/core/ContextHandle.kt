package app.core

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import org.osmdroid.views.MapView

/** Dispose action for a state that holds a view built in a composable; [kind] says what to release. */
class ContextHandle(private val state: MutableState<Any?>, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            // The map view held in the state is detached from its tile providers and overlays.
            6 -> (state.value as MapView?)?.onDetach()
        }
    }
}
