/*
 * A no-argument callback that builds a ProfileTransform from the stored id and passes it to
 * viewModel.updateState, cast to a JobAlertPrefs transform.
 */
package app.ui2

import app.engagement.ProfileTransform
import app.directory2.JobAlertPrefs

class ItemActionLambda(val viewModel: JobAlertsViewModel2, val id: String, val kind: Int) : Function0<Unit> {
    override fun invoke() {
        // kind 0 selects code 17, kind 1 selects 16 and any other value selects 15; the code goes
        // to ProfileTransform unchanged.
        when (this.kind) {
            0 -> this.viewModel.updateState(ProfileTransform(this.id, 17) as (JobAlertPrefs) -> JobAlertPrefs)
            1 -> this.viewModel.updateState(ProfileTransform(this.id, 16) as (JobAlertPrefs) -> JobAlertPrefs)
            else -> this.viewModel.updateState(ProfileTransform(this.id, 15) as (JobAlertPrefs) -> JobAlertPrefs)
        }
    }
}
