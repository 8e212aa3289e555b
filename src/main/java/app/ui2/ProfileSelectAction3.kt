/*
 * Turns a call into one of two view model actions, reading the profile id from profileState at the
 * moment of the call. Kinds 0 and 2 hand a new ProfileLoadCoroutine for that id to hf.f0_2.y. Kind
 * 1 and every other kind call saveLocation with it.
 */
package app.ui2

import app.profile.LocationSearchViewModel
import app.profile.ProfileDetailState
import app.profile.ProfileLoadCoroutine

class ProfileSelectAction3(
        val viewModel: LocationSearchViewModel,
        val profileState: z0.v0_2,
        val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // The cast needs profileState to hold a ProfileDetailState when invoked, not when
                // built, so the id always comes from the current value.
                val profileId = (profileState.value as ProfileDetailState).profileId
                val vm = viewModel
                hf.f0_2.y(androidx.lifecycle.q0_2.i(vm), null, ProfileLoadCoroutine(vm, profileId, null), 3)
            }

            1 -> {
                val profileId = (profileState.value as ProfileDetailState).profileId
                viewModel.saveLocation(profileId)
            }

            2 -> {
                val profileId = (profileState.value as ProfileDetailState).profileId
                val vm = viewModel
                hf.f0_2.y(androidx.lifecycle.q0_2.i(vm), null, ProfileLoadCoroutine(vm, profileId, null), 3)
            }

            else -> {
                val profileId = (profileState.value as ProfileDetailState).profileId
                viewModel.saveLocation(profileId)
            }
        }
        return Unit
    }
}
