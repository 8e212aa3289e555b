package app.ui2

import androidx.compose.runtime.MutableState

/**
 * Click actions that switch a remembered flag; [kind] picks which.
 * Kind 16 (the post-ad form's "Date limite" field) turns the flag on, which opens the date picker.
 */
class StateToggle(
    @JvmField val state: MutableState<Any?>,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            16 -> state.value = true
        }
    }
}
