/*
 * Loads the statistics of the signed-in, non-anonymous Firebase user through
 * ApiService.fetchStatsForOwner into a StatsUiState flow. The first load starts from init. A
 * forced refresh keeps the stats already shown and goes to the server, while other loads reset the
 * screen to loading. On failure, stats that were shown before are kept with a generic notice, and
 * otherwise a message is chosen from the error.
 */
package app.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.directory2.ApiService
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestoreException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class StatsViewModel(
    internal val inbox: ApiService
) : ViewModel() {

    internal val mutableState = MutableStateFlow(StatsUiState())
    val state = mutableState.asStateFlow()

    init {
        loadStats(forceRefresh = false)
    }

    fun loadStats(forceRefresh: Boolean) {
        val current = mutableState.value
        // Only forced refreshes are ignored while one runs; non-forced calls always start a new
        // fetch.
        if (forceRefresh && current.isRefreshing) return

        // Anonymous users count as signed out and get the sign-in message.
        val user = FirebaseAuth.getInstance().currentUser?.takeUnless { it.isAnonymous }
        val uid = user?.uid
        if (uid == null) {
            mutableState.value = StatsUiState(
                isLoading = false,
                error = "Connectez-vous avec votre compte pour voir vos statistiques."
            )
            return
        }

        // Without stats to keep, the state is reset to a full loading screen.
        mutableState.value = if (forceRefresh && current.stats != null) {
            current.withRefreshing(true)
        } else {
            StatsUiState(isLoading = true)
        }

        viewModelScope.launch {
            try {
                val stats = inbox.fetchStatsForOwner(uid, forceServer = forceRefresh)
                mutableState.value = StatsUiState(isLoading = false, stats = stats, error = null)
            } catch (e: Exception) {
                val message =
                    if (e is FirebaseFirestoreException && e.code == FirebaseFirestoreException.Code.PERMISSION_DENIED) {
                        "Accès refusé aux statistiques. Réinstallez l'application puis reconnectez-vous avec votre compte."
                    } else {
                        "Impossible de charger vos statistiques."
                    }
                // Uses the state from before the launch: if stats were shown, they stay with the
                // generic notice, and the permission message is used only when there were none.
                mutableState.value = if (current.stats != null) {
                    current.copy(
                        isLoading = false,
                        isRefreshing = false,
                        error = "Actualisation indisponible. Données enregistrées affichées."
                    )
                } else {
                    StatsUiState(isLoading = false, error = message)
                }
            }
        }
    }
}
