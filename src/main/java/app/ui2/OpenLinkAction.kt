/*
 * Forwards a link-open request to the profile view model: cases 0 and 2 launch without validation,
 * and every other index goes through tryOpenLink.
 */
package app.ui2

import app.profile.CreateProfileViewModel

class OpenLinkAction(
    private val caseIndex: Int,
    private val controller: CreateProfileViewModel,
    private val open: (String) -> Unit,
) {
    operator fun invoke() {
        when (caseIndex) {
            0 -> controller.launchLink(open, withValidation = false)
            1 -> controller.tryOpenLink(open)
            2 -> controller.launchLink(open, withValidation = false)
            else -> controller.tryOpenLink(open)
        }
    }
}
