/*
 * Runs one of nineteen view-model coroutine bodies, chosen by an integer kind, so that a single
 * suspend function type can stand for many distinct actions. Each body casts the captured label,
 * receiver and state to the types it expects, calls a repository, Firestore or Firebase Auth, and
 * writes the outcome into the owning view model's state flow. Most bodies catch failures and turn
 * them into a French message for the user instead of letting them propagate. Which slot holds the
 * view model differs from kind to kind, so callers must put values in the positions that the
 * matching body reads.
 */
package app.profile

import android.net.Uri
import android.util.Log
import android.view.InputEvent
import claim.ClaimRequest
import app.whatsapp.Verified as VerificationMatch
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.evletia.annuairepro242.data.local.entity.LocationChoice
import com.evletia.annuairepro242.data.model.Profile
import app.directory2.ApiRequestException as ClaimException
import app.directory2.ProfileRequest as FlaggedProfile
import app.directory2.ImportEntry as ImportCandidate
import app.engagement.InboxItem as Message
import app.directory2.BoostRequest as Payment
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.tasks.await
import app.util.normalizePhone
// (app.pipeline.t6_2 served only the library cases, now in ViewModelActionLibraryCases.kt)
import z0.*
import m3.b
import m3.a
import m3.c
import m3.h
import app.profile.HomeViewModel as PhoneCheckViewModel
import app.profile.ListingFormViewModel as ProfileFormViewModel
import app.ui2.FeedViewModel as InboxViewModel
import app.profile.JobsViewModel as ImportViewModel
import app.profile.AuthViewModel as MonEspaceViewModel
import app.profile.DiscoverViewModel as ProfileDetailViewModel
import app.profile.DiscoverViewModel as ProfileCardViewModel
import app.profile.CreateProfileViewModel as ClaimViewModel
import app.profile.AuthPhase as ClaimStep
import com.evletia.annuairepro242.data.local.entity.LocationPrefsEntity

/**
 * Coroutine body selected by [kind]. [label], [receiver] and [state] hold the values
 * captured for that body; the invoke parameter is the scope the body runs in.
 */
