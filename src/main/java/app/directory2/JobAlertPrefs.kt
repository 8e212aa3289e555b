/*
 * Holds a user's job-alert choices, with on and allCity true and empty lists by default, while the
 * companion supplies the fixed contract types and city names offered for selection.
 */
package app.directory2

/** Préférences d'alertes emploi : catégories (multi), villes (multi) et contrats (multi). */
data class JobAlertPrefs(
    val on: Boolean = true,
    val categories: List<String> = emptyList(),
    val cities: List<String> = emptyList(),
    val contracts: List<String> = emptyList(),
    val allCity: Boolean = true
) {
    companion object {
        val contractOptions = listOf("CDI", "CDD", "Stage", "Intérim", "Freelance")
        val cityOptions = listOf(
            "Brazzaville", "Pointe-Noire", "Dolisie", "Nkayi", "Ouesso", "Owando",
            "Oyo", "Impfondo", "Madingou", "Sibiti", "Djambala", "Kinkala", "Ewo", "Mossendjo"
        )
    }
}
