package app.ui2

import app.engagement.ProfileTransform

/**
 * Kind 0, 1 and any other value dispatch ProfileTransform codes 17, 16 and 15 for the same id.
 */
class ItemActionLambda(val viewModel: ActionSink, val id: String, val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (this.kind) {
            0 -> this.viewModel.dispatch(ProfileTransform(this.id, 17))
            1 -> this.viewModel.dispatch(ProfileTransform(this.id, 16))
            else -> this.viewModel.dispatch(ProfileTransform(this.id, 15))
        }
    }
}
