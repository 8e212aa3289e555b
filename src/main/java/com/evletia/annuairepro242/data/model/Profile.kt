package com.evletia.annuairepro242.data.model

import com.google.firebase.Timestamp
import com.google.firebase.firestore.PropertyName
import app.util.isValidUrl
import java.util.Calendar
import java.util.Date

data class Profile(
    val id: String = "",
    val type: String = "",
    val name: String = "",
    val categories: List<String> = emptyList(),
    val tags: List<String> = emptyList(),
    val description: String = "",
    val bio: String = "",
    val district: String = "",
    val city: String = "",
    val phone: String = "",
    val whatsapp: String = "",
    val email: String = "",
    val siteWeb: String = "",
    val geopoint: com.google.firebase.firestore.GeoPoint? = null,
    @get:PropertyName("isVerified") val isVerified: Boolean = false,
    @get:PropertyName("isSponsored") val isSponsored: Boolean = false,
    @get:PropertyName("isHidden") val isHidden: Boolean = false,
    val profileStatus: String = "admin_created",
    val compositeScore: Long = 0,
    val totalCalls: Long = 0,
    val totalWA: Long = 0,
    val totalViews: Long = 0,
    val sponsorExpiresAt: Timestamp? = null,
    val lastSponsorDate: String = "",   // YYYY-MM-DD de la dernière activation par vidéo
    val ownerId: String = "",
    val photoUrl: String = "",
    val googleEmail: String = "",
    val googlePhotoUrl: String = "",
    val coverUrl: String = "",
    val coverPos: Int = 50,
    @get:PropertyName("isAvailableNow") val isAvailableNow: Boolean = false,
    val rating: Float = 0f,
    val reviewCount: Int = 0,
    val horaires: List<Horaire> = emptyList(),
    @get:PropertyName("isRecruiting") val isRecruiting: Boolean = false,
    val offres: List<OffreEmploi> = emptyList(),
    // Compteurs de stats
    val totalMails: Long = 0,     // clics mailto:
    val totalSiteClicks: Long = 0, // clics bouton site web
    val secteur: String = "",
    // Fenêtres de garde à venir
    val gardeNext: List<GardeWindow> = emptyList(),
    // Horaires officiels (voir officialHours)
    val pharmacyHours: String = "",
    val dpmId: String = "",
    // Drapeaux de canal de contact — vide par défaut
    val contactFlags: String = "",
    // Description courte
    val shortDescription: String = "",
    // Carte signalétique — null = carte non créée
    val card: Map<String, Any>? = null,
    /** "district, city" as the admin edit writes it (SaveProfileCoroutine). */
    val cityDistrict: String = "",
    // Date de création
    val createdAt: Timestamp? = null
) {
    // URL de couverture seulement si elle est valide, sinon vide
    val safeCoverUrl: String get() = coverUrl.takeIf { it.isValidUrl() } ?: ""

    val effectivePhotoUrl: String get() = when {
        // Only photoUrl must pass isValidUrl; googlePhotoUrl just has to be non-blank.
        photoUrl.isValidUrl()       -> photoUrl
        googlePhotoUrl.isNotBlank() -> googlePhotoUrl
        else                        -> ""
    }

    // Vrai si la fiche a une photo propre ou une photo Google
    val hasPhoto: Boolean get() = photoUrl.isNotBlank() || googlePhotoUrl.isNotBlank()

    // Initiales pour l'avatar de la carte de résultat
    val initials: String get() = name.split(" ")
        .take(2)
        .joinToString("") { it.take(1).uppercase() }

    // The Google email wins whenever it is non-blank.
    val effectiveEmail: String get() = googleEmail.ifBlank { email }

    // A null expiry counts as inactive even when isSponsored is set.
    val isSponsoredActive: Boolean
        get() = isSponsored && sponsorExpiresAt?.toDate()?.after(Date()) == true

    val canWatchRewardedAd: Boolean
        get() {
            if (isSponsoredActive) return false
            // Today's date uses the device time zone, in the same YYYY-MM-DD form as
            // lastSponsorDate, which allows one activation per calendar day.
            val today = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault())
                .format(java.util.Date())
            return lastSponsorDate != today
        }

    // "Ouvert maintenant" — vérifie si l'heure actuelle est dans les horaires du jour
    val isOpenNow: Boolean
        get() {
            if (horaires.isEmpty()) return false
            val cal = Calendar.getInstance()
            // jour Android→ISO : Mon=0…Sun=6
            // Calendar Sunday=1…Saturday=7 → ISO = (dayOfWeek + 5) % 7
            val dayOfWeek = cal.get(Calendar.DAY_OF_WEEK)
            // For example, Sunday=1 gives 6, Monday=2 gives 0 and Saturday=7 gives 5, so horaires
            // is read with Monday first.
            val isoDay = (dayOfWeek + 5) % 7
            val h = horaires.getOrNull(isoDay) ?: return false
            val open = h.open ?: return false
            val close = h.close ?: return false
            // A malformed time such as "9h" or "9" throws while parsing or destructuring, and the
            // catch turns that into false.
            return try {
                val nowMin = cal.get(Calendar.HOUR_OF_DAY) * 60 + cal.get(Calendar.MINUTE)
                val (oh, om) = open.split(":").map { it.toInt() }
                val (ch, cm) = close.split(":").map { it.toInt() }
                val o = oh * 60 + om
                val c = ch * 60 + cm
                // The close time is exclusive, so with close "18:00" it returns false at exactly
                // 18:00.
                if (c < o) nowMin >= o || nowMin < c else nowMin in o until c
            } catch (_: Exception) { false }
        }

    // Vrai si la carte signalétique est créée ET visible (carte active)
    val cardVisible: Boolean
        get() = card?.get("visible") == true

    // Horaires officiels : renvoyés pour les pharmacies (id "ph-*") ou les fiches
    // "admin_created" sans propriétaire, vides sinon.
    val officialHours: String
        get() = if (id.startsWith("ph-") ||
            (profileStatus == "admin_created" && ownerId.isBlank())
        ) pharmacyHours else ""
}
