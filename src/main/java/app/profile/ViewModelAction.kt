package app.profile

import android.net.Uri
import android.util.Log
import android.view.InputEvent
import claim.ClaimRequest
import claim.VerificationMatch
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.evletia.annuairepro242.data.local.entity.LocationChoice
import com.evletia.annuairepro242.data.model.Profile
import directory.ClaimException
import directory.FlaggedProfile
import directory.ImportCandidate
import directory.Message
import directory.Payment
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.tasks.await
import util.normalizePhone
import app.pipeline.t6_2
import z0.*
import m3.b
import m3.a
import m3.c
import m3.h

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
     * The scope argument is only read by kinds 23, 25, 27 and 28, and by the fallback branch.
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
            19 -> resumeAndNotify()
            20 -> forwardInputEvent()
            21 -> dispatchAndCleanup()
            22 -> dispatchWithHandler()
            23 -> collectStateChanges(scope)
            24 -> consumeApplyNotifications()
            25 -> computeScrollOffset(scope)
            26 -> mutateScroll()
            27 -> dispatchDragDeltas(scope)
            28 -> notifyDragStopped(scope)
            else -> (state as s.l0_2).invoke(ld.n1_2(27, scope as s.m2_2, label as s.p2_2))
        }
    }

    private suspend fun fetchProfileCase() {
        val profileId = label as String
        val viewModel = state as BusinessCardViewModel
        val profile = runCatching { viewModel.repo.fetchProfile(profileId) }.getOrNull()
        // A blank name counts as a failed load and shows the same message as an exception. The
        // copy carries the requested id whatever id the fetched profile holds.
        viewModel._state.value = if (profile != null && !profile.name.isBlank()) {
            BusinessCardUiState(isLoading = false, profile = profile.copy(id = profileId))
        } else {
            BusinessCardUiState(
                isLoading = false,
                error = "Votre fiche n'a pas pu \u00eatre charg\u00e9e. V\u00e9rifiez votre connexion.",
            )
        }
    }

    private suspend fun countMatchingContacts() {
        val phone = receiver as String
        val viewModel = state as PhoneCheckViewModel
        val normalized = normalizePhone(phone)
        // Both sides are normalized so the same number written with different formatting still
        // counts as a duplicate.
        val matches = viewModel.contactDao.getAll().count { normalizePhone(it.phone) == normalized }
        // Applies the count only if the field still holds the number that was checked, so a slower
        // result for an earlier input cannot overwrite a newer one.
        viewModel.uiState.update { current ->
            if (current.phone == phone) current.copy(duplicateCount = matches) else current
        }
    }

    private suspend fun saveCategories() {
        @Suppress("UNCHECKED_CAST")
        val categories = label as List<String>
        val viewModel = state as ProfileFormViewModel
        val formState = viewModel.formState
        // The saving flag is set before the write and cleared on both success and failure.
        formState.value = formState.value.copy(isSavingCategories = true)
        try {
            // Les catégories, en minuscules, servent aussi de tags de recherche.
            val tags = (categories.map { it.lowercase() } + formState.value.tags).distinct()
            viewModel.firestore.collection("profiles").document(viewModel.profileId)
                .update(mapOf("categories" to categories, "tags" to tags))
                .await()
            formState.value = formState.value.copy(
                tags = tags,
                message = "\u2713 Cat\u00e9gories enregistr\u00e9es",
                isSavingCategories = false,
            )
        } catch (e: Exception) {
            formState.value = formState.value.copy(message = "Erreur : ${e.message}", isSavingCategories = false)
        }
    }

    private suspend fun markMessageRead() {
        val viewModel = state as InboxViewModel
        val message = label as Message
        // A failure is ignored, and nothing in the inbox state changes.
        runCatching { viewModel.messageRepository.api.markRead(viewModel.userId, message.id) }
    }

    private suspend fun loadSearchResults() {
        val viewModel = state as SearchViewModel
        val query = label as String
        val results = viewModel.results
        // There is no catch here. A failing search propagates, and results keep their previous
        // value.
        results.value = viewModel.searchRepository.search(query)
    }

    private suspend fun hideFlaggedProfile() {
        val flagged = label as FlaggedProfile
        val viewModel = state as ImportViewModel
        // On failure the list is left as is. On success only the entry with the matching id gets
        // status "done".
        val result = runCatching { viewModel.importRepository.hideAndBlock(flagged) }
        viewModel.uiState.update { current ->
            val flaggedProfiles = if (result.isSuccess) {
                current.flaggedProfiles.map { if (it.id == flagged.id) it.copy(status = "done") else it }
            } else {
                current.flaggedProfiles
            }
            val message = if (result.isSuccess) {
                "Fiche masqu\u00e9e et num\u00e9ro bloqu\u00e9 pour les prochains imports."
            } else {
                "\u00c9chec : ${result.exceptionOrNull()?.message}"
            }
            current.copy(message = message, flaggedProfiles = flaggedProfiles)
        }
    }

    private suspend fun importCandidate() {
        val viewModel = receiver as ImportViewModel
        val edited = state as ImportCandidate
        val candidateId = (label as ImportCandidate).id
        val repository = viewModel.importRepository
        val uiState = viewModel.uiState
        uiState.update { it.copy(isImporting = true) }
        val message = try {
            val existingName = repository.findExistingName(edited.phone)
            // The warning is keyed by candidate id, so a second press on the same candidate skips
            // this branch and imports. The stored name is not removed after the import.
            if (existingName != null && uiState.value.duplicateNames[candidateId] == null) {
                // Premier essai sur un numéro connu : on prévient, le second appui importe quand même.
                uiState.update { it.copy(duplicateNames = it.duplicateNames + (candidateId to existingName)) }
                "Ce num\u00e9ro existe d\u00e9j\u00e0 dans l'annuaire (\u00ab " + existingName +
                    " \u00bb). Appuyez encore sur Importer pour cr\u00e9er quand m\u00eame."
            } else {
                // The edited version is imported and replaces the original candidate in the list.
                repository.importCandidates(listOf(edited))
                uiState.update { current ->
                    current.copy(
                        candidates = current.candidates.map { if (it.id == candidateId) edited else it },
                        statuses = current.statuses + (candidateId to "imported"),
                    )
                }
                "\u00ab " + edited.name + " \u00bb import\u00e9e."
            }
        } catch (e: Exception) {
            "\u00c9chec : ${e.message}"
        }
        // Runs after every path, so isImporting never stays set once the try ends.
        uiState.update { it.copy(isImporting = false, message = message) }
    }

    private suspend fun skipCandidate() {
        val candidate = label as ImportCandidate
        val viewModel = state as ImportViewModel
        val uiState = viewModel.uiState
        runCatching { viewModel.importRepository.skip(candidate) }
            .onSuccess { uiState.update { it.copy(statuses = it.statuses + (candidate.id to "skipped")) } }
            .onFailure { e -> uiState.update { it.copy(message = "\u00c9chec : ${e.message}") } }
    }

    private suspend fun loadLocationPrefs() {
        val viewModel = label as LocationViewModel
        val dao = viewModel.locationPrefsDao
        val entity = dao.get()
        // A stored value that names no LocationChoice falls back to NONE, which shows the prompt.
        val choice = runCatching { LocationChoice.valueOf(entity.choice) }.getOrDefault(LocationChoice.NONE)
        // LATER asks again on the next load, just like NONE.
        val shouldAsk = choice == LocationChoice.NONE || choice == LocationChoice.LATER
        viewModel.uiState.update { current ->
            val manualCity = entity.manualCity.ifBlank { "Brazzaville" }
            current.copy(
                showLocationPrompt = shouldAsk,
                choice = choice,
                manualDistrict = entity.manualDistrict,
                manualCity = manualCity,
            )
        }
        // Called on every load, whatever the stored choice.
        viewModel.onLocationResolved(dao.currentLocation())
    }

    private suspend fun contestReport() {
        val viewModel = receiver as MonEspaceViewModel
        val reportId = label as String
        val text = state as String
        val uiState = viewModel.uiState
        try {
            viewModel.reportRepository.contest(reportId, text)
            uiState.update { current ->
                current.copy(
                    message = "Contestation envoy\u00e9e \u00e0 l\u2019administrateur.",
                    reports = current.reports.map { report ->
                        if (report.id == reportId) {
                            // The local copy holds the trimmed text, while contest() received the
                            // text as typed.
                            report.copy(status = "contested", contestMessage = text.trim())
                        } else {
                            report
                        }
                    },
                )
            }
        } catch (e: Exception) {
            uiState.update { it.copy(message = "Envoi impossible. R\u00e9essayez plus tard.") }
        }
    }

    private suspend fun reauthenticate2() {
        val firebaseUser = receiver as FirebaseUser
        val viewModel = state as MonEspaceViewModel
        val idToken = label as String
        try {
            firebaseUser.reauthenticate(GoogleAuthProvider.getCredential(idToken, null)).await()
            // Forces a new ID token so later calls carry one issued after reauthentication.
            firebaseUser.getIdToken(true).await()
            viewModel.uiState.update { it.copy(needsReauth = false) }
            viewModel.onReauthenticated()
        } catch (e: Exception) {
            // Every failure, network errors included, shows the wrong-account message. needsReauth
            // is cleared on both paths.
            viewModel.uiState.update {
                it.copy(message = "Ce compte Google n'est pas celui de votre compte.", needsReauth = false)
            }
        }
    }

    private suspend fun signInWithGoogle() {
        val firebaseUser = receiver as FirebaseUser?
        val credential = state as AuthCredential
        val viewModel = label as MonEspaceViewModel
        val uiState = viewModel.uiState
        val auth = viewModel.auth
        try {
            // With no current user the credential signs in directly. Otherwise it is linked to the
            // current user so that account is kept.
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
            // Reached only after the sign-in or link has succeeded.
            uiState.update { it.copy(isLoggedIn = true, isGoogleSigningIn = false) }
            viewModel.loadAccount()
        } catch (e: Exception) {
            Log.e("MonEspaceVM", "signInWithGoogle error", e)
            uiState.update {
                it.copy(
                    isGoogleSigningIn = false,
                    message = "Connexion Google impossible. V\u00e9rifiez votre connexion et r\u00e9essayez.",
                )
            }
        }
    }

    private suspend fun checkPaymentStatus() {
        val viewModel = state as PaymentsViewModel
        val payment = label as Payment
        val result = runCatching { viewModel.paymentRepository.checkPaymentStatus(payment.reference) }
        viewModel.uiState.update { current ->
            val error = result.exceptionOrNull()
            current.copy(
                checkingReference = null,
                statusMessage = if (error == null) {
                    // Only "pending" yields a message, and any other status clears it. An error
                    // shows the exception message. checkingReference is cleared either way.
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
        // The list is refreshed after every check, whether it failed or not.
        viewModel.refresh()
    }

    private suspend fun loadItems() {
        val viewModel = state as PaymentsViewModel
        val userId = label as String
        val uiState = viewModel._state
        // Any previous error is cleared so it does not show during the reload.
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
        // delay is cancellable. Leaving within two seconds cancels the coroutine, and no view is
        // recorded.
        delay(2_000)
        profile.city
        viewModel.profileRepository.trackInteraction(profileId, "view")
    }

    private suspend fun refreshCount() {
        val viewModel = state as ProfileDetailViewModel
        val profile = label as Profile
        val count = runCatching { viewModel.statsRepository.getViewCount(profile.id) }.getOrNull()
        // On failure the last known count is kept.
        if (count != null) {
            viewModel.uiState.value = viewModel.uiState.value.copy(viewCount = count)
        }
    }

    private suspend fun updateStatus() {
        val viewModel = receiver as ProfileCardViewModel
        val profileId = label as String
        val interaction = state as String
        viewModel.uiState.value.city
        viewModel.profileRepository.trackInteraction(profileId, interaction)
    }

    private suspend fun submitRequest() {
        val viewModel = receiver as ClaimViewModel
        val idToken = label as String
        val request = state as ClaimRequest
        val auth = viewModel.auth
        val uiState = viewModel.uiState
        uiState.update { it.copy(isLoading = true, error = null) }
        try {
            auth.signInWithCredential(GoogleAuthProvider.getCredential(idToken, null)).await()
            // Forces a fresh token. A missing user or token throws and ends in the generic branch,
            // which signs out.
            val token = auth.currentUser?.getIdToken(true)?.await()?.token ?: throw IllegalStateException()
            val result = viewModel.claimRepository.verifyOwnership(request.profileId, request.phone, token)
            // Any result other than a match signs the user out again. The Google session is only
            // kept after a verified match.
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
        // A failed submitClaim is ignored. onSubmitted and the move to REVIEW happen either way.
        runCatching { viewModel.claimRepository.submitClaim(request.profileId, request.phone) }
        viewModel.onSubmitted()
        viewModel.uiState.update { it.copy(step = ClaimStep.REVIEW) }
    }

    private suspend fun resumeAndNotify() {
        val transitionState = label as o.z0_2
        transitionState.u?.d(transitionState, o.d_2.j, transitionState.t)
        val mutex = transitionState.x
        mutex.j()
        try {
            transitionState.d = transitionState.b.value
            transitionState.w?.resume(transitionState.b.value)
            transitionState.w = null
        } finally {
            // Placed in finally so it also runs when resume throws.
            mutex.i(null)
        }
    }

    private suspend fun forwardInputEvent() {
        (receiver as p5.a_2).a.e(state as Uri, label as InputEvent)
    }

    private suspend fun dispatchAndCleanup() {
        (receiver as u.i_2).a(state as u.j_2)
        (label as hf.s0?)?.a()
    }

    private suspend fun dispatchWithHandler() {
        (receiver as u.i_2).a(state as u.h_2)
        (label as hf.s0?)?.a()
    }

    private suspend fun collectStateChanges(scope: Any?) {
        z0.p_2.I(i5.w_2(state as z0.k2_2, 2)).a(f0.h1_2(5, label as o.c_2, scope as CoroutineScope))
    }

    /**
     * Drains the channel to its end. The finally block cancels the channel on every exit: with
     * null after a normal end, or with a CancellationException when the loop fails.
     */
    private suspend fun consumeApplyNotifications() {
        val channel = label as kf.h_2
        var failure: Throwable? = null
        try {
            val iterator = kf.c_2(channel)
            while (iterator.hasNext()) {
                iterator.next()
                // The flag is reset before each check, so only changes seen after this
                // notification count.
                q2.q1_2.b.set(false)
                var hasPendingChanges = false
                // Only the check happens under the lock. The follow-up call is made after the lock
                // is released.
                synchronized(n1.m_2.c) {
                    val modified = n1.m_2.j.h
                    if (modified != null && modified.h()) {
                        hasPendingChanges = true
                    }
                }
                if (hasPendingChanges) {
                    n1.m_2.a()
                }
            }
        } catch (e: Throwable) {
            failure = e
            throw e
        } finally {
            val cause = failure
            channel.cancel(
                if (cause == null) {
                    null
                } else {
                    // A CancellationException is passed on unchanged. Any other failure is wrapped
                    // in one with the original as its cause, and the original is still rethrown
                    // above.
                    cause as? CancellationException
                        ?: CancellationException("Channel was consumed, consumer had failed").apply { initCause(cause) }
                },
            )
        }
    }

    private suspend fun computeScrollOffset(scope: Any?) {
        val isScrolling = (state as s.m_2).d
        // True only while the block runs. The finally block resets it on cancellation or error
        // too.
        isScrolling.value = true
        try {
            @Suppress("UNCHECKED_CAST")
            val block = label as suspend s.u1_2.() -> Unit
            block(scope as s.u1_2)
        } finally {
            isScrolling.value = false
        }
    }

    private suspend fun mutateScroll() {
        val scrollState = receiver as s.m_2
        val mutex = scrollState.c
        val scrollScope = scrollState.b
        val priority = state as q.g1_2
        // Wrapped as kind 25 so the caller's block runs with the scrolling flag set.
        val block = ViewModelAction(25, label = label, state = scrollState)
        coroutineScope {
            mutex.mutateWith(scrollScope, priority, block)
        }
    }

    private suspend fun dispatchDragDeltas(scope: Any?) {
        (state as s.l0_2).invoke(ld.n1_2(26, scope as t6_2, label as s.q0_2))
    }

    private suspend fun notifyDragStopped(scope: Any?) {
        val node = state as s.q0_2
        val velocity = m3.q_2.f(if (node.b0) -1.0f else 1.0f, (label as s.v_2).a)
        val value = if (node.X == s.o1_2.Vertical) m3.q_2.c(velocity) else m3.q_2.b(velocity)
        node.a0.a(scope as CoroutineScope, value)
    }
}
