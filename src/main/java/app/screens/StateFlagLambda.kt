package app.screens

import androidx.compose.runtime.MutableState

/**
 * Opens what the boolean [state] controls (ContentRenderer kind 1: 1 the job menu, 2 the send
 * confirmation) by setting it to true.
 */
class StateFlagLambda(
    @JvmField val state: MutableState<Any?>,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
