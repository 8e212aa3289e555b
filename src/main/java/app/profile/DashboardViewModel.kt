/*
 * Exposes the Guard screen as a StateFlow built from the data of the current city and the live
 * location.
 */
package app.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.UserLocation
import app.directory2.CityRepository
import app.directory2.GardeState
import app.directory2.LocationRepository
import app.offline.SuspendTask
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * State of the Guard screen, rebuilt from the repository whenever the
 * user's location changes.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class DashboardViewModel(
    val repo: CityRepository,
    locations: LocationRepository,
) : ViewModel() {

    /**
     * The city stream restarts only when the city actually changes, and flatMapLatest cancels the
     * previous city's observation. Plain position updates still reach the state through the
     * second, raw location flow. Sharing stops five seconds after the last collector leaves. Until
     * the first value arrives, collectors see an empty GardeState with UserLocation.UNKNOWN.
     */
    val state: StateFlow<GardeUi> = combine(
        locations.locationFlow
            .map { it.city }
            .distinctUntilChanged()
            .flatMapLatest { city -> repo.observeCity(city) },
        locations.locationFlow,
        SuspendTask(3, null, 1) as suspend (Any?, UserLocation) -> GardeUi)
                .stateIn(
                    viewModelScope,
                    SharingStarted.WhileSubscribed(5_000),
                    GardeUi(GardeState(), emptyList(), UserLocation.UNKNOWN),
                )

}
