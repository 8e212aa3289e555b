package app.capture

import androidx.compose.runtime.MutableState

/**
 * One-argument callbacks on a state holder, selected by [kind]. Kinds 6 and 11 toggle the value in
 * the list that the state holds (the city and the status filters); every other kind stores the
 * value it is given (the distance and rating choices, the form fields' text, a layout position).
 */
class ResourceLambda(val state: MutableState<Any?>, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            6, 11 -> {
                @Suppress("UNCHECKED_CAST")
                val current = state.value as List<Any?>
                state.value = if (value in current) current - value else current + value
            }
            else -> state.value = value
        }
    }
}
