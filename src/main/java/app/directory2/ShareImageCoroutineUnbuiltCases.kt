// Cases of ShareImageCoroutine (kinds 2, 4, 5, 7, 9, with the constructors of kinds 5, 7 and 10)
// that nothing in the app constructs: they use types (SubmissionApi, SubmissionRequest,
// BackgroundTask, SearchSource, SearchQuery, ListUiState, ListEntry, ProfileEntry, SectionEntry,
// PhotoAppealViewModel, PhotoType) that no file declares; kind 10's constructor takes the
// MutatorMutex internals of the copy in ShareImageCoroutineLibraryCases.kt. Kept here, left out of
// the build.
package app.directory2

import app.account.PhotoAppealViewModel
import app.background.BackgroundTask
import app.listing.ListEntry
import app.listing.ListUiState
import app.listing.ProfileEntry
import app.listing.SectionEntry
import app.search.SearchQuery
import app.search.SearchSource
import app.submission.SubmissionApi
import app.submission.SubmissionRequest
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

// Constructors of kinds 5, 7 and 10, cut unchanged:
    constructor(
        listState: ListUiState,
        entries: List<*>,
        scrollState: y.t_2,
        scrolled: MutableState<*>,
        profileId: String,
        sectionId: String
    ) {
        // Slots used by branch 5: list state in target, entries in first, scroll handle in extra,
        // once-only flag in fourth, and profile and section ids in second and third.
        kind = 5
        target = listState
        first = entries
        extra = scrollState
        fourth = scrolled
        second = profileId
        third = sectionId
    }

    /**
     * Branch 7 passes these slots to submitAppeal in the order photo id (second), profile id
     * (third), type (first), reason (fourth).
     */
    constructor(viewModel: PhotoAppealViewModel, photoId: String, profileId: String, type: PhotoType, reason: String) {
        kind = 7
        target = viewModel
        second = photoId
        third = profileId
        first = type
        fourth = reason
    }

    /**
     * Kind 10 keeps the mutex in third and the block in fourth.
     */
    constructor(mutatorMutex: o.o0_2, block: suspend () -> Any?) {
        kind = 10
        third = mutatorMutex
        fourth = block
    }


// Branches of ShareImageCoroutine, cut unchanged:
            2 -> {
                val status = fourth as MutableState<String>
                // The three trimmed field values form one request. Success yields the saved text.
                // Any throwable yields the failure text with its message, or a fallback word when
                // the message is null.
                val message = runCatching {
                    SubmissionApi.submit(
                        SubmissionRequest(
                            (first as State<String>).value.trim(),
                            (second as State<String>).value.trim(),
                            (third as State<String>).value.trim()
                        )
                    )
                    "Enregistr\u00e9 : visible tout de suite dans l'app."
                }.getOrElse { "Enregistrement impossible : " + (it.message ?: "erreur") }
                // The status is written on both outcomes, so it shows the latest attempt.
                status.value = message
                return Unit
            }
            4 -> {
                val scope = receiver as ProduceStateScope<Any?>
                // The search runs on the Default dispatcher, and its result becomes the produced
                // state's value.
                scope.value = withContext(
                    Dispatchers.Default,
                    BackgroundTask(
                        first as SearchSource, second as SearchQuery,
                        third as MutableState<*>, fourth as MutableState<*>, null, 3
                    )
                )
                return Unit
            }
            5 -> {
                val scrolled = fourth as MutableState<Boolean>
                // Nothing happens once the flag is set or while the list is not ready.
                if (scrolled.value || !(target as ListUiState).isReady) {
                    return Unit
                }
                val entries = first as List<ListEntry>
                val profileId = second as String
                val sectionId = third as String
                // index stays -1 when nothing matches. position counts entries, so a match third
                // in the list gives 2.
                var index = -1
                var position = 0
                for (entry in entries) {
                    // A profile entry matches on profileId, a section entry on sectionId. The
                    // first match of either kind wins.
                    if (entry is ProfileEntry && entry.item.id == profileId ||
                        entry is SectionEntry && entry.item.id == sectionId
                    ) {
                        index = position
                        break
                    }
                    position++
                }
                if (index >= 0) {
                    (extra as y.t_2).f(index)
                }
                // The flag is set even when nothing matched, so a later run returns early instead
                // of retrying.
                scrolled.value = true
                return Unit
            }
            7 -> {
                val viewModel = target as PhotoAppealViewModel
                // Any throwable from submitAppeal is caught. Exactly one of the two updates below
                // runs, since the result is either a success or holds an exception.
                val result = runCatching {
                    viewModel.repository.submitAppeal(second as String, third as String, first as PhotoType, fourth as String)
                }
                if (result.isSuccess) {
                    viewModel.uiState.update {
                        it.copy(message = "Contestation envoy\u00e9e : un administrateur va examiner la photo.")
                    }
                }
                if (result.exceptionOrNull() != null) {
                    viewModel.uiState.update { it.copy(message = "Envoi impossible. R\u00e9essayez.") }
                }
                return Unit
            }
            9 -> {
                val channel = first as Channel<Any?>
                val scope = receiver as CoroutineScope
                // Iteration suspends while the channel is empty and ends when the channel is
                // closed.
                for (value in channel) {
                    // Skip to the newest value when several are queued.
                    val latest = channel.tryReceive().getOrNull() ?: value
                    // Each surviving value launches a child coroutine in the receiver scope.
                    // Earlier launches are not cancelled here.
                    scope.launch(
                        block = i5.a0_2(latest, second as o.c_2, third as MutableState<*>, fourth as MutableState<*>, null, 21)
                    )
                }
                return Unit
            }
