package app.ui2

import androidx.compose.runtime.MutableState
import app.directory2.PhotoModeration
import app.profile.DashboardViewModel2
import com.google.firebase.auth.FirebaseAuth

/**
 * The admin's decision on a removed photo, with the note typed in [note]: [kind] 0 puts the photo
 * back on the listing, 1 confirms its removal. The moderation list is reloaded afterwards.
 */
class FeedAction(
    val viewModel: DashboardViewModel2,
    val photo: PhotoModeration,
    val note: MutableState<Any?>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val uid = FirebaseAuth.getInstance().currentUser?.uid.orEmpty()
        val text = (note.value as String?).orEmpty().trim()
        when (kind) {
            0 -> viewModel.runWithMessage("Photo rétablie sur la fiche.") {
                viewModel.moderation.restoreContent(photo, uid, text)
                viewModel.loadModerations()
            }
            else -> viewModel.runWithMessage("Retrait confirmé.") {
                viewModel.moderation.upholdReport(photo, uid, text)
                viewModel.loadModerations()
            }
        }
    }
}
