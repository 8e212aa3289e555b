package app.directory2

/**
 * Result of a one-shot location lookup (LocationRepository.resolveCurrentLocation): one of the
 * three [JobState] instances, or [LocateSuccess] with the position found.
 */
abstract class JobStateBase {
    /** Message shown to the user for a lookup that did not succeed. */
    open fun describe(): String = when {
        this === JobState.loading -> "Autorisez l'accès à la localisation pour utiliser le GPS."
        this === JobState.initial -> "La localisation de l'appareil est désactivée."
        this === JobState.done -> "Position introuvable, réessayez ou choisissez votre quartier."
        else -> ""
    }
}
