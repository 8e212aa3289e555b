/*
 * Holds an import entry card's arguments so that invoking it with a composer runs Filter again for
 * kind 3; any other kind throws IllegalStateException, and a successful call returns Unit.
 */
package app.dravivio

import app.directory2.ImportEntry
import app.profile.JobsViewModel
import app.ui2.Filter

/** Restart block of an import entry card: kind 3 calls [Filter] with the captured arguments. */
class EntryCardRestart(
    @JvmField val report: ImportEntry,
    @JvmField val primaryText: String,
    @JvmField val secondaryText: String,
    @JvmField val viewModel: JobsViewModel,
    @JvmField val callback: () -> Unit,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            // The captured changed value gets its lowest bit set before it goes through J, so
            // changed 4 becomes 5.
            3 -> Filter(report, primaryText, secondaryText, viewModel, callback, composerArg as z0.f0_2, z0.p_2.J(changed or 1))
            else -> throw IllegalStateException("EntryCardRestart: no kind $kind")
        }
        return Unit
    }
}
