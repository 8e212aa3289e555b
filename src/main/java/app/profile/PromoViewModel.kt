package app.profile

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.directory.ImageUploadTask
import app.directory.ImageUploader
import app.directory2.AiChecker
import app.directory2.BoostRepository
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.directory2.ApiException
import app.directory2.RequestUpdate
import app.directory2.startBoost
import java.util.Date
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

@HiltViewModel
class PromoViewModel @Inject constructor(
    internal val repository: BoostRepository,
    internal val uploader: ImageUploader,
    internal val ai: AiChecker,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Any value other than "ad", including a missing one, becomes "boost".
     */
    val product: String = savedStateHandle.get<String>("product").takeIf { it == "ad" }
        ?: "boost"

    internal val _uiState = MutableStateFlow(
        BoostUiState(
            product = product
        )
    )
    internal val auth = FirebaseAuth.getInstance()

    internal val firestore = FirebaseFirestore.getInstance()

    val uiState: StateFlow<BoostUiState> = _uiState.asStateFlow()

    internal var autoPollJob: Job? = null

    private var transactionPollJob: Job? = null

    init {
        checkSession()
    }

    fun setOperator(operator: String?) {
        _uiState.update { it.copy(operator = operator.orEmpty()) }
    }

    // Keep only digits, '+' and spaces from phone input
    private fun sanitizePhone(raw: String): String =
        raw.filter { it.isDigit() || it == '+' || it == ' ' }

    // ── Session ───────────────────────────────────────────────────────────────

    internal fun checkSession() {
        // Anonymous accounts are treated as signed out.
        val uid = auth.currentUser?.takeIf { !it.isAnonymous }?.uid
        if (uid == null) {
            _uiState.update {
                it.copy(
                    isLoading = false,
                    error = "Connectez-vous pour continuer.",
                )
            }
            // No refresh is launched without a uid, and isLoading is cleared so the screen does
            // not wait forever.
            return
        }
        viewModelScope.launch { refreshSession(uid) }
    }

    // ── Promo code ────────────────────────────────────────────────────────────

    fun onPromoCodeChange(value: String) {
        _uiState.update {
            it.copy(
                payerPhone = sanitizePhone(value).take(20),
                error = null,
            )
        }
    }

    fun applyPromoCode(partnerId: String?) {
        // Ignored while a check is running, so repeated taps cannot start overlapping checks.
        if (partnerId == null || _uiState.value.checking) return
        _uiState.update {
            it.copy(
                checking = true,
                checkMessage = null
            )
        }
        viewModelScope.launch {
            checkPromoCode(partnerId)
        }
    }

    fun loadResults(partnerId: String) {
        // Earlier jobs are cancelled first, so at most one pair of these jobs runs at a time.
        autoPollJob?.cancel()
        transactionPollJob?.cancel()
        autoPollJob = viewModelScope.launch { submitAd(partnerId) }
        transactionPollJob = viewModelScope.launch { loadBoostStatus(partnerId) }
    }

    fun submit(onSuccess: (String) -> Unit) {
        // The previous result and error are cleared before the new submission starts.
        _uiState.update {
            it.copy(
                isSubmitting = true,
                error = null,
                justSubmitted = false,
            )
        }
        viewModelScope.launch { submitPromotion(onSuccess) }
    }

    fun reset() {
        // Jobs are cancelled before the fields are cleared, so they stop running once the state is
        // reset.
        autoPollJob?.cancel()
        transactionPollJob?.cancel()
        _uiState.update {
            it.copy(
                error = null,
                autoRequestId = null,
                autoStatus = null,
                autoNote = "",
                transactionRef = "",
                waitStartedAt = 0L,
                checkMessage = null,
            )
        }
    }

    // ── Chargement ────────────────────────────────────────────────────────────

    /**
     * Lit la config boost (tarifs, opérateurs), l'échéance en cours et la dernière demande du
     * produit. Une config absente laisse l'écran sans tarif (envoi impossible) avec un message.
     */
    private suspend fun refreshSession(uid: String) {
        try {
            val config = repository.getBoostPlans()
            val latest = repository.getLatestBoostRequest(uid, product)
            // A boost runs until the profile's sponsoring ends; an ad until its own end date.
            val activeUntil = if (product == "ad") latest?.adEndsAt?.takeIf { it.toDate().after(Date()) }
            else repository.getActiveSponsorship(uid)
            _uiState.update {
                it.copy(
                    isLoading = false,
                    config = config,
                    activeUntil = activeUntil,
                    latestRequest = latest,
                    days = it.days.coerceIn(1, config?.maxDays ?: 30),
                    // Auto payment needs the checkout server; without it only the manual form is left.
                    autoAvailable = System.getProperty("checkout.api.base", "https://checkout-api.example").isNotBlank(),
                    error = if (config == null) "Offre indisponible pour le moment." else null,
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            _uiState.update { it.copy(isLoading = false, error = e.message ?: "Chargement impossible. Réessayez.") }
        }
    }

    // ── Paiement ──────────────────────────────────────────────────────────────

    /** Statut du paiement d'une demande (`/boost/check`) : pending, paid, expired… */
    private suspend fun checkBoostPayment(requestId: String): String = repository.checkPaymentStatus(requestId)

    /** Vérification demandée par l'utilisateur ; le résultat s'affiche dans checkMessage. */
    private suspend fun checkPromoCode(requestId: String) {
        val message = try {
            val status = checkBoostPayment(requestId)
            _uiState.update { if (it.autoRequestId == requestId) it.copy(autoStatus = status) else it }
            // A settled request reloads the screen (new end date, latest request).
            if (status != "pending") checkSession()
            when (status) {
                "paid" -> "Paiement confirmé."
                "pending" -> "Paiement pas encore reçu : validez-le sur votre téléphone puis réessayez."
                "expired" -> "Demande expirée : relancez le paiement."
                else -> "Statut du paiement : $status."
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.message ?: "Vérification impossible. Réessayez."
        }
        _uiState.update { it.copy(checking = false, checkMessage = message) }
    }

    /**
     * Envoie la demande : paiement automatique (`/boost/start`, suivi ensuite par [loadResults])
     * quand il est disponible et que le mode manuel n'est pas choisi ; sinon demande manuelle
     * avec référence de transaction dans `boost_requests`.
     */
    internal suspend fun submitPromotion(onSuccess: (String) -> Unit) {
        val state = _uiState.value
        val uid = auth.currentUser?.takeIf { !it.isAnonymous }?.uid
        if (uid == null) {
            _uiState.update { it.copy(isSubmitting = false, error = "Connectez-vous pour continuer.") }
            return
        }
        // The ad image and link travel only with the "ad" product.
        val adImageUrl = state.adImageUrl.takeIf { state.isAdProduct }
        val adLink = state.adTarget.takeIf { state.isAdProduct }
        try {
            if (state.autoAvailable && !state.manualMode) {
                val start = startBoost(product, state.days, state.operator, state.payerPhone.trim(), adImageUrl, adLink)
                _uiState.update {
                    it.copy(
                        isSubmitting = false,
                        justSubmitted = true,
                        autoRequestId = start.requestId,
                        autoStatus = "pending",
                        autoNote = "",
                        waitStartedAt = System.currentTimeMillis(),
                    )
                }
                loadResults(start.requestId)
                onSuccess("Paiement demandé : validez-le sur votre téléphone.")
            } else {
                val pricePerDay = if (state.isAdProduct) state.config?.adPricePerDay ?: 0L
                else state.config?.boostPricePerDay ?: 0L
                val profileName = runCatching {
                    firestore.collection("profiles").document(uid).get().await().getString("name")
                }.getOrNull().orEmpty()
                // The profile of an account has the account's uid as its id.
                repository.submitBoostRequest(
                    uid, uid, profileName, product, state.days, pricePerDay * state.days, state.operator,
                    state.transactionRef.trim(), state.payerPhone.trim(), adImageUrl, adLink,
                )
                _uiState.update { it.copy(isSubmitting = false, justSubmitted = true, transactionRef = "") }
                refreshSession(uid)
                onSuccess("Demande envoyée : l'équipe vérifie votre paiement.")
            }
        } catch (e: ApiException) {
            // 429: the server says when a new request is allowed (code = seconds to wait).
            _uiState.update {
                it.copy(isSubmitting = false, error = e.message, blockedUntil = System.currentTimeMillis() + e.code * 1000L)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            _uiState.update { it.copy(isSubmitting = false, error = e.message ?: "Envoi impossible. Réessayez.") }
        }
    }

    /**
     * Suit un paiement automatique : interroge `/boost/check` toutes les [AUTO_POLL_MS] ms jusqu'à
     * ce qu'il ne soit plus en attente, pendant [AUTO_WAIT_MS] ms au plus depuis l'envoi.
     */
    private suspend fun submitAd(requestId: String) {
        val startedAt = _uiState.value.waitStartedAt.takeIf { it > 0L } ?: System.currentTimeMillis()
        while (System.currentTimeMillis() - startedAt < AUTO_WAIT_MS) {
            delay(AUTO_POLL_MS)
            val status = try {
                checkBoostPayment(requestId)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // A failed check is retried at the next tick.
                continue
            }
            _uiState.update { if (it.autoRequestId == requestId) it.copy(autoStatus = status) else it }
            if (status != "pending") {
                transactionPollJob?.cancel()
                checkSession()
                return
            }
        }
    }

    /**
     * Suit la demande dans `boost_requests/{requestId}` (statut, note de l'équipe, statut de la
     * pub) ; s'arrête dès qu'elle n'est plus en attente.
     */
    private suspend fun loadBoostStatus(requestId: String) {
        val updates = Channel<RequestUpdate>(Channel.CONFLATED)
        val registration = firestore.collection("boost_requests").document(requestId)
            .addSnapshotListener { snap, _ ->
                if (snap != null && snap.exists()) {
                    updates.trySend(
                        RequestUpdate(
                            status = snap.getString("status").orEmpty().ifBlank { "pending" },
                            note = snap.getString("adminNote").orEmpty(),
                            adStatus = snap.getString("adStatus").orEmpty(),
                        ),
                    )
                }
            }
        try {
            for (update in updates) {
                _uiState.update {
                    it.copy(autoStatus = update.status, autoNote = update.note, autoAdStatus = update.adStatus)
                }
                if (update.status != "pending") {
                    autoPollJob?.cancel()
                    checkSession()
                    break
                }
            }
        } finally {
            registration.remove()
        }
    }

    /** The state under the name that the compiled actions (store/ActionDispatcher, OperatorSelectTask) read. */
    val state: MutableStateFlow<BoostUiState> get() = _uiState

    /** Polls the automatic payment of [requestId] (the poll half of [loadResults]). */
    internal fun startPolling(requestId: String) {
        autoPollJob?.cancel()
        autoPollJob = viewModelScope.launch { submitAd(requestId) }
    }

    /** Follows the request document of [requestId] (the listening half of [loadResults]). */
    internal fun listenToPayment(requestId: String) {
        transactionPollJob?.cancel()
        transactionPollJob = viewModelScope.launch { loadBoostStatus(requestId) }
    }

    /**
     * Imports the ad image at [link] (https): downloads it, uploads it like a picked photo, has
     * the AI check it (`/ai/image-check`) and makes it the ad image. A failure leaves the image as it was, with a message.
     */
    internal suspend fun importAdImage(link: String) {
        _uiState.update { it.copy(adUploading = true, adError = null) }
        try {
            val url = (withContext(Dispatchers.IO, ImageUploadTask(link, uploader)) as ImageUploader.UploadResult).url
            val verdict = ai.checkImageVerdict(url)
            _uiState.update { it.copy(adImageUrl = url, adAi = verdict, adUploading = false) }
        } catch (e: CancellationException) {
            _uiState.update { it.copy(adUploading = false) }
            throw e
        } catch (e: Exception) {
            _uiState.update { it.copy(adUploading = false, adError = e.message ?: "Import de l'image impossible.") }
        }
    }

    // ── Form fields (the boost screen and its compiled parts call these) ─────

    /** The mobile money transaction reference of a manual payment. */
    fun onRefChange(value: String) {
        _uiState.update { it.copy(transactionRef = value.take(40), error = null) }
    }

    fun onPayerPhoneChange(value: String) = onPromoCodeChange(value)

    /** Days of boost or ad, within 1..maxDays of the config (30 without one). */
    fun onDaysChange(days: Int) {
        _uiState.update { it.copy(days = days.coerceIn(1, it.config?.maxDays ?: 30)) }
    }

    /** The https link of an ad image to import with [importAdLink]. */
    fun onAdLinkChange(value: String) {
        _uiState.update { it.copy(adLink = value.trim(), adError = null) }
    }

    /** Where a tap on the ad leads ("" = nowhere). */
    fun onAdTargetChange(value: String) {
        _uiState.update { it.copy(adTarget = value.trim()) }
    }

    /** Manual payment (transaction reference checked by the team) instead of the automatic one. */
    fun setManualMode(manual: Boolean) {
        _uiState.update { it.copy(manualMode = manual, error = null) }
    }

    fun importAdLink() {
        val link = _uiState.value.adLink
        if (link.isBlank() || _uiState.value.adUploading) return
        viewModelScope.launch { importAdImage(link) }
    }

    /** Checks the payment of [requestId] now (see [applyPromoCode]). */
    fun sendCode(requestId: String?) = applyPromoCode(requestId)

    private companion object {
        const val AUTO_POLL_MS = 5_000L
        const val AUTO_WAIT_MS = 900_000L
    }
}
