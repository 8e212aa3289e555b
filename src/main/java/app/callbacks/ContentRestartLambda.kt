package app.callbacks

import app.ui2.DetailCard
import app.ui2.InfoSection

/**
 * Restart block of the report sheet's frames: kind 3 calls [InfoSection], kind 4 [DetailCard],
 * with the captured content.
 */
class ContentRestartLambda(
    @JvmField val composable: j1.f_2,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as z0.f0_2
        when (kind) {
            3 -> InfoSection(composable, composer, z0.p_2.J(changed or 1))
            4 -> DetailCard(composable, composer, z0.p_2.J(changed or 1))
            else -> throw IllegalStateException("ContentRestartLambda: no kind $kind")
        }
        return Unit
    }
}
