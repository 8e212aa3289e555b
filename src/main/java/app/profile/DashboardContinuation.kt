/*
 * Runs one of six location jobs for the owning LocationSearchViewModel, with the integer action
 * choosing the job. Each branch calls the owner's locationRepository, then copies
 * owner.mutableState with new flags, so the view model's state carries the outcome. The scope
 * passed to invoke is never used, so the work runs in whichever coroutine launched this object.
 * Action 1 suspends while it collects locationFlow. Every action outside 0 to 4 falls through to
 * the refusal branch.
 */
package app.profile

import app.directory2.LocateSuccess
import app.engagement.SuspendDispatcher
import com.evletia.annuairepro242.data.local.entity.LocationChoice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** Background tasks of [LocationSearchViewModel]; [action] selects which one runs. */
class DashboardContinuation(
    val owner: LocationSearchViewModel,
    val action: Int,
) : suspend (CoroutineScope) -> Unit {
    /** The form the click actions launch: owner, completion, action. */
    constructor(owner: LocationSearchViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?, action: Int) : this(owner, action)

    override suspend fun invoke(
        scope: CoroutineScope,
    ) {
        when (action) {
            // Raises the geopoint sheet only when the repository reports it not dismissed;
            // otherwise the state is left as it was.
            0 -> {
                val dismissed = owner.locationRepository.isGeopointSheetDismissed()
                if (!dismissed) owner.mutableState.update {
                    it.copy(
                        showGeopointSheet = true,
                    )
                }
            }

            1 -> {
                // Each emitted location goes to a SuspendDispatcher built with the owner and 10,
                // and this coroutine stays suspended for as long as the collection runs.
                owner.locationRepository.locationFlow.collect(SuspendDispatcher(owner, 10))
            }

            2 -> {
                // The dismissal is written through the DAO before the sheet is hidden in state.
                owner.locationRepository.database.locationDao().dismissGeopointSheet()
                owner.mutableState.update {
                    it.copy(
                        showGeopointSheet = false
                    )
                }
            }

            3 -> {
                // The loading flag is set and any earlier error cleared before the lookup, so the
                // screen shows progress rather than a stale message.
                owner.mutableState.update {
                    it.copy(
                        isLoadingGps = true,
                        gpsError = null
                    )
                }
                val res = owner.locationRepository.resolveCurrentLocation()
                // On success the bottom sheet closes. On any other result the sheet stays open and
                // gpsError holds res.describe().
                if (res is LocateSuccess) {
                    owner.mutableState.update {
                        it.copy(
                            showBottomSheet = false,
                            isLoadingGps = false
                        )
                    }
                } else {
                    owner.mutableState.update {
                        it.copy(
                            isLoadingGps = false,
                            gpsError = res.describe()
                        )
                    }
                }
            }

            4 -> {
                // LATER is saved and the sheet closed, but unlike the refusal branch the state's
                // choice field is left unchanged.
                owner.locationRepository.saveChoice(LocationChoice.LATER)
                owner.mutableState.update {
                    it.copy(
                        showBottomSheet = false
                    )
                }
            }

            else -> {
                // Covers action 5 and any other value. REFUSED is stored and also copied into the
                // state's choice.
                owner.locationRepository.saveChoice(LocationChoice.REFUSED)
                owner.mutableState.update {
                    it.copy(
                        showBottomSheet = false,
                        choice = LocationChoice.REFUSED
                    )
                }
            }
        }
    }
}
