/*
 * Holds the strings for the WhatsApp sign-in flow. The companion offers two ready instances:
 * welcome sets only title and subtitle, while changeNumber also overrides step3, doneStep and
 * openLabel. Both keep the default step1.
 */
package app.ui

/** Textes du parcours WhatsApp, une instance par mode. */
data class WaTexts(
    val title: String, val subtitle: String,
    val step1: String = "WhatsApp s'ouvre avec un message déjà écrit",
    val step3: String = "Revenez ici : c'est fait",
    val doneStep: String = "Ouverture de votre espace",
    val openLabel: String = "Ouvrir mon espace",
) {
    companion object {
        val welcome = WaTexts(
            "Bienvenue sur\nAnnuaire Pro 242",
            "Connectez-vous en quelques secondes avec votre WhatsApp.",
        )
        val changeNumber = WaTexts(
            "Changer de numéro",
            "Confirmez votre nouveau numéro depuis son WhatsApp.",
            step3 = "Revenez ici : le numéro est changé",
            doneStep = "Mise à jour de votre compte",
            openLabel = "Retour à mon espace",
        )
    }
}
