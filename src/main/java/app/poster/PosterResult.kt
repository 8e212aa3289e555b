package app.poster

import android.net.Uri

/** Where a rendered poster went; [open] is the image to share or view. */
sealed class PosterResult {
    abstract val open: Uri
}

/** Saved in the gallery (Images › AnnuairePro242). */
class ShareSuccess(override val open: Uri) : PosterResult()

/** Not saved in the gallery (before Android 10): a private copy, to be sent or saved by the user. */
class ShareFailure(override val open: Uri) : PosterResult()
