package app.ui2

import app.directory2.AdminBoostRequest
import app.profile.DashboardViewModel2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.update

/**
 * Groupe de lambdas suspendues (R8) du tableau de bord admin ; [kind] choisit le traitement.
 *
 * - kind 2 (DashboardViewModel2.loadBoosts) : les 100 demandes de boost et de publicité les plus
 *   récentes (`boost_requests` par createdAt décroissant), publicités expirées retirées.
 */
class RefreshCoroutine(
    val kind: Int,
    val owner: DashboardViewModel2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(p1: Any?) {
        when (kind) {
            2 -> {
                val loaded = runCatching { owner.repo.fetchRecentBoostRequests() }
                // A failure empties the list and shows the message; success clears it.
                owner.uiState.update {
                    it.copy(
                        boosts = loaded.getOrElse { emptyList() }.filterNot(AdminBoostRequest::isAdExpired),
                        message = loaded.exceptionOrNull()?.let { d -> "Chargement impossible : ${d.message}" },
                    )
                }
            }
            else -> throw IllegalStateException("RefreshCoroutine: kind $kind has no body")
        }
    }
}
