/*
 * Bundles a numbered action and up to four captured values into a zero-argument callback, so one
 * class can serve as many different click or effect handlers. Each constructor only stores its
 * arguments into four untyped slots plus kind. invoke switches on kind and casts each slot back to
 * the type that branch expects, so the slots a caller fills must match the branch it selects.
 * Branches write Compose state, pass requests to launchers, start coroutines on a captured scope,
 * or save settings; the class itself keeps no state beyond these fields.
 */
package app.ui

import app.core.AppTaskCoroutine
import app.engagement.RequestTask
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.poster.ActionRequest
import app.poster.Settings
import app.poster.SettingsOption
import app.util2.AppUtils
import app.directory2.BannerRequest
import app.directory2.ModerationEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui2.PulseAnimation
import app.engagement.ListingAction
import app.profile.ModerationViewModel
import app.profile.ProfileUiState
import app.profile.ProfileViewModel
import app.profile.SessionState
import app.pipeline.b4_2
import w0.b6_2
import w0.b7_2
import w0.c6_2

// Holds up to four captured values; [kind] selects the action run on invoke.
class ActionRunner : () -> Unit {
    /**
     * Selects the branch in invoke; 0 to 12 have their own branches and any other value runs the
     * last one.
     */
    @JvmField val kind: Int
    /**
     * The slots are untyped and their meaning depends on kind; a value of the wrong type is not
     * caught here, only when invoke casts it.
     */
    @JvmField val second: Any?
    @JvmField val first: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?

    constructor(mContext: Context, textToCopy: String, mActivityKey: CoroutineScope, mBottomSheetScaffoldState: b7_2) {
        // Fixed to kind 4: clipboard copy, with the scope and host state used for the fallback
        // confirmation.
        this.kind = 4
        this.second = mContext
        this.first = textToCopy
        this.third = mActivityKey
        this.fourth = mBottomSheetScaffoldState
    }

    /**
     * General form with parameters in slot order; the other overloads differ only in which slot
     * each positional argument lands in, so callers must pick the order their branch reads.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * The MutableState type on the fourth parameter is what lets overload resolution tell this
     * form apart from the general one.
     */
    constructor(second: Any?, third: Any?, first: Any?, fourth: MutableState<*>, kind: Int) {
        this.kind = kind
        this.second = second
        this.third = third
        this.first = first
        this.fourth = fourth
    }

    constructor(first: Any?, fourth: MutableState<*>, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.fourth = fourth
        this.second = second
        this.third = third
    }

    /**
     * Shape used by the moderation branches, where first is the view model and third and fourth
     * are states.
     */
    constructor(first: ModerationViewModel, second: Any?, fourth: MutableState<*>, third: MutableState<*>, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.fourth = fourth
        this.third = third
    }

