package app.ui2

import app.ui.composableEntry
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.database.UserLocation
import com.evletia.annuairepro242.data.model.Profile

/** The home "Vos favoris" rail (kind 7): the favourite profiles of the city feed. */
@Suppress("UNCHECKED_CAST")
class SectionLambda3(
    private val onProfileClick: (Any?) -> Unit,
    private val onContact: (Any?) -> Unit,
    private val favoritesState: MutableState<Any?>,
    private val user: UserLocation,
    private val acceptedIds: Set<*>,
    private val kind: Int,
) : @Composable (Any) -> Unit {
    /** Function3's erased entry, which the Compose compiler leaves out here (see composableEntry). */
    fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = composableEntry(composer) { invoke(scope!!) }

    @Composable
    override fun invoke(scope: Any) {
        val cards = (favoritesState.value as List<Profile>).map { toGridCard(user, acceptedIds as Set<String>, it) }
        FeedSectionHeader("Vos favoris", cards, onProfileClick, onContact)
    }
}
