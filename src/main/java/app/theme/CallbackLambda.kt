package app.theme

/**
 * A no-argument callback on onAction for the home's trades panel: selector 8 is its "more" link,
 * which hands on "categories" (the whole directory), and 9 the action of the empty list, which
 * hands on its selector.
 */
class CallbackLambda(
    private val onAction: (Any?) -> Unit,
    private val selector: Int,
) : () -> Unit {
    override fun invoke() {
        onAction(if (selector == 8) "categories" else selector)
    }
}
