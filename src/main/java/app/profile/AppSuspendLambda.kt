package app.profile

import app.engagement.SearchCriteria
import android.content.Context.MODE_PRIVATE
import android.net.Uri
import android.view.View
import android.view.textclassifier.TextClassifier
import app.directory.SearchResultsLambda
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.evletia.annuairepro242.App
import com.evletia.annuairepro242.R
import com.evletia.annuairepro242.data.local.entity.DeviceEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import f3.a
import f3.b
import f3.c
import f3.d
import m3.a
import m3.b
import m3.c
import m3.g
import m3.h
import n2.a
import n2.b
import n2.d
import n2.f
import v1.a
import v1.b
import v1.c
import v1.d
import m3.s
import app.profile.ShowMode as ProfileSource

/**
 * Suspend bodies selected by [caseIndex]; [first] and [second] hold the values each body works on.
 */
@Suppress("UNCHECKED_CAST")
class AppSuspendLambda(
    private val caseIndex : Int,
    private var first : Any?,
    private var second: Any?) : suspend (Any?) -> Any? {

    /**
     * Fixes the case to 15; the classifier may be null.
     */
    constructor(classifier: TextClassifier?, block: suspend (TextClassifier) -> Any?) : this(15, classifier, block)

    /**
     * Fixes the case to 27, and second is null because ensureDeviceUuid does not use it.
     */
    constructor(app: App) : this(27, app, null)

    override suspend fun invoke(receiver: Any?): Any? {
       // Any index not listed, including negative ones, falls through to invokeWithArgument, which
       // expects first to be a suspend function.
       return when(caseIndex) {
            0 -> loadProfile()
            1 -> loadCategorySuggestions()
            2 -> search()
            3 -> loadEditCategorySuggestions()
            4 -> loadFilters()
            5 -> loadFeaturedProfiles()
            6 -> signInWithGoogle()
            7 -> awaitFrameThenCollect()
            8 -> blinkCursor()
            9 -> startInputSession()
            10 -> executeImageRequest(receiver)
            11 -> dispatchToHandler()
            12 ->  resolveUri()
            13 -> runStep()
            14 -> runAction()
            15 -> classifyText()
            16 -> loadAndWait(receiver)
            17 -> collectFlow()
            18 -> clearCompositionTag()
            19 -> trackScrollPosition(receiver)
            20 -> handleDragState(receiver)
            21 -> dispatchUserInput()
            22 -> joinAndCancel(receiver)
            23 -> scrollByFling()
            24 -> joinThenWait()
            25 -> runInTransaction(receiver)
            26 -> invokeAndRelease()
            27 -> ensureDeviceUuid()
            28 -> collectLocalList()
           else -> invokeWithArgument()
        }
    }

    private suspend fun loadProfile() {
        val viewModel = first as ProfileDetailViewModel
        val state = viewModel.uiState
        try {
            val profile = viewModel.repository.getProfile(second as String)
            // update may run the lambda more than once under contention; the lambda only builds a
            // copy. A null profile sets an error and keeps the other fields.
            state.update { current ->
                if (profile == null) {
                    current.copy(error = "Fiche introuvable.")
                } else {
                    current.copy(
                        name = profile.name,
                        category = profile.categories.firstOrNull() ?: "",
                        city = profile.city,
                        error = null
                    )
                }
            }
        } catch (e: Exception) {
            state.update { it.copy(error = "Pas de connexion Internet. R\u00e9essayez.") }
        }
    }

    private suspend fun loadCategorySuggestions() {
        val viewModel = first as CreateProfileViewModel
        val state = viewModel.uiState
        // If the job is cancelled during this delay, no request is made and isLoadingCategories is
        // never set.
        delay(700L)
        state.value = state.value.copy(isLoadingCategories = true)
        val profileType = state.value.profileType
        val suggestions = viewModel.categoryRepository.suggestCategories(
            second as List<String>,
            if (!profileType.isBlank()) profileType else "particulier"
        ) ?: emptyList()
        val current = state.value
        // Suggestions replace the suggested list only while the user has not edited categories.
        // Otherwise they become matches, and categoriesError is left as it was.
        state.value = if (!current.userEditedCategories && suggestions.isNotEmpty()) {
            current.copy(
                suggestedCategories = suggestions.distinct().take(10),
                categoryMatches = emptyList(),
                isLoadingCategories = false,
                categoriesError = null
            )
        } else {
            // Drop suggestions that are already selected, ignoring case.
            current.copy(
                categoryMatches = suggestions.filter { suggestion ->
                    current.selectedCategories.none { it.equals(suggestion, ignoreCase = true) }
                },
                isLoadingCategories = false
            )
        }
    }

    private suspend fun search() {
        val viewModel = first as SearchViewModel
        val state = viewModel.uiState
        // Cancellation during this delay skips the search entirely.
        delay(120L)
        val filters = state.value.filters
        val criteria = SearchCriteria(filters.category, filters.city, state.value.keyword, filters.sortOrder)
        // Results are computed on Dispatchers.Default, off the caller's thread.
        val (results, suggestions) = withContext(
            Dispatchers.Default,
            SearchResultsLambda(viewModel, second as String, criteria, null, 13)
        )
        state.update { it.copy(results = results, suggestions = suggestions) }
    }

    private suspend fun loadEditCategorySuggestions() {
        val viewModel = first as EditProfileViewModel
        val snapshot = second as EditProfileUiState
        val profileType = snapshot.profileType
        val suggestions = viewModel.categoryRepository.suggestCategories(
            snapshot.categories,
            if (!profileType.isBlank()) profileType else "particulier"
        )
        val state = viewModel.uiState
        val current = state.value
        // Already selected categories are dropped regardless of case; a null result gives no
        // matches.
        val matches = (suggestions ?: emptyList()).filter { suggestion ->
            current.selectedCategories.none { it.equals(suggestion, ignoreCase = true) }
        }
        state.value = current.copy(
            categoryMatches = matches,
            categoryQuery = current.categoryQuery,
            isLoadingCategories = false
        )
    }

    private suspend fun loadFilters() {
        val viewModel = second as HomeViewModel
        val state = viewModel.uiState
        val repository = viewModel.directoryRepository
        try {
            // Cities are fetched only after categories succeed. Either failure leaves both lists
            // unchanged.
            val categories = repository.getCategories()
            val cities = repository.getCities()
            state.value = state.value.copy(cities = cities, categories = categories, isLoadingFilters = false)
        } catch (e: Exception) {
            // A null message falls back to toString(), so filtersError is never null here.
            state.value = state.value.copy(isLoadingFilters = false, filtersError = e.message ?: e.toString())
        }
    }

    // Falls back from sponsored local, to sponsored, to recent local, to recent profiles.
    private suspend fun loadFeaturedProfiles() {
        val city = second as String
        val viewModel = first as HomeViewModel2
        val repository = viewModel.repository
        val state = viewModel.uiState
        state.value = state.value.copy(isLoading = true, error = null)
        try {
            val sponsoredLocal = repository.getSponsoredProfilesByCity(city)
            // Only the unfiltered list decides the fallback. If every sponsored local profile is
            // hidden, the UI gets an empty list with SPONSORED_LOCAL and no later source is tried.
            if (sponsoredLocal.isNotEmpty()) {
                state.value = state.value.copy(
                    profilesToShow = sponsoredLocal.filter { !it.isHidden },
                    showMode = ProfileSource.SPONSORED_LOCAL,
                    isLoading = false,
                    city = city
                )
                return
            }
            val sponsored = repository.getSponsoredProfiles()
            if (sponsored.isNotEmpty()) {
                state.value = state.value.copy(
                    profilesToShow = sponsored.filter { !it.isHidden },
                    showMode = ProfileSource.SPONSORED_ALL,
                    isLoading = false,
                    city = city
                )
                return
            }
            val recentLocal = repository.getProfilesByCity(city)
            if (recentLocal.isNotEmpty()) {
                state.value = state.value.copy(
                    profilesToShow = recentLocal.filter { !it.isHidden },
                    showMode = ProfileSource.RECENT_LOCAL,
                    isLoading = false,
                    city = city
                )
                return
            }
            val recent = repository.getLatestProfiles()
            state.value = state.value.copy(
                profilesToShow = recent.filter { !it.isHidden },
                showMode = if (recent.isNotEmpty()) ProfileSource.RECENT_ALL else ProfileSource.EMPTY,
                isLoading = false,
                city = city
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            state.value = state.value.copy(
                isLoading = false,
                error = "Impossible de charger les profils. V\u00e9rifiez votre connexion."
            )
        }
    }

    // Links an anonymous user to the credential; on collision signs in with the updated credential.
    private suspend fun signInWithGoogle() {
        val credential = second as AuthCredential
        val viewModel = first as AuthViewModel
        try {
            val user = viewModel.auth.currentUser
            if (user == null || !user.isAnonymous) {
                viewModel.auth.signInWithCredential(credential).await()
            } else {
                try {
                    user.linkWithCredential(credential).await()
                } catch (e: FirebaseAuthUserCollisionException) {
                    // A collision means the credential already belongs to another account, so that
                    // account is signed in instead of the anonymous one. A null updatedCredential
                    // falls back to the original credential.
                    viewModel.auth.signInWithCredential(e.updatedCredential ?: credential).await()
                }
            }
            // Set only after sign-in or linking has completed; every failure goes to the catch
            // block instead.
            viewModel.signedIn.value = true
        } catch (e: Exception) {
            // Any previous feedback is dismissed before the error is shown.
            viewModel.feedback.dismiss()
            viewModel.feedback.showError("Connexion Google impossible. V\u00e9rifiez votre connexion et r\u00e9essayez.")
        }
    }

    private suspend fun awaitFrameThenCollect(): Any? {
        z0.p_2.v(coroutineContext).a(db.b_2(o.i1_2(27), 23))
        val flow = (first as o0.b_2).i() ?: return Unit
        flow.collect(ad.h_2(second as o0.l_2, 12))
    }

    /**
     * Never returns normally. When cursor.a is false the value stays at 1.0 until cancellation;
     * otherwise it alternates every 500 ms, a full cycle of 1 s. The finally block always writes
     * 0.0, including on cancellation.
     */
    private suspend fun blinkCursor(): Nothing {
        val cursor = second as o0.h_2
        val previous = first as Job?
        if (previous != null) {
            previous.cancel()
            // Joining waits for the previous job's finally block to write 0.0, so that write
            // cannot land after this job's first 1.0.
            previous.join()
        }
        try {
            cursor.c.g(1.0F)
            if (!cursor.a) {
                awaitCancellation()
            }
            while (true) {
                delay(500L)
                cursor.c.g(0.0F)
                delay(500L)
                cursor.c.g(1.0F)
            }
        } finally {
            cursor.c.g(0.0F)
        }
    }

    private suspend fun startInputSession() {
        q2.e2_2.a(first as o0.n_2, second as i5.a0_2)
    }

    private suspend fun executeImageRequest(receiver: Any?): Any? {
        val painter = second as o6.j_2
        val request = receiver as y6.i_2
        val imageLoader = painter.F.value as n6.f_2
        val builder = y6.i_2.a(request)
        builder.d = sb.c_2(painter, 23)
        builder.o = null
        builder.p = null
        builder.q = null
        val defined = request.y
        // Only fields that request.y leaves null are filled here; values set explicitly are kept.
        if (defined.a == null) {
            builder.m = w7.i_2(painter, 24)
            builder.o = null
            builder.p = null
            builder.q = null
        }
        if (defined.b == null) {
            val contentScale = painter.A
            // Only h_2.b and h_2.d map to FIT; every other value maps to FILL.
            builder.n = if (contentScale != n2.h_2.b && contentScale != n2.h_2.d) z6.f_2.FILL else z6.f_2.FIT
        }
        // Any value other than EXACT becomes INEXACT.
        if (defined.c != z6.d_2.EXACT) {
            builder.e = z6.d_2.INEXACT
        }
        val newRequest = builder.a()
        val result = withContext(Dispatchers.Main.immediate, ad.i_2(imageLoader as n6.j_2, newRequest, null, 25))
        // A result that is neither o_2 nor e_2 throws.
        return when (result) {
            is y6.o_2 -> o6.f_2(painter.j(result.a), result)
            is y6.e_2 -> o6.d_2(result.a?.let { painter.j(it) }, result)
            else -> throw bc.s_2(7)
        }
    }

    private suspend fun dispatchToHandler() {
        u0.c_2.a(first as p3.o_2, c2.k0_2(second as v1.c_2, 12))
    }

    private suspend fun resolveUri() {
        (first as p5.a_2).a.i(second as Uri)
    }

    private suspend fun runStep() {
        (first as u.i_2).a(second as u.f_2)
    }

    private suspend fun runAction() {
        (first as u.i_2).a(second as u.g_2)
    }

    private suspend fun classifyText() : Any? {
        // A null classifier returns null without running the block.
        val classifier = first as TextClassifier? ?: return null
        return (second as suspend (TextClassifier) -> Any?)(classifier)
    }

    private suspend fun loadAndWait(receiver: Any?): Nothing {
        val session = receiver as q2.t1_2
        val owner = second as q2.m0_2
        // Never resumes; it only ends by cancellation, which runs the registered handler.
        suspendCancellableCoroutine<Nothing> { continuation ->
            val holder = owner.b
            val current = holder.a
            current.c()
            holder.b.set(f3.d0_2(holder, current))
            continuation.invokeOnCancellation(j2.c0_2(5, session, owner))
        }
    }

    private suspend fun collectFlow(): Nothing {
        (first as SharedFlow<*>).collect(ad.h_2(second as q2.a2_2, 13))
    }

    private suspend fun clearCompositionTag() {
        val recomposer = first as z0.t1_2
        val view = second as View
        try {
            lf.p0_2.n(recomposer.u, l4.m_2(2, null, 3))
        } finally {
            // The tag is cleared only while it still points to this recomposer, so a tag set by
            // another one is kept. The check runs even when the wait above is cancelled.
            if (q2.a3_2.a(view) === recomposer) {
                view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
            }
        }
    }

    // Once per frame, checks whether the view moved on screen.
    private suspend fun trackScrollPosition(receiver: Any?) {
        val scope = receiver as CoroutineScope
        val view = second as q3.a0_2
        while (scope.isActive) {
            if (coroutineContext[q2.s1_2.a] != null) {
                throw ClassCastException()
            }
            z0.p_2.v(coroutineContext).a(q3.e_2.c)
            // The array is reused for the reading. x and y must be copied before
            // getLocationOnScreen overwrites it, and p() runs only when either coordinate changed.
            val location = view.P
            if (view.isAttachedToWindow) {
                val x = location[0]
                val y = location[1]
                view.z.getLocationOnScreen(location)
                if (x != location[0] || y != location[1]) {
                    view.p()
                }
            }
        }
    }

    private suspend fun handleDragState(receiver: Any?) {
        val scope = receiver as CoroutineScope
        val state = second as s.k1_2
        try {
            while (scope.coroutineContext.isActive) {
                val event = state.g.d() as s.g1_2
                val firstValue = state.c.s(s.l1_2.a)
                val secondValue = state.c.s(s.l1_2.b)
                s.k1_2.c(state, state.a_3, event, firstValue, secondValue)
            }
        } finally {
            // h is cleared even when the loop ends by cancellation.
            state.h = null
        }
    }

    private suspend fun dispatchUserInput() {
        (first as s.n1_2).a_3.f(q.g1_2.UserInput, second as suspend (Any?) -> Any?)
    }

    private suspend fun joinAndCancel(receiver: Any?) : Any? {
        val job = (receiver as CoroutineScope).launch(block = j2_2(2, null, 2) as suspend CoroutineScope.() -> Unit)
        try {
            return (second as kf.l_2).d()
        } finally {
            // The launched job is cancelled whether d() returns or throws.
            job.cancel()
        }
    }

    private suspend fun scrollByFling() {
        val fling = first as s.v_2
        // fling.b flips the direction; the offset is otherwise passed on as computed.
        val sign = if (fling.b) -1.0F else 1.0F
        val scrollState = (second as s.h2_2).a0
        val offset = m3.q_2.f(sign, fling.a)
        scrollState.b(offset, false)
    }

    private suspend fun joinThenWait() {
        (first as Job).join()
        (second as s.r1_2).e()
    }

    private suspend fun runInTransaction(receiver: Any?): Any? {
        // Fails before running the block when the receiver's context lacks the transaction
        // element.
        if ((receiver as CoroutineScope).coroutineContext[s5.v_2.b] == null) {
            throw IllegalStateException("Expected a TransactionElement in the CoroutineContext but none was found.")
        }
        return (second as suspend () -> Any?)()
    }

    private suspend fun invokeAndRelease() {
        val release = second as () -> Any?
        try {
            s5.g0_2.b(first as s5.g0_2)
        } finally {
            release()
        }
    }

    // Reads or creates the device UUID and makes sure the device row exists.
    private suspend fun ensureDeviceUuid() {
        val app = first as App
        val prefs = app.getSharedPreferences(
            "app_prefs",
            MODE_PRIVATE
        )

        var existingUuid = prefs.getString("device_uuid", null)

        if (existingUuid == null) {
            existingUuid = UUID.randomUUID().toString()
            // apply() makes the value visible in memory at once. If the insert below throws, the
            // next start finds the UUID and takes the stored == null branch to insert the row.
            prefs.edit()
                .putString(
                    "device_uuid",
                    existingUuid
                )
                .apply()

            val dao = app.database.deviceDao()
            dao.insert(DeviceEntity(uuid = existingUuid))
            // deviceId is set only after the row is written; a failed insert leaves it unchanged.
            App.deviceId = existingUuid
            return
        }

        val dao = app.database.deviceDao()
        val stored = dao.get()
        if (stored == null) {
            val insertDao = app.database.deviceDao()
            insertDao.insert(DeviceEntity(uuid = existingUuid))
        }

        App.deviceId = existingUuid
    }

    private suspend fun collectLocalList(): Nothing {
        // A new list is created on every invocation, so nothing is shared between collections.
        val list = ArrayList<Any?>()
        (first as u.i_2).a.collect(f0.h1_2(6, list, second as z0.v0_2))
    }

    private suspend fun invokeWithArgument(): Any? {
        return (first as suspend (Any?) -> Any?)(second as u5.z_2)
    }
}
