package app.directory2

/** Résultat d'un contrôle IA d'image. */
data class AiVerdict(
    val verdict: String,
    val reason: String,
)
