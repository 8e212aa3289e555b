/*
 * Each invocation reads the text field, appends its trimmed text (cut to 200 characters) to the
 * custom list for variant 0 or the allowed list for any other variant, marks the state dirty, and
 * always empties the field.
 */
package app.ui2

import kotlinx.coroutines.flow.update

/** Adds the trimmed text of [queryState] to one of the two rule lists, custom or allowed (chosen by [variant]), and clears the field. */
class ClearSearchAction(
    @JvmField val viewModel: FirestoreViewModel,
    @JvmField val queryState: androidx.compose.runtime.MutableState<String>,
    @JvmField val variant: Int,
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                val query = queryState.value as String
                if (!query.isBlank()) {
                    // The update appends first, then distinct() drops a repeat and take(20) keeps
                    // the first 20, so with 20 entries already stored the new text is discarded.
                    viewModel.stateFlow.update { state ->
                        state.copy(
                            custom = (state.custom + query.trim().take(200)).distinct().take(20),
                            dirty = true
                        )
                    }
                }
                // The field is cleared even for blank input, so whitespace-only text is thrown
                // away.
                queryState.value = ""
            }
            else -> {
                val query = queryState.value as String
                if (!query.isBlank()) {
                    viewModel.stateFlow.update { state ->
                        state.copy(
                            allowed = (state.allowed + query.trim().take(200)).distinct().take(20),
                            dirty = true
                        )
                    }
                }
                queryState.value = ""
            }
        }
    }
}