    /**
     * Fixed to kind 8; parameter names do not line up with slots, so onMapLoaded lands in fourth
     * and is the flag that kind 8 sets to false.
     */
    constructor(onMapLoaded: MutableState<*>, effectiveFilters: MutableState<*>, pathFilters: MutableState<*>, threeDpadResourceRef: MutableState<*>) {
        this.kind = 8
        this.fourth = onMapLoaded
        this.first = effectiveFilters
        this.second = pathFilters
        this.third = threeDpadResourceRef
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (this.kind) {
            0 -> {
                // Records the path in the fourth state, then passes the request to launcher.A.
                val path = this.first as String
                val launcher = this.second as d.n_2
                val request = this.third as g.g_2
                (this.fourth as MutableState<String>).value = path
                launcher.A(request)
            }
            1 -> {
                val conversationKey = this.first as Long?
                val messageInputIsFocused = this.fourth as MutableState<Boolean>
                val onSendMessage = this.second as (Long, String) -> Unit
                val messageText = this.third as State<String>
                // The first press only focuses the input; a later press sends the current text,
                // and only when the key is non-null, so with a null key a focused press does
                // nothing.
                if (!messageInputIsFocused.value) {
                    messageInputIsFocused.value = true
                } else if (conversationKey != null) {
                    onSendMessage(conversationKey, messageText.value)
                }
            }
            10 -> {
                val initialValue = this.first as Float
                val animation = this.second as o.e0_2
                val targetValue = this.third as Float
                val animationSpec = this.fourth as o.d0_2
                // Restarts only when an endpoint changed: invoking again with the same 0f to 1f
                // leaves the animation alone, while 0f to 0.5f rebuilds d and resets the flags.
                if (initialValue != animation.a || targetValue != animation.b) {
                    animation.a = initialValue
                    animation.b = targetValue
                    animation.d = o.k1_2(animationSpec, o.d_2.k, initialValue, targetValue, null)
                    animation.u.b.value = true
                    animation.e = false
                    animation.f = true
                }
            }
            11 -> {
                val navController = this.first as h5.y_2
                val launcher = this.second as d.n_2
                val signInClient = this.third as v7.a_2
                // Signed-in users go to the create_profile route; everyone else gets the request
                // from signInClient.c passed to the launcher.
                if ((this.fourth as State<SessionState>).value.isSignedIn) {
                    navController.navigate("create_profile")
                } else {
                    launcher.A(signInClient.c())
                }
            }
            12 -> {
                // Copies three captured values into fields e, f and c of the sheet state and does
                // nothing else.
                val sheetState = this.first as b6_2
                sheetState.e = this.second as o.c1_2
                sheetState.f = this.third as o.c1_2
                sheetState.c = this.fourth as o.c1_2
            }
            2 -> {
                val moderationService = this.first as ModerationViewModel
                val moderationRequest = this.second as BannerRequest
                val isLoading = this.fourth as MutableState<Boolean>
                val rejectionReason = this.third as State<String>
                // Clears the loading flag before launching; the reason is trimmed, so "  spam " is
                // sent as "spam".
                isLoading.value = false
                val note = rejectionReason.value.trim()
                moderationService.launchWithMessage("Banni\u00e8re refus\u00e9e.", ListingAction(moderationService, moderationRequest, note, null, 0))
            }
            3 -> {
                val moderationService = this.first as ModerationViewModel
                val entry = this.second as ModerationEntry
                val targetAccess = this.fourth as State<String>
                val waitingMessage = this.third as State<String>
                // Both states are read at click time, not when the runner was built.
                moderationService.review(entry, true, targetAccess.value, waitingMessage.value)
            }
            4 -> {
                val context = this.second as Context
                val textToCopy = this.first as String
                val scope = this.third as CoroutineScope
                val hostState = this.fourth as b7_2
                // A missing clipboard service, or an SDK below 33, falls through to launching
                // AppTaskCoroutine with the host state.
                val clipboardManager = context.getSystemService("clipboard") as? ClipboardManager
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("Lien de ma fiche", textToCopy))
                    // Android 13+ shows its own copy confirmation
                    if (Build.VERSION.SDK_INT >= 33) {
                        return
                    }
                }
                scope.launch(block = AppTaskCoroutine(hostState, null, 6))
            }
            5 -> {
                val option = this.second as SettingsOption
                val context = this.third as Context
                val key = this.first as String
                val settings = this.fourth as MutableState<Settings>
                // Copy first, then save: the save reads settings.value, so reversing the steps
                // would store the old option.
                settings.value = settings.value.copy(option = option)
                AppUtils.saveSettings(context, key, settings.value)
            }
            6 -> {
                val onEditProfile = this.first as (String, String, String) -> Unit
                // Arguments go in fourth, second, third order, not slot order.
                onEditProfile(
                    (this.fourth as State<String>).value,
                    (this.second as State<String>).value,
                    (this.third as State<String>).value
                )
            }
            7 -> {
                val launcher = this.second as d.n_2
                val request = this.third as g.g_2
                val viewModel = this.first as ProfileViewModel
                // With no photo the launcher gets the request; otherwise the view model state is
                // copied with showPhotoActions set to true.
                if ((this.fourth as State<ProfileUiState>).value.photoUrl.isBlank()) {
                    launcher.A(request)
                } else {
                    val uiState = viewModel.uiState
                    if (!uiState.value.photoUrl.isBlank()) {
                        uiState.value = uiState.value.copy(showPhotoActions = true)
                    }
                }
            }
            // Reset: flag off, both text states emptied, third back to "emploi".
            8 -> {
                (this.fourth as MutableState<Boolean>).value = false
                (this.first as MutableState<String>).value = ""
                (this.second as MutableState<String>).value = ""
                (this.third as MutableState<String>).value = "emploi"
            }
            9 -> {
                val scope = this.first as CoroutineScope
                val isBusy = this.fourth as State<Boolean>
                val context = this.second as Context
                val request = this.third as ActionRequest
                // While the busy state is true nothing is launched, so repeated taps during a
                // running request start no second RequestTask.
                if (!isBusy.value) {
                    scope.launch(block = RequestTask(context, request, isBusy, null, 14))
                }
            }
            else -> {
                // Any kind without its own branch lands here. If the sheet is Expanded and the map
                // from d.d().a has a PartiallyExpanded key, it launches the pulse and b4_2 with 0;
                // otherwise it launches b4_2 with 1 and registers ActionCallbacks built from
                // onDismiss on that job's completion, which also fires on cancellation.
                val sheetState = this.first as b6_2
                val scope = this.second as CoroutineScope
                val animatable = this.third as o.c_2
                val onDismiss = this.fourth as () -> Unit
                if (sheetState.d.g.value as c6_2 == c6_2.Expanded &&
                    sheetState.d.d().a.containsKey(c6_2.PartiallyExpanded)
                ) {
                    scope.launch(block = PulseAnimation(animatable, null, 2))
                    scope.launch(block = b4_2(sheetState, null, 0))
                } else {
                    scope.launch(block = b4_2(sheetState, null, 1)).invokeOnCompletion(ActionCallbacks(onDismiss, 9))
                }
            }
        }
    }
}
