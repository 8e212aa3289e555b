/*
 * Records a contact with a profile, but only when the discover screen state is neither loading nor
 * errored. In that case it raises interest in the selected profile, saves the tracker, and
 * launches two coroutines on the view model scope, one carrying the city and one an interest
 * summary. The number is handed back even when the screen is loading or errored.
 */
package app.ui2

import app.engagement.InterestTracker
import androidx.lifecycle.viewModelScope
import com.evletia.annuairepro242.data.model.Profile
import kotlinx.coroutines.launch
import app.profile.ContactCityTask
import app.profile.ContactInterestTask
import app.profile.DiscoverViewModel

/** Records a contact with [profile] in [viewModel], then passes the profile's
 *  phone number (kind 0) or WhatsApp number (other kinds) to [onResult]. */
internal class ProfileAction2(
    private val viewModel: DiscoverViewModel,
    private val profile: Profile,
    private val onResult: (String) -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val id = profile.id
                val city = profile.city
                val tracker = viewModel.interestTracker
                val state = viewModel.state
                // The state value is read separately for each check. If either flag is set, all
                // tracking is skipped but onResult below still runs.
                if (!state.value.isLoading && !state.value.hasError) {
                    val selected = state.value.selectedProfile
                    if (selected != null) {
                        // The score goes to the currently selected profile, which need not be
                        // [profile]. It also gets a current timestamp and is saved before the
                        // summary below.
                        tracker.addScore(selected, 5.0)
                        tracker.lastInteractions.put(selected.id, System.currentTimeMillis())
                        tracker.save()
                    }
                    // The summary is taken after the bump, so it already includes the +5.0.
                    val interests = InterestTracker.summarize(tracker)
                    // Both coroutines run concurrently with no order between them. This branch
                    // tags both tasks 0.
                    viewModel.viewModelScope.launch(block = ContactCityTask(0, id, city, null, viewModel))
                    viewModel.viewModelScope.launch(block = ContactInterestTask(0, id, interests, null, viewModel))
                }
                onResult(profile.phone)
            }
            else -> {
                val id = profile.id
                val city = profile.city
                val tracker = viewModel.interestTracker
                val state = viewModel.state
                if (!state.value.isLoading && !state.value.hasError) {
                    val selected = state.value.selectedProfile
                    if (selected != null) {
                        tracker.addScore(selected, 5.0)
                        tracker.lastInteractions.put(selected.id, System.currentTimeMillis())
                        tracker.save()
                    }
                    val interests = InterestTracker.summarize(tracker)
                    // This branch tags the city task 1 and the interest task 2. Apart from the
                    // number returned, that is the only difference between the branches.
                    viewModel.viewModelScope.launch(block = ContactCityTask(1, id, city, null, viewModel))
                    viewModel.viewModelScope.launch(block = ContactInterestTask(2, id, interests, null, viewModel))
                }
                onResult(profile.whatsapp)
            }
        }
    }
}
