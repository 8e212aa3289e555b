/*
 * Runs one of several coroutine bodies, picked by an integer case, that load data into a view
 * model's state or prepare app-level values. A constructor stores the case and two untyped slots.
 * invoke switches on the case, and each body casts first and second to the types it expects, so a
 * case paired with the wrong values fails with a ClassCastException. Most bodies call a repository
 * or service, then write a copied state object back into the view model's state holder. Some of
 * them catch failures and turn them into error or message fields, and an unknown case throws
 * IllegalStateException.
 */
package app.profile

// (the search criteria are the screen's SearchFilters, with its city when none is picked)
import android.content.Context.MODE_PRIVATE
import android.net.Uri
import android.view.View
import android.view.textclassifier.TextClassifier
// (the search itself is SearchViewModel's repository and applyFilters)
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
     * Case 15 keeps the classifier in first and the block to run on it in second.
     */
    constructor(classifier: TextClassifier?, block: suspend (TextClassifier) -> Any?) : this(15, classifier, block)

    /**
     * Case 27 needs only the application, so second stays null.
     */
    constructor(app: App) : this(27, app, null)

    /**
     * The callers' form with one captured value (androidx.lifecycle.r0 kind 26 passes the
     * HomeViewModel2 for case 4): the value, the unused completion, then the case.
     */
    constructor(first: Any?, completion: kotlin.coroutines.Continuation<*>?, caseIndex: Int) : this(caseIndex, first, null)

    /**
     * The receiver argument is ignored. Case 15 returns the block's result, and the other listed
     * cases return Unit.
     */
    override suspend fun invoke(receiver: Any?): Any? {
       return when(caseIndex) {
            0 -> loadProfile()
            1 -> loadCategorySuggestions()
            2 -> search()
            3 -> loadEditCategorySuggestions()
            4 -> loadFilters()
            5 -> loadFeaturedProfiles()
            6 -> signInWithGoogle()
            15 -> classifyText()
            27 -> ensureDeviceUuid()
            // The other cases are library internals, left out (AppSuspendLambdaLibraryCases.kt).
            else -> throw IllegalStateException("AppSuspendLambda: no case $caseIndex")
        }
    }

    private suspend fun loadProfile() {
        val viewModel = first as HealthViewModel
        val state = viewModel.uiState
        try {
            // The profile id comes from second. A null profile is reported as "not found", while
            // any thrown exception is reported as a connection error.
            val profile = viewModel.repository.fetchProfile(second as String)
            state.update { current ->
                if (profile == null) {
                    current.copy(error = "Fiche introuvable.")
                } else {
                    current.copy(
                        profileName = profile.name,
                        profileCategory = profile.categories.firstOrNull() ?: "",
                        profileCity = profile.city,
                        error = null
                    )
                }
            }
        } catch (e: Exception) {
            state.update { it.copy(error = "Pas de connexion Internet. R\u00e9essayez.") }
        }
    }

    private suspend fun loadCategorySuggestions() {
        val viewModel = first as HomeViewModel
        val state = viewModel._uiState
        // delay is cancellable, so a job cancelled within these 700 ms never sets aiLoading or
        // calls fetchKeywords.
        delay(700L)
        state.value = state.value.copy(aiLoading = true)
        val profileType = state.value.type
        // A blank profile type falls back to "particulier", and a null reply becomes an empty
        // list.
        val suggestions = viewModel.ai.fetchKeywords(
            second as List<String>,
            if (!profileType.isBlank()) profileType else "particulier"
        ) ?: emptyList()
        // State is read again after the suspending call so that edits made while waiting are kept.
        val current = state.value
        // Untouched tags with suggestions replace the list: for example, 14 suggestions with 2
        // duplicates give 12 distinct values, of which the first 10 are kept. Otherwise only
        // suggestions not already chosen become matches, and error is left as it was.
        state.value = if (!current.tagsTouched && suggestions.isNotEmpty()) {
            current.copy(
                aiSuggestions = suggestions.distinct().take(10),
                aiMatches = emptyList(),
                aiLoading = false,
                error = null
            )
        } else {
            // Drop suggestions that are already selected, ignoring case.
            current.copy(
                aiMatches = suggestions.filter { suggestion ->
                    current.categories.none { it.equals(suggestion, ignoreCase = true) }
                },
                aiLoading = false
            )
        }
    }

    private suspend fun search() {
        val viewModel = first as SearchViewModel
        val state = viewModel.mutableUiState
        delay(120L)
        val filters = state.value.activeFilters
        // A blank screen city yields an empty list, so the search below receives an empty string
        // as its city.
        val criteria = filters.copy(cities = filters.cities.ifEmpty { listOf(state.value.city).filter { it.isNotBlank() } })
        // The search and filtering run on the Default dispatcher. didYouMean is read from the
        // current state, not from the search, so the existing value is written back.
        val (results, suggestions) = withContext(
            Dispatchers.Default,
            { viewModel.applyFilters(viewModel.repository.searchProfiles(second as String, criteria.cities.firstOrNull().orEmpty()), false) to state.value.didYouMean }
        )
        state.update { it.copy(results = results, didYouMean = suggestions) }
    }

    private suspend fun loadEditCategorySuggestions() {
        val viewModel = first as ListingFormViewModel
        // The categories and type sent for suggestions come from the snapshot in second, but the
        // filtering below uses the live state.
        val snapshot = second as EditProfileUiState
        val profileType = snapshot.type
        val suggestions = viewModel.ai.fetchKeywords(
            snapshot.categories,
            if (!profileType.isBlank()) profileType else "particulier"
        )
        val state = viewModel._state
        val current = state.value
        val matches = (suggestions ?: emptyList()).filter { suggestion ->
            current.categories.none { it.equals(suggestion, ignoreCase = true) }
        }
        state.value = current.copy(
            aiSuggestions = matches,
            tags = current.tags,
            aiLoading = false
        )
    }

    private suspend fun loadFilters() {
        val viewModel = first as HomeViewModel2
        val state = viewModel.uiState
        val repository = viewModel.categoryRepository
        try {
            // Categories and sectors load one after the other. If either call throws, neither list
            // is stored and the error holds the message, or toString when the message is null.
            val categories = repository.loadCategories().map { it.name }
            val cities = repository.fetchSectors().map { it.name }
            state.value = state.value.copy(sectors = cities, categories = categories, categoriesLoading = false)
        } catch (e: Exception) {
            state.value = state.value.copy(categoriesLoading = false, categoriesError = e.message ?: e.toString())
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
            // Each tier is tested for emptiness before hidden profiles are removed, so a tier
            // whose profiles are all hidden still ends the search with an empty list.
            val sponsoredLocal = repository.getSponsoredProfilesByCity(city)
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
            // This is the last tier. EMPTY is chosen only when no recent profiles came back at
            // all.
            val recent = repository.getLatestProfiles()
            state.value = state.value.copy(
                profilesToShow = recent.filter { !it.isHidden },
                showMode = if (recent.isNotEmpty()) ProfileSource.RECENT_ALL else ProfileSource.EMPTY,
                isLoading = false,
                city = city
            )
        } catch (e: CancellationException) {
            // Rethrowing keeps a cancelled load from reaching the general catch below and being
            // shown as a connection error.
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
            // A missing or non-anonymous user signs in directly. An anonymous user is linked
            // instead, so its account takes on the Google credential.
            if (user == null || !user.isAnonymous) {
                viewModel.auth.signInWithCredential(credential).await()
            } else {
                try {
                    user.linkWithCredential(credential).await()
                } catch (e: FirebaseAuthUserCollisionException) {
                    // When the credential already belongs to another account, the updated
                    // credential from the exception is used if present, otherwise the original
                    // one.
                    viewModel.auth.signInWithCredential(e.updatedCredential ?: credential).await()
                }
            }
            viewModel._uiState.update { it.copy(isLoggedIn = true, isLinkingGoogle = false) }
        } catch (e: Exception) {
            // Failures from either sign-in path land here. isLoggedIn is left unchanged and the
            // message is cleared before the new one is set.
            viewModel._uiState.update { it.copy(snackMessage = null) }
            viewModel._uiState.update { it.copy(isLinkingGoogle = false, snackMessage = "Connexion Google impossible. V\u00e9rifiez votre connexion et r\u00e9essayez.") }
        }
    }

    private suspend fun classifyText() : Any? {
        // A null classifier returns null without running the block.
        val classifier = first as TextClassifier? ?: return null
        return (second as suspend (TextClassifier) -> Any?)(classifier)
    }

    // Reads or creates the device UUID and makes sure the device row exists.
    private suspend fun ensureDeviceUuid() {
        val app = first as App
        val prefs = app.getSharedPreferences(
            "app_prefs",
            MODE_PRIVATE
        )

        var existingUuid = prefs.getString("device_uuid", null)

        // Only a missing UUID creates one. The preference is written with apply, which returns
        // before the write reaches disk, and then the device row is inserted.
        if (existingUuid == null) {
            existingUuid = UUID.randomUUID().toString()
            prefs.edit()
                .putString(
                    "device_uuid",
                    existingUuid
                )
                .apply()

            val dao = app.database.deviceDao()
            dao.insert(DeviceEntity(uuid = existingUuid))
            App.deviceId = existingUuid
            return
        }

        val dao = app.database.deviceDao()
        val stored = dao.get()
        // With a saved UUID, a row is inserted only when the table has none. An existing row is
        // not compared with the saved value.
        if (stored == null) {
            val insertDao = app.database.deviceDao()
            insertDao.insert(DeviceEntity(uuid = existingUuid))
        }

        // Both paths end with the static device id set to the saved or new UUID.
        App.deviceId = existingUuid
    }

}
