/*
 * Launches one of two photo-picker launchers with the same request, chosen by count. The class is
 * itself a no-argument function, so it can be passed directly as a click handler.
 */
package app.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest

/** Ouvre le sélecteur de photos : sélection multiple si plusieurs, sélection unique si une seule. */
internal class AddPhotosAction(
    private val count: Int,
    private val galleryCropLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, *>,
    private val galleryPickerRequest: PickVisualMediaRequest,
    private val masonryGalleryLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, *>,
) : () -> Unit {
    override fun invoke() {
        // A count of zero or below matches neither branch and launches nothing.
        if (count > 1) {
            galleryCropLauncher.launch(galleryPickerRequest)
        } else if (count == 1) {
            masonryGalleryLauncher.launch(galleryPickerRequest)
        }
    }
}
