package app.ui

/** Textes de l'écran de réussite WhatsApp. */
data class WaSuccessTexts(
    val title: String, val subtitle: String, val note: String?,
)
