/*
 * Turns one argument into a call on a view model held as the receiver of a bound function
 * reference, with variant choosing both the receiver type and the action. The constructor passes
 * arity, receiver, owner, name, signature and flags unchanged to the superclass; only variant is
 * read here. Variants 0 to 8 edit the listing form's uiState or launch coroutines in its
 * viewModelScope, 9 to 15 call location view models, 16 to 21 the inbox, 22 to 24 dispatch
 * intents, 25 to 28 reach job alerts and profile creation, and any other value starts a search on
 * the phone-auth view model.
 */
package app.ui2

import app.core.LaunchedBlock
import app.engagement.ExposureTracker
import app.engagement.InboxItem
import app.engagement.ProfileTransform
import androidx.lifecycle.viewModelScope
import app.ui.screen.CoroutineLauncher
import app.profile.CreateProfileViewModel
import app.profile.EditProfileUiState
import app.profile.ListingFormViewModel
import app.profile.LocationSearchViewModel
import app.profile.LocationViewModel
import app.profile.PhoneAuthViewModel
import app.profile.StatusToggleCoroutine
import app.profile.ViewModelAction
import app.profile.ViewModelTask
import o9.ColorTokens
import app.parcel.creators.SearchRequest
import java.util.Locale

/** Bound method reference that forwards its single argument to one of several view-model actions, chosen by [variant]. */
class ViewModelActionAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val variant: Int,
) : kotlin.jvm.internal.j_2(arity, flags, owner, receiver, name, signature), (Any?) -> Unit {
    /**
     * Each branch casts both the argument and the receiver, so a value or receiver of another type
     * throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                // The rating is ignored when no profile is loaded or a submission is already
                // running.
                val id = (value as Number).toInt()
                val vm = this.receiver as ListingFormViewModel
                val state = vm.uiState
                if (vm.profileId.isBlank()) return
                if ((state.value as EditProfileUiState).isSubmitting) return
                // The value is passed through ColorTokens.clamp with bounds 0 and 100 before being
                // sent.
                val ratting = ColorTokens.clamp(id, 0, 100)
                // isSubmitting is set before the launch, so a second call while the coroutine runs
                // returns at the check above.
                state.value = (state.value as EditProfileUiState).copy(
                    isSubmitting = true
                )
                CoroutineLauncher.launch(
                    vm.viewModelScope,
                    null,
                    LaunchedBlock(vm, ratting, null, 2),
                    3
                )
                return
            }
            1 -> {
                val link = value as String
                val vm = this.receiver as ListingFormViewModel
                val state = vm.uiState
                // Removes every skill exactly equal to the argument; a case difference leaves the
                // entry in place.
                state.value = (state.value as EditProfileUiState).copy(skills = (state.value as EditProfileUiState).skills.filter { it != link })
                return
            }
            2 -> {
                val active = value as Boolean
                val vm = this.receiver as ListingFormViewModel
                if (vm.profileId.isBlank()) return
                // Variants 2 and 3 differ only in the selector, 0 or 1, given to
                // StatusToggleCoroutine; both do nothing without a profile id.
                CoroutineLauncher.launch(vm.viewModelScope, null, StatusToggleCoroutine(vm, active, null, 0), 3)
                return
            }
            3 -> {
                val active = value as Boolean
                val vm = this.receiver as ListingFormViewModel
                if (vm.profileId.isBlank()) return
                CoroutineLauncher.launch(vm.viewModelScope, null, StatusToggleCoroutine(vm, active, null, 1), 3)
                return
            }
            4 -> {
                val item = value as OfferEdit
                val vm = this.receiver as ListingFormViewModel
                val state = vm.uiState
                // Appended without a duplicate check, while variant 5 removes every friend whose
                // id matches.
                state.value = (state.value as EditProfileUiState).copy(friends = (state.value as EditProfileUiState).friends + item)
                return
            }
            5 -> {
                val id = value as String
                val vm = this.receiver as ListingFormViewModel
                val state = vm.uiState
                state.value = (state.value as EditProfileUiState).copy(friends = (state.value as EditProfileUiState).friends.filterNot { it.id == id })
                return
            }
            6 -> {
                val room = value as String
                val state = (this.receiver as ListingFormViewModel).uiState
                // The slot is stored trimmed, blank input is ignored, the list stops at 10, and
                // duplicates are found ignoring case: with "Lundi 10h" stored, " lundi 10h " trims
                // to "lundi 10h", matches and changes nothing.
                val slot = room.trim()
                if (slot.isBlank()) return
                val pendingInterviews = (state.value as EditProfileUiState).pendingInterviews
                if (pendingInterviews.size >= 10) return
                if (pendingInterviews.any { it.equals(slot, ignoreCase = true) }) return
                val added = pendingInterviews + slot
                state.value = (state.value as EditProfileUiState).copy(
                    pendingInterviews = added
                )
                return
            }
            7 -> {
                val link = value as String
                val vm = this.receiver as ListingFormViewModel
                val state = vm.uiState
                // Removal needs the exact stored text, which variant 6 saved trimmed.
                state.value = (state.value as EditProfileUiState).copy(pendingInterviews = (state.value as EditProfileUiState).pendingInterviews.filter { it != link })
                return
            }
            8 -> {
                val query = value as String
                val state = (this.receiver as ListingFormViewModel).uiState
                // Skills added here are stored in lowercase: " Plomberie " becomes "plomberie".
                // The same limit of 10 and case-insensitive duplicate check apply.
                val skill = query.trim().lowercase(Locale.ROOT)
                if (skill.isBlank()) return
                val pendingJobs = (state.value as EditProfileUiState).skills
                if (pendingJobs.size >= 10) return
                if (pendingJobs.any { it.equals(skill, ignoreCase = true) }) return
                val added = pendingJobs + skill
                // The added skill is also dropped from suggestedSkills, ignoring case, so it stops
                // being offered.
                state.value = (state.value as EditProfileUiState).copy(
                    skills = added,
                    suggestedSkills = (state.value as EditProfileUiState).suggestedSkills.filterNot { it.equals(skill, ignoreCase = true) }
                )
                return
            }
            9 -> {
                val query = value as String
                val vm = this.receiver as LocationViewModel
                // The exposure is recorded under the text prefixed with "ad:".
                ExposureTracker.record(vm.store, "ad:" + query)
                return
            }
            10 -> {
                val address = value as String
                (this.receiver as LocationViewModel).selectAddress(address)
                return
            }
            // Variants 11 and 15 both call saveLocation, and 12 and 14 both call setCity.
            11 -> {
                val address = value as String
                (this.receiver as LocationSearchViewModel).saveLocation(address)
                return
            }
            12 -> {
                val city = value as String
                (this.receiver as LocationSearchViewModel).setCity(city)
                return
            }
            13 -> {
                val isLoading = value as Boolean
                (this.receiver as LocationSearchViewModel).setLoading(isLoading)
                return
            }
            14 -> {
                val city = value as String
                (this.receiver as LocationSearchViewModel).setCity(city)
                return
            }
            15 -> {
                val address = value as String
                (this.receiver as LocationSearchViewModel).saveLocation(address)
                return
            }
            // Variants 16, 18 and 20 all hide the item, and 17, 19 and 21 all unfollow it.
            16 -> {
                val item = value as InboxItem
                (this.receiver as InboxViewModel).hideItem(item)
                return
            }
            17 -> {
                val item = value as InboxItem
                (this.receiver as InboxViewModel).unfollowItem(item)
                return
            }
            18 -> {
                val item = value as InboxItem
                (this.receiver as InboxViewModel).hideItem(item)
                return
            }
            19 -> {
                val item = value as InboxItem
                (this.receiver as InboxViewModel).unfollowItem(item)
                return
            }
            20 -> {
                val item = value as InboxItem
                (this.receiver as InboxViewModel).hideItem(item)
                return
            }
            21 -> {
                val item = value as InboxItem
                (this.receiver as InboxViewModel).unfollowItem(item)
                return
            }
            22 -> {
                val checked = value as Boolean
                val vm = this.receiver as IntentViewModel
                // Variants 22 and 23 send the same checked value wrapped in BooleanAction with
                // tags 2 and 3.
                vm.dispatch(BooleanAction(2, checked))
                return
            }
            23 -> {
                val checked = value as Boolean
                val vm = this.receiver as IntentViewModel
                vm.dispatch(BooleanAction(3, checked))
                return
            }
            24 -> {
                val query = value as String
                val vm = this.receiver as IntentViewModel
                vm.dispatch(ProfileTransform(query, 15))
                return
            }
            25 -> {
                val query = value as String
                (this.receiver as JobAlertsViewModel).setQuery(query)
                return
            }
            26 -> {
                val active = value as Boolean
                (this.receiver as CreateProfileViewModel).setActive(active)
                return
            }
            27 -> {
                val category = value as String
                val vm = this.receiver as CreateProfileViewModel
                val job = vm.currentItem
                // Nothing is launched when no current item is set; this branch uses vm.scope
                // rather than viewModelScope.
                if (job != null) {
                    CoroutineLauncher.launch(
                        vm.scope,
                        null,
                        ViewModelAction(vm, category, job, null, 17),
                        3
                    )
                }
                return
            }
            28 -> {
                val message = value as String
                (this.receiver as CreateProfileViewModel).showError(message)
                return
            }
            else -> {
                // Every variant not matched above, including negative ones, lands here and
                // launches a search built from the text.
                val q = value as String
                val vm = this.receiver as PhoneAuthViewModel
                CoroutineLauncher.launch(
                    vm.viewModelScope,
                    null,
                    ViewModelTask(
                        vm,
                        SearchRequest(q, null),
                        null,
                        6
                    ),
                    3
                )
                return
            }
        }
    }
}
