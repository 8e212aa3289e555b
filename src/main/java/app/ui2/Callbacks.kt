package app.ui2

import app.directory2.AdminReport

/**
 * Click actions that hand a value of [arg] to [callback], selected by [kind]. Kind 28 is the
 * "Voir la fiche" button of a report card (CardContent kind 0): it opens the reported profile by
 * handing its id to the open callback.
 */
class Callbacks(
    @JvmField val kind: Int,
    @JvmField val callback: (Any?) -> Any?,
    @JvmField val arg: Any?,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // The id is read when the button is tapped, not when the action is built.
            28 -> callback((arg as AdminReport).profileId)
            else -> callback(arg)
        }
    }
}
