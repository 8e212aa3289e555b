/*
 * Turns each typed string into an EntryEdit for the entry at position and passes it to the view
 * model's updateState; kind only changes the number given to TextFieldEdit.
 */
package app.ui2

import app.profile.DashboardViewModel2
import edits.TextFieldEdit

/**
 * Text change handler that applies the typed value to the entry at [position].
 */
class ClickCallbackFactory(
    val scope: DashboardViewModel2,
    val position: Int,
    val kind: Int,
) : (String) -> Unit {
    override fun invoke(value: String) {
        // Kind 0 passes 11 and every other kind passes 10; position and the trailing 0 are the
        // same in both branches.
        when (kind) {
            0 -> {
                val edit = TextFieldEdit(value, 11)
                val entryEdit = EntryEdit(position, edit, 0)
                scope.updateState(entryEdit)
            }
            else -> {
                val edit = TextFieldEdit(value, 10)
                val entryEdit = EntryEdit(position, edit, 0)
                scope.updateState(entryEdit)
            }
        }
    }
}
