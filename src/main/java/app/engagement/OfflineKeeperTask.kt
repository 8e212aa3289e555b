package app.engagement

import app.offline.OfflineKeeper
import app.offline.SuspendTask
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

/**
 * Le pré-chargement hors-ligne que App.onCreate lance une fois dans [OfflineKeeper.scope]. À chaque
 * changement des favoris ou des fiches consultées récemment, leurs ids (tous les favoris, puis les
 * 20 consultations les plus récentes, sans doublon : SuspendTask case 0) vont au collecteur
 * SuspendDispatcher kind 1, qui rafraîchit dans le cache Room au plus 25 fiches vieilles de plus
 * de trois jours.
 */
class OfflineKeeperTask(
    private val keeper: OfflineKeeper,
    completion: Continuation<*>?,
    /** Kind of the task; App makes kind 3, the only one the code makes. */
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val store = keeper.store
        val ids = SuspendTask(3, null, 0) as suspend (List<ProfileSnapshot>, List<ProfileSnapshot>) -> List<String>
        combine(store.favorites, store.recents, ids).collect(SuspendDispatcher(keeper, 1))
    }
}
