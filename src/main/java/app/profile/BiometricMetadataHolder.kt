package app.profile

import app.directory2.BoostAdminRepository
import app.directory2.GalleryAppeal
import kotlin.coroutines.Continuation

/**
 * Admin decision on a gallery appeal (DashboardViewModel2.reviewPhoto): approves or refuses the
 * photo, optionally teaching the AI [rule], then reloads the open appeals.
 */
class BiometricMetadataHolder(
    val viewModel: DashboardViewModel2,
    val appeal: GalleryAppeal,
    val approve: Boolean,
    val note: String,
    val rule: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val adminUid = BoostAdminRepository.currentAuth().currentUser?.uid.orEmpty()
        viewModel.gallery.decideAppeal(appeal, adminUid, approve, note, rule)
        DataLoadCoroutine(4, viewModel).invoke()
    }
}
