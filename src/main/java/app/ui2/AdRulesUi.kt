/*
 * Immutable UI state that starts as loading, not dirty or saving, with empty collections and no
 * message.
 */
package app.ui2

data class AdRulesUi(
    val loading: Boolean = true,
    val disabled: Set<String> = emptySet(),
    val custom: List<String> = emptyList(),
    val allowed: List<String> = emptyList(),
    val dirty: Boolean = false,
    val saving: Boolean = false,
    val message: String? = null,
)
