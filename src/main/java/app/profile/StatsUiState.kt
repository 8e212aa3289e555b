/*
 * UI state for the owner statistics screen, with an initial loading flag, a refresh flag, the
 * stats and an error message.
 */
package app.profile

import app.stats.Stats

data class StatsUiState(
    val isLoading: Boolean = true,
    val isRefreshing: Boolean = false,
    val stats: Stats? = null,
    val error: String? = null
) {
    /**
     * Changes only the refresh flag and clears any error, keeping the loading flag and stats.
     */
    fun withRefreshing(refreshing: Boolean): StatsUiState =
        StatsUiState(
            isLoading = isLoading,
            isRefreshing = refreshing,
            stats = stats,
            error = null
        )
}
