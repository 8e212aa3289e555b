/*
 * Sector screen state, empty and loading until categories and a profile count arrive.
 */
package app.profile

data class SectorUiState(
    val sectorName: String = "",
    val categories: List<String> = emptyList(),
    val totalProfiles: Int = 0,
    val isLoading: Boolean = true,
    val error: String? = null
)
