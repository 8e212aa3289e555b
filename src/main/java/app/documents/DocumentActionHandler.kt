/*
 * Routes one call to the handler chosen by the caseIndex fixed at construction, so one class can
 * act as many different bound function references. Each branch casts p1 and the inherited receiver
 * to the types its case needs, so a caseIndex paired with the wrong receiver fails with
 * ClassCastException. The early cases encode a document path, turn key events into text edits,
 * forward errors, and upload or delete gallery photos. The later cases write text-field input into
 * promotion, profile-creation and dashboard UI state. Case 0 returns a Value, case 1 returns a
 * Boolean, and every other case returns Unit.
 */
package app.documents

import android.net.Uri
import android.view.KeyCharacterMap
import android.view.KeyEvent
import androidx.lifecycle.viewModelScope
import app.common.HolderWrapper
import app.profile.CreateProfileViewModel
import app.profile.DashboardStep
import app.profile.DashboardViewModel2
import app.profile.GalleryRepositoryHolder
import app.profile.PhotoSlots
import app.profile.PromoViewModel
import com.google.firebase.firestore.model.ResourcePath
import com.google.firestore.v1.Value
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import a3.b
import f3.a
import f3.b
import f3.c
import f3.d
import v1.a
import v1.b
import v1.c
import v1.d

/**
 * Bound function reference that dispatches on [caseIndex] to the handler it stands for.
 */
class DocumentActionHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * Needed for the unchecked generic casts in case 3 (List<Uri>) and case 6 (a function type).
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Any caseIndex not listed, including negative ones, falls to the else branch, which
        // treats p1 as a last name.
        return when (caseIndex) {
            0 -> {
                // The string from path.h() gets a leading "/" and goes to builder.k, and the built
                // message is returned.
                val path = p1 as ResourcePath
                val builder = Value.newBuilder()
                builder.k("/" + path.h())
                builder.b() as Value
            }
            1 -> {
                // The result says whether the key event was consumed. A printable key-down becomes
                // a commit of one character. Other events only run a command when h2.d_2.c returns
                // 2.
                val keyEvent = (p1 as h2.b_2).nativeKeyEvent
                val keyInput = receiver as f0.v1_2
                val selectionState = keyInput.f
                val editable = keyInput.d
                var consumed = false
                val commitCommand: f3.a_2? =
                    if (keyEvent.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(keyEvent.unicodeChar)) {
                        val combiner = keyInput.i
                        val unicodeChar = keyEvent.unicodeChar
                        // A combining accent is remembered and merged into the next typed character.
                        val codePoint: Int? = if ((unicodeChar and KeyCharacterMap.COMBINING_ACCENT) != 0) {
                            // Only the accent is stored, and null is returned, so the dead key
                            // alone inserts nothing.
                            combiner.a = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                            null
                        } else {
                            val deadKey = combiner.a
                            if (deadKey != null) {
                                combiner.a = null
                                // getDeadChar returns 0 when the pair has no composed form. The
                                // typed character is then used alone and the accent is dropped.
                                // For example, an acute accent followed by 'e' gives 'é', but
                                // followed by 'q' gives plain 'q'.
                                val deadChar = KeyCharacterMap.getDeadChar(deadKey, unicodeChar)
                                if (deadChar != 0) deadChar else unicodeChar
                            } else {
                                unicodeChar
                            }
                        }
                        if (codePoint != null) {
                            // appendCodePoint writes a character outside the Basic Multilingual
                            // Plane as two UTF-16 units, so the committed string may have length
                            // 2.
                            f3.a_2(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                if (commitCommand != null) {
                    // When the field is not editable, the key is not consumed, but the pending
                    // accent was still updated above.
                    if (editable) {
                        keyInput.a(g8.a_2.M(commitCommand))
                        selectionState.a = null
                        consumed = true
                    }
                } else if (h2.d_2.c(keyEvent) == 2) {
                    // A null command means the key has no mapping, so false is returned. Commands
                    // whose flag a is true only run when the field is editable.
                    val command = keyInput.j.a(keyEvent)
                    if (command != null && (!command.a || editable)) {
                        // handled starts true and is handed to f0.j_2. Whatever value it holds
                        // after the command runs becomes the return value.
                        val handled = Ref.BooleanRef()
                        handled.element = true
                        val runCommand = f0.j_2(command, keyInput, handled, 4)
                        val value = keyInput.c
                        // The command works on this prepared copy of the current value, not on
                        // keyInput.c directly.
                        val preparedSelection = q0.h0_2(value, keyInput.g, keyInput.a.d(), selectionState)
                        runCommand.invoke(preparedSelection)
                        val selectionUnchanged = a3.q0_2.b(preparedSelection.f, value.b)
                        val annotatedString = preparedSelection.g
                        // keyInput.k is called only when the selection or the text actually
                        // changed, so a command that changes nothing sends no update.
                        if (!selectionUnchanged || annotatedString != value.a) {
                            keyInput.k.invoke(f3.x_2.a(value, annotatedString, preparedSelection.f, 4))
                        }
                        // This flag is set whenever a command ran, even if nothing changed.
                        keyInput.h?.e = true
                        consumed = handled.element
                    }
                }
                consumed
            }
            2 -> {
                val error = p1 as Throwable
                (receiver as hf.l1_2).k(error)
                Unit
            }
            3 -> {
                // Case 3 fills free photo slots with the picked URIs. When the gallery is not
                // editable or has no profileId, the pick is ignored and no message is shown.
                val uris = p1 as List<Uri>
                val gallery = receiver as GalleryRepositoryHolder
                val uiState = gallery.uiState
                val profileId = if (gallery.isEditable) gallery.profileId else null
                if (profileId != null) {
                    // Slots already holding a photo or an upload in progress.
                    val usedSlots = uiState.value.photos.map { it.slot }.toSet() + uiState.value.pendingUploads.keys
                    // Free slots keep the order of PhotoSlots.ALL, so uploads fill slots in that
                    // order.
                    val freeSlots = PhotoSlots.ALL.filter { it !in usedSlots }
                    if (freeSlots.isEmpty()) {
                        uiState.update {
                            it.copy(message = "Vous avez d\u00e9j\u00e0 6 photos : supprimez-en une pour en ajouter.")
                        }
                    } else {
                        // zip stops at the shorter list. With 2 free slots and 5 URIs, only the
                        // first 2 URIs are uploaded, the rest are dropped, and the message reports
                        // 2.
                        val uploads = freeSlots.zip(uris)
                        if (uris.size > freeSlots.size) {
                            uiState.update {
                                it.copy(message = "Seules ${freeSlots.size} photo(s) ajout\u00e9e(s) : 6 au maximum.")
                            }
                        }
                        for ((slot, uri) in uploads) {
                            gallery.upload(profileId, slot, uri)
                        }
                    }
                }
                Unit
            }
            4 -> {
                val photoId = p1 as String
                val gallery = receiver as GalleryRepositoryHolder
                val profileId = if (gallery.isEditable) gallery.profileId else null
                if (profileId != null) {
                    // Deletion runs in viewModelScope, so it is cancelled if the view model is
                    // cleared.
                    gallery.viewModelScope.launch {
                        gallery.deletePhoto(profileId, photoId)
                    }
                }
                Unit
            }
            5 -> {
                val offset = (p1 as v1.b_2).a
                val node = receiver as l0.g_2
                // Nothing is launched when no target is found.
                val target = p2.l_2.h(node, m0.f_2.a) as m0.e_2?
                if (target != null) {
                    val callback = l0.f_2(node, offset)
                    node.F0().launch(block = f0.y1_2(node, offset, target, callback, null))
                }
                Unit
            }
            6 -> {
                val block = p1 as (Any?) -> Unit
                (receiver as h0.a_2).b.a(block)
                Unit
            }
            7, 8 -> {
                val text = p1 as String
                (receiver as HolderWrapper).onTextChanged(text)
                Unit
            }
            9 -> {
                val text = p1 as String
                val promo = receiver as PromoViewModel
                promo.uiState.update {
                    // The text is trimmed before it is cut to 500 characters, so leading spaces do
                    // not use up the limit. descriptionError is cleared on every edit.
                    it.copy(descriptionError = null, description = text.trim().take(500))
                }
                Unit
            }
            10 -> {
                val text = p1 as String
                val promo = receiver as PromoViewModel
                promo.uiState.update {
                    // Unlike the description, no error field is cleared here.
                    it.copy(conditions = text.trim().take(300))
                }
                Unit
            }
            11, 13 -> {
                val text = p1 as String
                (receiver as PromoViewModel).onInputChanged(text)
                Unit
            }
            12 -> {
                val text = p1 as String
                val promo = receiver as PromoViewModel
                promo.uiState.update {
                    // The title is not trimmed, so spaces typed mid-entry are kept. It is capped
                    // at 40 characters.
                    it.copy(title = text.take(40), titleError = null)
                }
                Unit
            }
            14 -> {
                val isLoading = p1 as Boolean
                (receiver as CreateProfileViewModel).setIsLoading(isLoading)
                Unit
            }
            15 -> {
                val code = p1 as String
                val createProfile = receiver as CreateProfileViewModel
                val session = createProfile.verification
                // Without a verification session, the entered code is ignored.
                if (session != null) {
                    createProfile.scope.launch {
                        createProfile.verifyCode(code, session)
                    }
                }
                Unit
            }
            16 -> {
                val error = p1 as String
                (receiver as CreateProfileViewModel).setError(error)
                Unit
            }
            17 -> {
                val phone = p1 as String
                val dashboard = receiver as DashboardViewModel2
                val uiState = dashboard.uiState
                // The phone number cannot be edited once it is verified.
                if (!uiState.value.isPhoneVerified) {
                    // Only digits, '+' and spaces are kept, up to 20 characters. For example, "+33
                    // 6-12" becomes "+33 612".
                    val digits = phone.filter { it.isDigit() || it == '+' || it == ' ' }.take(20)
                    uiState.value = uiState.value.copy(phone = digits, phoneError = null)
                }
                Unit
            }
            18 -> {
                val text = p1 as String
                val uiState = (receiver as DashboardViewModel2).uiState
                uiState.value = uiState.value.copy(categoryInput = text)
                Unit
            }
            19 -> {
                val text = p1 as String
                val uiState = (receiver as DashboardViewModel2).uiState
                uiState.value = uiState.value.copy(tagInput = text)
                Unit
            }
            20 -> {
                val category = p1 as String
                val dashboard = receiver as DashboardViewModel2
                val uiState = dashboard.uiState
                val categories = uiState.value.categories
                // At most 10 categories are allowed; further additions are ignored silently.
                // Duplicates are compared without regard to case, the stored value keeps the
                // user's casing, and persist runs only when something was added.
                if (categories.size < 10) {
                    val trimmed = category.trim()
                    if (!trimmed.isBlank() && categories.none { it.equals(trimmed, ignoreCase = true) }) {
                        uiState.value = uiState.value.copy(categories = categories + trimmed, categoryInput = "")
                        dashboard.persist()
                    }
                }
                Unit
            }
            21 -> {
                val category = p1 as String
                val dashboard = receiver as DashboardViewModel2
                val uiState = dashboard.uiState
                val state = uiState.value
                // Removal is case-sensitive and drops every exact match. persist runs even when
                // nothing was removed.
                val remaining = uiState.value.categories.filter { it != category }
                uiState.value = state.copy(categories = remaining)
                dashboard.persist()
                Unit
            }
            22 -> {
                val text = p1 as String
                val uiState = (receiver as DashboardViewModel2).uiState
                val tags = uiState.value.tags
                if (tags.size < 10) {
                    // Tags are stored lowercased. An added tag is also removed from the
                    // suggestions, and tagsSaved is reset. Unlike categories, no persist call
                    // happens here.
                    val tag = text.trim().lowercase()
                    if (!tag.isBlank() && tags.none { it.equals(tag, ignoreCase = true) }) {
                        val state = uiState.value
                        val newTags = tags + tag
                        val suggestions = uiState.value.tagSuggestions.filter { !it.equals(tag, ignoreCase = true) }
                        uiState.value = state.copy(
                            tags = newTags,
                            tagInput = "",
                            tagSuggestions = suggestions,
                            tagsSaved = false,
                        )
                    }
                }
                Unit
            }
            23 -> {
                val tag = p1 as String
                val uiState = (receiver as DashboardViewModel2).uiState
                val state = uiState.value
                val remaining = uiState.value.tags.filter { it != tag }
                // Any removal marks the tags as unsaved, even when no tag matched.
                uiState.value = state.copy(tags = remaining, tagsSaved = false)
                Unit
            }
            24 -> {
                val email = p1 as String
                val uiState = (receiver as DashboardViewModel2).uiState
                uiState.value = uiState.value.copy(email = email)
                Unit
            }
            25 -> {
                val district = p1 as String
                val uiState = (receiver as DashboardViewModel2).uiState
                uiState.value = uiState.value.copy(district = district)
                Unit
            }
            26 -> {
                val type = p1 as String
                val uiState = (receiver as DashboardViewModel2).uiState
                uiState.value = uiState.value.copy(type = type, typeError = null)
                Unit
            }
            27 -> {
                val error = p1 as String
                val uiState = (receiver as DashboardViewModel2).uiState
                // A location error also moves the flow back to the LOCATION step, so the user sees
                // it there.
                uiState.value = uiState.value.copy(step = DashboardStep.LOCATION, locationError = error)
                Unit
            }
            28 -> {
                val firstName = p1 as String
                val uiState = (receiver as DashboardViewModel2).uiState
                uiState.value = uiState.value.copy(firstName = firstName, nameError = null)
                Unit
            }
            else -> {
                val lastName = p1 as String
                val uiState = (receiver as DashboardViewModel2).uiState
                uiState.value = uiState.value.copy(lastName = lastName, nameError = null)
                Unit
            }
        }
    }
}
