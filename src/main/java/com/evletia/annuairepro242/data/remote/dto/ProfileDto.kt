package com.evletia.annuairepro242.data.remote.dto

import o9.p_2
import firestore.transactions.w_2

/**
 * DTO d'un document profil.
 *
 * Stockage catégories/tags : noms en clair (String)
 */
data class ProfileDto(
    val id                : String                 = "",
    val type              : String                 = "",
    val name              : String                 = "",
    val bio               : String                 = "",
    val description       : String                 = "",
    val city              : String                 = "",
    val district          : String                 = "",       // quartier / arrondissement
    val cityDistrict      : String                 = "",
    val geopoint          : w_2?                   = null,     // GPS
    val categories        : List<String>           = emptyList(),
    val tags              : List<String>           = emptyList(),
    val secteur           : String                 = "",
    val phone             : String                 = "",
    val whatsapp          : String                 = "",
    val email             : String                 = "",
    val siteWeb           : String                 = "",
    val photoUrl          : String                 = "",
    val googlePhotoUrl    : String                 = "",       // URL photo Google originale
    val coverUrl          : String                 = "",       // URL photo de couverture
    val coverPos          : Int                    = 50,       // Position verticale couverture
    val isVerified        : Boolean                = false,
    val isSponsored       : Boolean                = false,
    val profileStatus     : String                 = "admin_created",
    val ownerId           : String                 = "",
    val googleEmail       : String                 = "",
    val compositeScore    : Long                   = 0L,
    val totalCalls        : Long                   = 0L,
    val totalWA           : Long                   = 0L,
    val totalViews        : Long                   = 0L,
    val totalMails        : Long                   = 0L,       // clics mail
    val totalSiteClicks   : Long                   = 0L,       // clics site web
    val sponsorExpiresAt  : p_2?                   = null,     // date expiration sponsoring
    val lastSponsorDate   : String                 = "",       // date dernier sponsoring
    val isAvailableNow    : Boolean                = false,
    val rating            : Float                  = 0f,
    val reviewCount       : Int                    = 0,
    val horaires          : List<HoraireDto>       = emptyList(),
    // Recrutement
    val isRecruiting      : Boolean                = false,
    val offres            : List<OffreEmploiDto>   = emptyList(),
    val createdAt         : p_2?                   = null
)
