package app.theme

/**
 * A no-argument callback that hands its selector to onAction: the admin list builds one with
 * selector 8 for its "more" action and one with 9 for the action of the empty list, both on the
 * same onAction handler.
 */
class CallbackLambda(
    private val onAction: (Any?) -> Unit,
    private val selector: Int,
) : () -> Unit {
    override fun invoke() {
        onAction(selector)
    }
}
