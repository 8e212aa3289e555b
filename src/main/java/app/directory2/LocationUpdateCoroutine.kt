package app.directory2

import com.evletia.annuairepro242.data.local.entity.LocationChoice
import com.evletia.annuairepro242.data.local.entity.LocationPrefsEntity

import java.util.concurrent.atomic.AtomicInteger

import app.profile.LocationViewModel

/** Blocs suspendus lancés dans une portée de coroutine, choisis par [kind]. */
class LocationUpdateCoroutine(
    val target: Any?,
    val index: Int,
    val shared: Any?,
    val extra: Any?,
    val kind: Int,
) : suspend (hf.c0_2) -> Unit {

    /**
     * This form leaves target, index and extra unset, so it only fits kinds that read shared alone
     * (0 and 2).
     */
    constructor(shared: Any?, kind: Int) : this(null, 0, shared, null, kind)

    override suspend fun invoke(scope: hf.c0_2) {
        when (kind) {
            0 -> {
                // Relance la localisation si le choix enregistré est le GPS ; les erreurs sont ignorées.
                val repository = shared as LocationRepository
                runCatching {
                    val prefs: LocationPrefsEntity = repository.loadPrefsEntity()
                    // A refresh needs both the saved GPS choice and GPS being available.
                    if (prefs.choice == "GPS" && repository.isLocationEnabled()) {
                        repository.refreshLocation()
                    }
                }
            }
            1 -> {
                // Collecte un flux vers le canal ; le dernier collecteur terminé ferme le canal.
                val nonClosed = shared as AtomicInteger
                val channel = extra as kf.h_2
                try {
                    @Suppress("UNCHECKED_CAST")
                    val flows = target as Array<lf.i_2<*>>
                    flows[index].collect(mf.n_2(channel, index))
                } finally {
                    // The decrement runs even when collection throws, so the count still reaches 0
                    // and the close happens once.
                    if (nonClosed.decrementAndGet() == 0) {
                        channel.close()
                    }
                }
            }
            2 -> {
                // Passe au GPS puis relance la localisation ; les erreurs sont ignorées.
                val viewModel = shared as LocationViewModel
                runCatching {
                    // saveChoice runs first; if it throws, refreshLocation is never called.
                    viewModel.locationRepository.saveChoice(LocationChoice.GPS)
                    viewModel.locationRepository.refreshLocation()
                }
            }
            // The other kinds are library internals, kept in LocationUpdateCoroutineLibraryCases.kt.
        }
    }
}
