/*
 * Immutable snapshot of three flags and an optional message for one screen.
 */
package app.ui2

data class AboutUiState(
    val loggedIn: Boolean,
    val deleting: Boolean,
    val done: Boolean,
    val message: String?,
)
