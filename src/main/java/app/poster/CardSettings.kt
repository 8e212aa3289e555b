package app.poster

import android.graphics.Bitmap
import com.evletia.annuairepro242.data.model.Profile
import app.poster.ContactMethod as ContactType
import app.util2.AppUtils
import android.content.Context

/**
 * Réglages de génération de la carte de visite. Champs vides = déduits du profil.
 */
data class CardSettings(
    val theme: CardTheme,
    val name: String,
    val title: String,
    val company: String,
    val address: String,
    val slogan: String,
    val showPhone: Boolean,
    val showWhatsapp: Boolean,
    val showEmail: Boolean,
    val showSite: Boolean,
    val showPhoto: Boolean,
    val visible: Boolean,
    /** Non utilisé par la carte de visite. */
    val showCount: Boolean
) {

    /**
     * Construit le contenu de la fiche à partir du profil + des réglages.
     * @param bitmap  photo, écartée si « photo » décochée.
     * @param qrText  texte à encoder dans le QR code.
     */
    fun toCardContent(p: Profile, bitmap: Bitmap?, qrText: String): CardData {
        // Rangées de contact dans l'ordre téléphone · WhatsApp · courriel · site · adresse.
        val lines = buildList<CardLine> {
            // A checked contact is still skipped when the profile value is blank; phone numbers
            // are reformatted, not copied as typed.
            if (showPhone && !p.phone.isBlank()) {
                add(CardLine(ContactType.PHONE, PosterRenderer.formatPhoneNumber(p.phone)))
            }
            if (showWhatsapp && !p.whatsapp.isBlank()) {
                add(CardLine(ContactType.WHATSAPP, PosterRenderer.formatPhoneNumber(p.whatsapp)))
            }
            if (showEmail && !p.effectiveEmail.isBlank()) {
                val email = p.effectiveEmail.trim()
                add(CardLine(ContactType.EMAIL, email))
            }
            if (showSite && !p.siteWeb.isBlank()) {
                var site = p.siteWeb.trim()
                site = site.removePrefix("https://")
                site = site.removePrefix("http://")
                site = site.removeSuffix("/")
                add(CardLine(ContactType.SITE, site))
            }
            // A typed address replaces the profile location; if it is blank, "district, city" is
            // used instead.
            val adresse = address.ifBlank { locationFrom(p) }
            if (!adresse.isBlank()) {
                add(CardLine(ContactType.ADDRESS, adresse))
            }
        }

        // Société, ou à défaut le slogan entre guillemets.
        val socRaw = company.trim()

        // If company and slogan are both blank, company is the empty string and companyIsSlogan is
        // false.
        return CardData(
            name = name.ifBlank { p.name }.trim(),
            title = title.ifBlank { ShareIntents.primaryCategory(p) }.trim(),
            company = (if (socRaw.isBlank()) slogan.trim().ifBlank { null }?.let {
                // "Toujours là" becomes "« Toujours là »". Only the opening guillemet is checked
                // before wrapping.
                if (!it.startsWith("\u00AB")) "\u00AB $it \u00BB" else it
            } else socRaw).orEmpty(),
            companyIsSlogan = socRaw.isBlank() && !slogan.isBlank(),
            lines = lines,
            initials = p.initials,
            photo = if (showPhoto) bitmap else null,
            qrText = qrText
        )
    }

    /** Réglages sérialisés, textes coupés à 80 caractères. */
    fun toMap(): Map<String, Any> {
        // The keys "showWa" and "showMail" differ from the property names. Texts are trimmed
        // before being cut, so 80 counts visible characters.
        return mapOf(
            "visible" to visible,
            "theme" to theme.name,
            "name" to name.trim().take(80),
            "title" to title.trim().take(80),
            "company" to company.trim().take(80),
            "address" to address.trim().take(80),
            "slogan" to slogan.trim().take(80),
            "showPhone" to showPhone,
            "showWa" to showWhatsapp,
            "showMail" to showEmail,
            "showSite" to showSite,
            "showPhoto" to showPhoto,
            "showCount" to showCount
        )
    }

    /** Stores these settings in the per-profile preferences ("carte_visite"). */
    fun save(ctx: Context, profileId: String) = AppUtils.saveCardSettings(ctx, profileId, this)

    /** Address shown when none is typed: « district, city » of the profile. */
    fun defaultAddress(p: Profile): String = locationFrom(p)

    // Other names the screens use for the same flags (the map keys "showWa" / "showMail").
    val showWa: Boolean get() = showWhatsapp
    val showMail: Boolean get() = showEmail
    val showWebsite: Boolean get() = showSite
    /** "Visible": the card is published on the profile. */
    val showOnProfile: Boolean get() = visible
    val showContactCount: Boolean get() = showCount
    val tagline: String get() = title
    val showSpecialties: Boolean get() = visible
    val showStats: Boolean get() = showCount

    companion object {
        /** « district, city », ou seul l'élément renseigné. */
        fun locationFrom(p: Profile): String {
            // Each part is trimmed first. A blank district with city "X" gives "X"; both blank
            // give "".
            return listOf(p.district.trim(), p.city.trim())
                .filter { !it.isBlank() }.joinToString(", ")
        }
    }
}
