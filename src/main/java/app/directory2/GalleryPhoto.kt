package app.directory2

/**
 * contested and adminNote default to false and empty, so a photo with no dispute can leave them
 * out.
 */
data class GalleryPhoto(
    val slot: String,
    val url: String,
    val width: Int,
    val height: Int,
    /** Statut de modération de ce visuel. */
    val status: String,
    /** Motif de refus renseigné par l'admin. */
    val reason: String,
    /** Horodatage d'ajout (ms). */
    val addedAtMillis: Long,
    /** true si une contestation de rejet est en cours pour ce visuel. */
    val contested: Boolean = false,
    /** Explication saisie lors de la contestation. */
    val adminNote: String = "",
)
