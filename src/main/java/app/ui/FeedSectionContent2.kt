package app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.database.UserLocation
import app.engagement.EngagementStore
import app.profile.LocationUiState
import com.evletia.annuairepro242.data.model.Profile

/**
 * The home rails drawn by the section items of FeedSectionContent.kt, chosen by kind: 1 "Pour
 * vous" (forYouSectionItem), 2 "Parce que vous avez cherché" (searchSectionItem), 0 "Nouveaux"
 * (newOnDirectorySectionItem).
 */
@Suppress("UNCHECKED_CAST")
class FeedSectionContent private constructor(
    private val kind: Int,
    private val source: Any?,
    private val onProfileClick: (Any?) -> Unit,
    private val onContact: (Any?) -> Unit,
    private val locationState: MutableState<Any?>?,
    private val profiles: State<*>,
    private val user: UserLocation,
    private val acceptedIds: Set<*>,
) : @Composable (LazyItemScope) -> Unit {

    /** "Pour vous" (kind 1) from the engagement store, or "because" (kind 2) from the query. */
    constructor(
        source: Any,
        onProfileClick: (Any?) -> Unit,
        onContact: (Any?) -> Unit,
        profiles: State<*>,
        user: UserLocation,
        acceptedIds: Set<*>,
        kind: Int,
    ) : this(kind, source, onProfileClick, onContact, null, profiles, user, acceptedIds)

    /** "Nouveaux" (kind 0), titled after the manual district of the location state. */
    constructor(
        onProfileClick: (Any?) -> Unit,
        onContact: (Any?) -> Unit,
        locationState: MutableState<Any?>,
        profiles: State<*>,
        user: UserLocation,
        acceptedIds: Set<*>,
    ) : this(0, null, onProfileClick, onContact, locationState, profiles, user, acceptedIds)

    /** Function3's erased entry, which the Compose compiler leaves out here (see composableEntry). */

    fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = composableEntry(composer) { invoke(scope as LazyItemScope) }


    @Composable
    override fun invoke(scope: LazyItemScope) {
        val list = profiles as State<List<Profile>>
        val ids = acceptedIds as Set<String>
        val content = when (kind) {
            1 -> forYouSectionItem(source as EngagementStore, onProfileClick, onContact, list, user, ids)
            2 -> searchSectionItem(source as String, onProfileClick, onContact, list, user, ids)
            else -> newOnDirectorySectionItem(
                onProfileClick, onContact, locationState as MutableState<LocationUiState>, list, user, ids,
            )
        }
        scope.content()
    }
}
