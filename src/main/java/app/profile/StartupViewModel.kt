/*
 * Builds the health screen's state from the device location. Each change of city loads that city's
 * garde state and refreshed profiles, combines them with the latest location through searchNearby,
 * and may trigger a garde poll. The init block asks for a location refresh when permission is
 * granted. Errors become an empty state, and the flow stays shared for 5 seconds after the last
 * subscriber leaves.
 */
package app.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.Pager
import app.database.UserLocation
import app.directory.DirectoryCoroutine
import app.directory2.CityRepository
import app.directory2.GardeState
import app.directory2.LocationRepository
import app.directory2.ProfileRepository
import app.engagement.EngagementStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

class StartupViewModel(
    private val garde: CityRepository,
    private val directory: ProfileRepository,
    internal val locations: LocationRepository,
    val store: EngagementStore,
) : ViewModel() {

    // Récupère la position réelle dès l'ouverture de l'écran ; un échec est ignoré.
    init {
        if (locations.hasLocationPermission()) {
            runCatching { locations.refreshLocation() }
        }
    }

    private val pager = Pager(PagingConfig(2, null, 0))

    /** Posts /garde/refresh, at most once in 10 minutes for the city repository. */
    suspend fun refreshGarde() = DirectoryCoroutine().refreshGarde(garde)

    /**
     * L'état UI de l'écran, recalculé à chaque changement de position.
     */
    val state: StateFlow<SanteUi> =
        locations.locationFlow
            .map { it.city }
            .distinctUntilChanged()
            .mapLatest { city ->
                val location = locations.locationFlow.first()
                // mapLatest cancels this work when a newer city arrives, so only the latest city's
                // result is emitted. The full location is read again here because the stream above
                // keeps only the city.
                searchNearby(garde.observeCity(city).first() as GardeState, directory.refreshProfiles(city), location, System.currentTimeMillis(), city)
            }
            // The garde server is asked for a fresh list when the city's garde has none now or to come.
            .onEach { DirectoryCoroutine().pollGarde(it, this) }
            .flowOn(Dispatchers.Default)
            .catch {
                // After this fallback is emitted the upstream has ended, so the state stays here
                // until collection restarts. Unlike the initial value, it reports the actual
                // permission.
                emit(
                    SanteUi(
                        locations.hasLocationPermission(),
                        "",
                        UserLocation.UNKNOWN,
                        GardeState(),
                        emptyList(),
                        emptyList(),
                        emptyList(),
                        false,
                        System.currentTimeMillis(),
                    )
                )
            }
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5_000),
                SanteUi(
                    true,
                    "",
                    UserLocation.UNKNOWN,
                    GardeState(),
                    emptyList(),
                    emptyList(),
                    emptyList(),
                    false,
                    System.currentTimeMillis(),
                ),
            )
}
