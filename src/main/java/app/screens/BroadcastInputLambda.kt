package app.screens

import app.engagement.ProfileTransform
import app.ui2.BroadcastUi
import app.ui2.DirectoryViewModel

/**
 * The target choices of the admin broadcast form (ContentRenderer kind 1), selected by [field]:
 * 0 the city (a blank city also clears the district), 1 the district typed under it (up to 60
 * characters), 2 the audience, 3 what a tap on the notification opens. The first three change who
 * receives the message, so the recipient count is fetched again; the link does not.
 */
class BroadcastInputLambda(
    @JvmField val viewModel: DirectoryViewModel,
    @JvmField val field: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val text = value as String
        @Suppress("UNCHECKED_CAST")
        when (field) {
            0 -> viewModel.updateFilter(ProfileTransform(text, 8) as (BroadcastUi) -> BroadcastUi, true)
            1 -> viewModel.updateFilter(ProfileTransform(text, 7) as (BroadcastUi) -> BroadcastUi, true)
            2 -> viewModel.updateFilter({ it.copy(audience = text) }, true)
            else -> viewModel.updateFilter({ it.copy(link = text) }, false)
        }
    }
}
