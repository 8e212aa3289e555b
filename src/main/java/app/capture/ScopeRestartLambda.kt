/*
 * Replays a composable call on recomposition. The composer and flags are passed with the three
 * captured values to the screen that kind selects, and an unknown kind throws
 * IllegalStateException.
 */
package app.capture

import app.directory2.ImportEntry
import app.directory2.ProfileRequest
import app.profile.JobsViewModel
import app.ui2.ReportDetails
import app.ui2.ReportSheet

/**
 * Restart blocks with three captured arguments: kind 9 calls [ReportSheet] (request, view model,
 * onOpenProfile), kind 10 [ReportDetails] (entry, onDismiss, onSave).
 */
@Suppress("UNCHECKED_CAST")
class ScopeRestartLambda(
    @JvmField val changed: Int,
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as z0.f0_2
        // changedArg is never read. The flags come only from the captured changed value with its
        // lowest bit set, so changed 0 reaches z0.p_2.J as 1.
        val flags = z0.p_2.J(changed or 1)
        when (kind) {
            9 -> ReportSheet(first as ProfileRequest, second as JobsViewModel, third as (String) -> Unit, composer, flags)
            10 -> ReportDetails(first as ImportEntry, second as () -> Unit, third as (String) -> Unit, composer, flags)
            else -> throw IllegalStateException("ScopeRestartLambda: no kind $kind")
        }
        return Unit
    }
}
