package app.screens

import app.ui2.BroadcastUi
import app.ui2.DirectoryViewModel

/**
 * Buttons of the admin broadcast form (ContentRenderer kind 1), selected by [kind]: 0 clears the
 * job filter (all trades again), which changes the recipients, so the count is fetched again;
 * 1 dismisses the message shown under the send button.
 */
class BroadcastActionLambda(
    @JvmField val viewModel: DirectoryViewModel,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            0 -> viewModel.updateFilter({ it.copy(category = null) }, true)
            else -> viewModel.updateFilter({ it.copy(message = null) }, false)
        }
    }
}
