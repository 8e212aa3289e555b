package app.profile

import app.directory2.AiVerdict
import app.directory2.BoostConfig
import app.directory2.BoostRequest
import o9.p_2

/** État d'affichage de l'écran de boost / publicité. */
data class BoostUiState(
    val product: String         = "boost",
    val isLoading: Boolean      = true,
    val config: BoostConfig?    = null,
    val activeUntil: p_2?       = null,
    val latestRequest: BoostRequest? = null,
    val days: Int               = 7,
    val operator: String        = "",
    val transactionRef: String  = "",
    val payerPhone: String      = "",
    val isSubmitting: Boolean   = false,
    val error: String?          = null,
    val justSubmitted: Boolean  = false,
    // Image publicitaire (vérifiée uniquement pour le produit "ad").
    val adImageUrl: String      = "",
    val adUploading: Boolean    = false,
    val adError: String?        = null,
    val adLink: String          = "",
    // URL de destination ("" = aucune).
    val adTarget: String        = "",
    val adAi: app.directory2.AiVerdict? = null,  // verdict IA sur l'image
    // Auto-soumission : ne demande pas de référence de transaction.
    val autoAvailable: Boolean  = false,
    val manualMode: Boolean     = false,
    val autoRequestId: String?  = null,
    val autoStatus: String?     = null,
    val autoAdStatus: String    = "",
    val autoNote: String        = "",
    val waitStartedAt: Long     = 0L,
    val checking: Boolean       = false,
    val checkMessage: String?   = null,
    // Pas d'auto-soumission avant cet instant (ms).
    val blockedUntil: Long      = 0L,
    val invoiceBusy: Boolean    = false,
) {
    val isAdProduct: Boolean get() = product == "ad"
    /** Pour "ad", exige une image acceptée (URL non blanche, pas d'upload en cours,
     *  verdict IA ≠ refus) et une destination valide. Toujours vrai sinon. */
    val isAdReady: Boolean
        get() = if (!isAdProduct) true
        else !adImageUrl.isBlank() && !adUploading &&
            (adAi == null || adAi.verdict != "refuse") && isAdTargetValid

    /** Lien de destination optionnel : vide ou conforme à HTTPS_URL_PATTERN. */
    val isAdTargetValid: Boolean
        get() = adTarget.isBlank() || SearchPatterns.HTTPS_URL_PATTERN.matches(adTarget)

    val canSubmit: Boolean
        get() {
            // Any product other than "ad" uses the boost price; a missing config yields 0, which
            // keeps submission disabled.
            val price = if (isAdProduct) config?.adPricePerDay ?: 0L
            else config?.boostPricePerDay ?: 0L
            // Manual payment needs a reference of at least 4 characters once trimmed, so " 12 " (2
            // characters) is rejected.
            return !isSubmitting && price > 0 && isAdReady &&
                !operator.isBlank() && transactionRef.trim().length >= 4 &&
                hasValidPayerPhone
        }
    val canAutoSubmit: Boolean
        get() {
            val price = if (isAdProduct) config?.adPricePerDay ?: 0L
            else config?.boostPricePerDay ?: 0L
            // Auto submission needs no reference but refuses while a request is pending; the clock
            // is read on each access, so the same state can become submittable once blockedUntil
            // passes.
            return !isSubmitting && autoRequestId == null && price > 0 && isAdReady &&
                !operator.isBlank() && hasValidPayerPhone &&
                blockedUntil <= System.currentTimeMillis()
        }
    /**
     * Only digits are counted, so separators are ignored: "07 12 34 56 78" has 10 and passes.
     */
    val hasValidPayerPhone: Boolean
        get() = payerPhone.count { it.isDigit() } >= 9
}
