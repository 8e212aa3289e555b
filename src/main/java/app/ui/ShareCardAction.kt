package app.ui

import android.content.Context
import app.poster.CardData
import app.poster.CardSettings
import app.poster.RenderCardUri
import app.poster.ShareIntents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Génère l'image de la carte puis la partage avec un message de présentation.
 */
suspend fun shareCardAction(card: CardData, ctx: Context, campaignUrl: String, cardFolder: String, cardProfiles: CardSettings) {
    // Rendering runs on the IO dispatcher so the calling thread is not blocked while the image is
    // produced.
    val uri = withContext(Dispatchers.IO) { RenderCardUri(ctx, cardFolder, card, cardProfiles) }
    // Identification du contact : sous-titre et coordonnée (omise si masquée), sans les valeurs vides.
    val identite = listOf(card.subtitle, card.contactEmail.takeIf { !card.contactEmailIsSlogan } ?: "").filter { !it.isBlank() }.joinToString(", ")
    // A null uri throws here. When subtitle and email are both blank, the parentheses are left
    // out.
    ShareIntents.shareImageToWhatsapp(ctx, uri!!, "Envoyer la carte", "Voici la carte de ${card.name}${if (identite.isNotBlank()) " ($identite)" else ""} : $campaignUrl")
}
