/*
 * Claim screen state, which starts loading with empty fields and no error.
 */
package app.profile

data class ClaimUiState(
    val profileName: String = "",
    val profileCategory: String = "",
    val profileCity: String = "",
    val loading: Boolean = true,
    val error: String? = null,
)
