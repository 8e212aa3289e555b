package app.backpress

/** Opens the gallery for the offer's capture: the picture that the AI reads into the form. */
fun interface OfferCaptureLauncher {
    fun pickGallery()
}
