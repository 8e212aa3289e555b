package app.profile

import uc.ModerationItem

// ── État UI ───────────────────────────────────────────────────────────────────

data class MonEspaceUiState(
    val isLoading:            Boolean   = true,
    val isLoggedIn:           Boolean   = false,
    val hasProfile:           Boolean   = false,
    val profileId:            String    = "",
    val profileName:          String    = "",
    val profileType:          String    = "",
    val profileCity:          String    = "",
    val isVerified:           Boolean   = false,
    val isSponsored:          Boolean   = false,
    val googlePhotoUrl:       String?   = null,
    val photoUrl:             String    = "",
    val coverUrl:             String    = "",
    val coverPos:             Int       = 50,
    // Stats globales
    val totalCalls:           Int       = 0,
    val totalViews:           Int       = 0,
    val totalWA:              Int       = 0,
    val followers:            Int       = 0,
    // Sponsorisation
    val canSponsorOneHour:    Boolean   = true,
    // Géolocalisation — profil
    val profileGeopointNull:  Boolean   = false,
    val profileGeopointLabel: String    = "",
    // Loading dynamique
    val isLoadingAd:          Boolean   = false,
    val isLinkingGoogle:      Boolean   = false,
    // Snackbar
    val snackMessage:         String?   = null,
    // Modération
    val adminRole:            String?              = null,
    val moderations:          List<ModerationItem> = emptyList(),
    // Badge
    val showBadgeInfoDialog:  Boolean   = false,
    val showOtpDialog:        Boolean   = false,
    val accountPhone:         String    = "",
    val googleLinked:         Boolean   = false,   // Google Sign-In déjà lié
    val securityBusy:         Boolean   = false,   // opération sécurité en cours
    val reauthNeeded:         Boolean   = false,   // dialog reconnexion requis
    val confirmingPhone:      Boolean   = false,   // confirmation d'un changement de numéro en cours
    // The account's moderated photos (ProfileRefresher kind 0), which the owner may contest (ViewModelAction kind 9).
    val staleReportIds:       List<app.directory2.PhotoModeration> = emptyList(),
)
