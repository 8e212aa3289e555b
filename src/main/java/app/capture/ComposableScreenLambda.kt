package app.capture

import app.profile.JobsViewModel
import app.ui2.ProfileRoute

/**
 * Restart block of the import screen: recomposition calls [ProfileRoute] again with the captured
 * arguments. Kind 21 is the only kind the app builds (ReportScreensKt.ProfileRoute).
 */
class ComposableScreenLambda(
    @JvmField val onOpenProfile: (String) -> Unit,
    @JvmField val viewModel: JobsViewModel?,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            21 -> ProfileRoute(onOpenProfile, viewModel, composerArg as z0.f0_2, z0.p_2.J(changed or 1))
            else -> throw IllegalStateException("ComposableScreenLambda: no kind $kind")
        }
        return Unit
    }
}