class ViewModelAction(
    @JvmField val kind: Int,
    @JvmField val label: Any? = null,
    @JvmField val receiver: Any? = null,
    @JvmField val state: Any? = null,
) : suspend (Any?) -> Unit {

    /**
     * The callers' form with two captured values (ViewModelRefresher, LoadCountryCoroutine): the
     * view model, the value it works on, the unused completion, then the kind.
     */
    constructor(state: Any?, label: Any?, completion: kotlin.coroutines.Continuation<*>?, kind: Int) :
        this(kind, label, null, state)

    /** The same with three captured values (kinds 6 and 17): owner, value, second value. */
    constructor(receiver: Any?, label: Any?, state: Any?, completion: kotlin.coroutines.Continuation<*>?, kind: Int) :
        this(kind, label, receiver, state)

    /**
     * The scope argument is never read. A kind outside 0 to 18 is accepted at construction and
     * throws IllegalStateException only when the action is invoked.
     */
    override suspend fun invoke(scope: Any?) {
        when (kind) {
            0 -> fetchProfileCase()
            1 -> countMatchingContacts()
            2 -> saveCategories()
            3 -> markMessageRead()
            4 -> loadSearchResults()
            5 -> hideFlaggedProfile()
            6 -> importCandidate()
            7 -> skipCandidate()
            8 -> loadLocationPrefs()
            9 -> contestReport()
            10 -> reauthenticate2()
            11 -> signInWithGoogle()
            12 -> checkPaymentStatus()
            13 -> loadItems()
            14 -> trackProfileView()
            15 -> refreshCount()
            16 -> updateStatus()
            17 -> submitRequest()
            18 -> submitClaimRequest()
            // The other cases are library internals, left out (ViewModelActionLibraryCases.kt).
            else -> throw IllegalStateException("ViewModelAction: no kind $kind")
        }
    }

    /**
     * The label is the account uid. It is used both to find the owner's profile and as the
     * fallback profile id, and the result always clears isLoading.
     */
    private suspend fun fetchProfileCase() {
        val viewModel = state as BusinessCardViewModel
        // The owner's profile: the one whose ownerId is the account's uid (a created profile is
        // stored under the uid, a claimed one under its own id).
        val profileId = runCatching {
            viewModel.repo.firestore.collection("profiles").whereEqualTo("ownerId", label).limit(1).get().await().documents.firstOrNull()?.id
        }.getOrNull() ?: label as String
        val profile = runCatching { viewModel.repo.fetchProfile(profileId) }.getOrNull()
        // A fetched profile with a blank name is treated like a failed fetch. The copy stamps the
        // id it was actually fetched under, which may differ from the uid for a claimed profile.
        viewModel._state.value = if (profile != null && !profile.name.isBlank()) {
            BusinessCardUiState(isLoading = false, profile = profile.copy(id = profileId))
        } else {
            BusinessCardUiState(
                isLoading = false,
                error = "Votre fiche n'a pas pu \u00eatre charg\u00e9e. V\u00e9rifiez votre connexion.",
            )
        }
    }

    /**
     * Every profile document is read and compared after normalizePhone on both sides, so two
     * numbers count as a match if they differ only in what normalizePhone removes. There is no
     * try, so a Firestore failure propagates to the caller.
     */
    private suspend fun countMatchingContacts() {
        val phone = receiver as String
        val viewModel = state as PhoneCheckViewModel
        val normalized = normalizePhone(phone)
        val matches = viewModel.db.collection("profiles").get().await().documents.count { normalizePhone(it.getString("phone").orEmpty()) == normalized }
        // The count is applied only if the phone in state is still the one checked. If the field
        // changed while the query ran, the stale count is dropped.
        viewModel._uiState.update { current ->
            if (current.phone == phone) current.copy(duplicateCount = matches) else current
        }
    }

    private suspend fun saveCategories() {
        @Suppress("UNCHECKED_CAST")
        val categories = label as List<String>
        val viewModel = state as ProfileFormViewModel
        val formState = viewModel._state
        // The flag stays true until one of the two branches below clears it.
        formState.value = formState.value.copy(isSavingCategories = true)
        try {
            // Les catégories, en minuscules, servent aussi de tags de recherche.
            val tags = (categories.map { it.lowercase() } + formState.value.tags).distinct()
            viewModel.firestore.collection("profiles").document(formState.value.profileId)
                .update(mapOf("categories" to categories, "tags" to tags))
                .await()
            formState.value = formState.value.copy(
                tags = tags,
                message = "\u2713 Cat\u00e9gories enregistr\u00e9es",
                isSavingCategories = false,
            )
        } catch (e: Exception) {
            // On failure, tags in state keep their previous value because only the message and the
            // flag change.
            formState.value = formState.value.copy(message = "Erreur : ${e.message}", isSavingCategories = false)
        }
    }

    private suspend fun markMessageRead() {
        val viewModel = state as InboxViewModel
        val message = label as Message
        // Any failure is swallowed, and no state changes either way.
        runCatching { viewModel.server.markRead(message.id) }
    }

    private suspend fun loadSearchResults() {
        val viewModel = state as HomeViewModel2
        val query = label as String
        val results = viewModel.mutableCategories
        // There is no error handling here: a failing fetchSnapshot propagates and the previous
        // results stay in place.
        results.value = viewModel.catalogRepository.fetchSnapshot(query)
    }

    private suspend fun hideFlaggedProfile() {
        val flagged = label as FlaggedProfile
        val viewModel = state as ImportViewModel
        // The state update below runs whether hiding succeeded or not, and only the message and
        // the request list depend on the result.
        val result = runCatching { viewModel.repo.hideProfile(flagged) }
        viewModel.mutableUiState.update { current ->
            val flaggedProfiles = if (result.isSuccess) {
                // Only the request whose requestId matches becomes "done". The others, and the
                // whole list on failure, are left unchanged.
                current.requests.map { if (it.requestId == flagged.requestId) it.copy(status = "done") else it }
            } else {
                current.requests
            }
            val message = if (result.isSuccess) {
                "Fiche masqu\u00e9e et num\u00e9ro bloqu\u00e9 pour les prochains imports."
            } else {
                "\u00c9chec : ${result.exceptionOrNull()?.message}"
            }
            current.copy(message = message, requests = flaggedProfiles)
        }
    }

    private suspend fun importCandidate() {
        // The label is the candidate as originally listed and the state is its edited version. The
        // id comes from the original so that the entry can be found in the list.
        val viewModel = receiver as ImportViewModel
        val edited = state as ImportCandidate
        val candidateId = (label as ImportCandidate).id
        val repository = viewModel.repo
        val uiState = viewModel.mutableUiState
        uiState.update { it.copy(busy = true) }
        val message = try {
            val existingName = repository.findProfileNameByPhone(edited.phone)
            // The warning fires only while duplicates has no entry for this id. After the first
            // press records the existing name, a second press goes straight to import, even though
            // the phone lookup still runs.
            if (existingName != null && uiState.value.duplicates[candidateId] == null) {
                // Premier essai sur un numéro connu : on prévient, le second appui importe quand même.
                uiState.update { it.copy(duplicates = it.duplicates + (candidateId to existingName)) }
                "Ce num\u00e9ro existe d\u00e9j\u00e0 dans l'annuaire (\u00ab " + existingName +
                    " \u00bb). Appuyez encore sur Importer pour cr\u00e9er quand m\u00eame."
            } else {
                // The edited version is the one imported, and it then replaces the original entry
                // in the list.
                repository.importProfiles(listOf(edited))
                uiState.update { current ->
                    current.copy(
                        entries = current.entries.map { if (it.id == candidateId) edited else it },
                        log = current.log + (candidateId to "imported"),
                    )
                }
                "\u00ab " + edited.name + " \u00bb import\u00e9e."
            }
        } catch (e: Exception) {
            "\u00c9chec : ${e.message}"
        }
        // The try is an expression, so busy is cleared and a message is set on every path:
        // warning, success or exception.
        uiState.update { it.copy(busy = false, message = message) }
    }

    private suspend fun skipCandidate() {
        val candidate = label as ImportCandidate
        val viewModel = state as ImportViewModel
        val uiState = viewModel.mutableUiState
        // The "skipped" log entry is added only when the repository call succeeds. A failure only
        // sets the message.
        runCatching { viewModel.repo.markImportSkipped(candidate) }
            .onSuccess { uiState.update { it.copy(log = it.log + (candidate.id to "skipped")) } }
            .onFailure { e -> uiState.update { it.copy(message = "\u00c9chec : ${e.message}") } }
    }

    private suspend fun loadLocationPrefs() {
        val viewModel = label as LocationSearchViewModel
        val dao = viewModel.locationRepository.database.locationDao()
        // If no row is stored, defaults are used.
        val entity = dao.get() ?: LocationPrefsEntity()
        // A stored value that is not a LocationChoice name maps to NONE rather than throwing.
        val choice = runCatching { LocationChoice.valueOf(entity.choice) }.getOrDefault(LocationChoice.NONE)
        // The sheet is shown for NONE or LATER. Any other stored choice hides it.
        val shouldAsk = choice == LocationChoice.NONE || choice == LocationChoice.LATER
        viewModel.mutableState.update { current ->
            val manualCity = entity.manualCity.ifBlank { "Brazzaville" }
            current.copy(
                showBottomSheet = shouldAsk,
                choice = choice,
                manualDistrict = entity.manualDistrict,
                manualCity = manualCity,
            )
        }
        // This runs after the state update, so the current location value is applied on top of the
        // restored preferences.
        viewModel.applyLocation(viewModel.locationRepository.locationFlow.value)
    }

    private suspend fun contestReport() {
        val viewModel = receiver as MonEspaceViewModel
        val reportId = label as String
        val text = state as String
        val uiState = viewModel._uiState
        try {
            // The repository receives the text untrimmed, while local state stores the trimmed
            // form.
            viewModel.moderationRepo.markContested(reportId, text)
            uiState.update { current ->
                current.copy(
                    snackMessage = "Contestation envoy\u00e9e \u00e0 l\u2019administrateur.",
                    staleReportIds = current.staleReportIds.map { report ->
                        if (report.id == reportId) {
                            report.copy(status = "contested", contestMessage = text.trim())
                        } else {
                            report
                        }
                    },
                )
            }
        } catch (e: Exception) {
            uiState.update { it.copy(snackMessage = "Envoi impossible. R\u00e9essayez plus tard.") }
        }
    }

    /**
     * The label is a Google ID token, used to reauthenticate the signed-in user before account
     * data is reloaded.
     */
    private suspend fun reauthenticate2() {
        val firebaseUser = receiver as FirebaseUser
        val viewModel = state as MonEspaceViewModel
        val idToken = label as String
        try {
            firebaseUser.reauthenticate(GoogleAuthProvider.getCredential(idToken, null)).await()
            // Forcing a token refresh after reauthentication means loadAccountState runs with a
            // freshly issued token.
            firebaseUser.getIdToken(true).await()
            viewModel._uiState.update { it.copy(reauthNeeded = false) }
            viewModel.loadAccountState()
        } catch (e: Exception) {
            // Every failure, including a network error, is reported as a wrong Google account.
            // reauthNeeded is cleared on both paths.
            viewModel._uiState.update {
                it.copy(snackMessage = "Ce compte Google n'est pas celui de votre compte.", reauthNeeded = false)
            }
        }
    }

    private suspend fun signInWithGoogle() {
        val firebaseUser = receiver as FirebaseUser?
        val credential = state as AuthCredential
        val viewModel = label as MonEspaceViewModel
        val uiState = viewModel._uiState
        val auth = viewModel.auth
        try {
            // With no current user the credential signs in directly. Otherwise the Google account
            // is linked to the current user.
            if (firebaseUser == null) {
                auth.signInWithCredential(credential).await()
            } else {
                try {
                    auth.let { firebaseUser.linkWithCredential(credential).await() }
                } catch (e: FirebaseAuthUserCollisionException) {
                    // Compte Google déjà lié à un autre utilisateur : connexion avec l'identifiant renvoyé.
                    auth.signInWithCredential(e.updatedCredential ?: credential).await()
                }
            }
            // The logged-in state is set only after whichever path above completes without
            // throwing.
            uiState.update { it.copy(isLoggedIn = true, isLinkingGoogle = false) }
            viewModel.loadAccountState()
        } catch (e: Exception) {
            Log.e("MonEspaceVM", "signInWithGoogle error", e)
            uiState.update {
                it.copy(
                    isLinkingGoogle = false,
                    snackMessage = "Connexion Google impossible. V\u00e9rifiez votre connexion et r\u00e9essayez.",
                )
            }
        }
    }

    private suspend fun checkPaymentStatus() {
        val viewModel = state as PaymentsViewModel
        val payment = label as Payment
        val result = runCatching { viewModel.repo.checkPaymentStatus(payment.requestId) }
        // The checking marker is cleared on every outcome. An error shows its message, "pending"
        // shows the wait notice, and any other status clears the message.
        viewModel._state.update { current ->
            val error = result.exceptionOrNull()
            current.copy(
                checking = null,
                message = if (error == null) {
                    if (result.getOrNull() == "pending") {
                        "Pas encore de confirmation de l\u2019op\u00e9rateur : nous continuons \u00e0 v\u00e9rifier."
                    } else {
                        null
                    }
                } else {
                    error.message
                },
            )
        }
        // The list is reloaded whatever the outcome, so a changed status shows up even when no
        // message is shown.
        viewModel.loadPayments()
    }

    private suspend fun loadItems() {
        val viewModel = state as PaymentsViewModel
        val userId = label as String
        val uiState = viewModel._state
        // The loading flag is raised and any previous error cleared before the request, so a retry
        // starts from a clean state.
        uiState.update { it.copy(loading = true, error = null) }
        runCatching { viewModel.repo.getBoostRequests(userId) }
            .onSuccess { items -> uiState.update { it.copy(loading = false, all = items) } }
            .onFailure {
                uiState.update {
                    it.copy(
                        loading = false,
                        error = "Chargement impossible. V\u00e9rifiez votre connexion puis r\u00e9essayez.",
                    )
                }
            }
    }

    private suspend fun trackProfileView() {
        val viewModel = receiver as ProfileDetailViewModel
        val profileId = label as String
        val profile = state as Profile
        // A view is recorded only after two seconds. If the coroutine is cancelled during the
        // delay, delay throws and nothing is tracked.
        delay(2_000)
        profile.city
        viewModel.repository.trackInteraction(profileId, "view")
    }

    private suspend fun refreshCount() {
        val viewModel = state as ProfileDetailViewModel
        val profile = label as Profile
        // A failed or null count leaves the previous follower count in place. The value is
        // narrowed with toInt before storing.
        val count = runCatching { viewModel.inbox.getPublicFollowersCount(profile.id) }.getOrNull()
        if (count != null) {
            viewModel.ratingState.value = viewModel.ratingState.value.copy(followers = count.toInt())
        }
    }

    private suspend fun updateStatus() {
        val viewModel = receiver as ProfileCardViewModel
        val profileId = label as String
        val interaction = state as String
        viewModel.ratingState.value.profile?.city
        // The state string is the interaction type and is forwarded as it is, with no error
        // handling.
        viewModel.repository.trackInteraction(profileId, interaction)
    }

    private suspend fun submitRequest() {
        val viewModel = receiver as ClaimViewModel
        val idToken = label as String
        val request = state as ClaimRequest
        val auth = viewModel.auth
        val uiState = viewModel._state
        // Loading is raised and any old error cleared before signing in.
        uiState.update { it.copy(isLoading = true, error = null) }
        try {
            auth.signInWithCredential(GoogleAuthProvider.getCredential(idToken, null)).await()
            // A missing user or token throws IllegalStateException, which the generic catch below
            // turns into the Google sign-in message.
            val token = auth.currentUser?.getIdToken(true)?.await()?.token ?: throw IllegalStateException()
            val result = viewModel.repository.verifyOwnership(request.profileId, request.phone, token)
            // Any result other than Verified counts as a mismatch. The user is signed out, so no
            // session from this attempt remains.
            if (result !is VerificationMatch) {
                auth.signOut()
                uiState.update { it.copy(isLoading = false) }
                viewModel.onVerificationMismatch()
            } else {
                uiState.update { it.copy(isLoading = false) }
                viewModel.onVerified(result)
            }
        } catch (e: ClaimException) {
            auth.signOut()
            uiState.update { it.copy(isLoading = false, error = e.message) }
        } catch (e: Exception) {
            auth.signOut()
            uiState.update { it.copy(isLoading = false, error = "Connexion Google impossible. R\u00e9essayez.") }
        }
    }

    private suspend fun submitClaimRequest() {
        val viewModel = state as ClaimViewModel
        val request = label as ClaimRequest
        // A failed submitClaim shows an error and stays on the current step. onSubmitted and the
        // move to REVIEW happen only after it succeeds.
        runCatching { viewModel.repository.submitClaim(request.profileId, request.phone) }
            .onFailure {
                viewModel._state.update { it.copy(error = "Envoi impossible. R\u00e9essayez plus tard.") }
                // onFailure is inline, so this return leaves submitClaimRequest itself and skips
                // onSubmitted and the step change below.
                return
            }
        // onSubmitted runs before the step moves to REVIEW, so it observes the step the claim was
        // submitted from.
        viewModel.onSubmitted()
        viewModel._state.update { it.copy(step = ClaimStep.REVIEW) }
    }

}
