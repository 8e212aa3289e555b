// Cases of ActionLambda (kinds 5, 8-10, 12-15, 17-24 and the fallback, and the kind-13 constructor)
// that nothing in the app constructs: they use types and helpers (feature.*, model.*, ui.*:
// ActionViewModel, EntryViewModel, InputController, PickerSheet, PlaceItem, Listing, JobOffer,
// ItemActions, OffersViewModel, FormViewModel, launchIntent, openMap, ...) that no file declares.
// Kept here, left out of the build.
package app.ui.lambda

import android.content.Intent
import android.net.Uri
import com.evletia.annuairepro242.data.model.CategoryUiModel
import contact.ContactInfo
import feature.ActionState
import feature.ActionViewModel
import feature.EntryState
import feature.EntryViewModel
import feature.InputController
import feature.InputField
import feature.InputFocus
import feature.PickerSheet
import feature.PlaceItem
import model.CoroutineStep
import model.Entry
import model.JobOffer
import model.Listing
import model.Option
import model.Place
import ui.AnimationTask
import app.ui2.DirectoryViewModel
import ui.FormViewModel
import ui.ItemActions
import ui.LoadTask
import ui.OffersViewModel
import ui.handleListing
import ui.handleOffer
import ui.launchIntent
import ui.openMap
import app.pipeline.q2_2
import app.pipeline.x8_2

// The kind-13 constructor of ActionLambda, cut unchanged:
    constructor(onNameField: () -> Any?, controller: InputController, state: v0_2<*>) : this(state, controller, onNameField, 13)

// Branches of ActionLambda, cut unchanged:
            5 -> {
                val map = second as LinkedHashMap<*, *>
                val key = third as String
                val selection = first as v0_2<Any?>
                // A key missing from the map, or one mapped to null, returns early and leaves the
                // current selection as it was.
                val option = map[key] as Option? ?: return Unit
                selection.value = option
                return Unit
            }
            8 -> {
                val onConfirm = third as (String?) -> Any?
                val text = (first as v0_2<*>).value as String?
                val showDatePicker = second as v0_2<Any?>
                // The confirm callback gets the text before the picker flag is cleared, so it runs
                // while the dialog is still marked shown; a null text is passed on as null.
                onConfirm.invoke(text)
                showDatePicker.value = false
                return Unit
            }
            9 -> {
                val viewModel = second as DirectoryViewModel
                val category = third as CategoryUiModel
                val sheetVisible = first as v0_2<Any?>
                val stateFlow = viewModel.state
                // The loop re-reads the state and retries until j accepts the copy with the new
                // category, so a concurrent change is not overwritten with stale fields.
                do {
                    val current = stateFlow.value
                } while (!stateFlow.j(current, current.copy(selectedCategory = category)))
                // The previous load job is cancelled before a new one starts, so an earlier
                // category's load does not run alongside the new one.
                viewModel.loadJob?.cancel(null)
                viewModel.loadJob = hf.f0_2.y(
                    androidx.lifecycle.q0_2.i(viewModel),
                    null,
                    LoadTask(viewModel, null, 0),
                    3
                )
                // The sheet is hidden right after the load is launched, without waiting for the
                // load to finish.
                sheetVisible.value = false
                return Unit
            }
            10 -> {
                val textState = first as v0_2<*>
                val viewModel = second as EntryViewModel
                val entry = third as Entry
                // The text state's current value is submitted as a String; a null there fails the
                // cast.
                viewModel.submit(entry, false, textState.value as String, "")
                return Unit
            }
            12 -> {
                val uiState = first as ActionState
                val viewModel = second as ActionViewModel
                val context = third as Context
                // Without a target id, nothing changes and no work is launched.
                val targetId = uiState.targetId ?: return Unit
                val stateFlow = viewModel.state
                // Returns while a load is already running, so repeated taps do not start a second
                // job.
                if (stateFlow.value.isLoading) {
                    return Unit
                }
                // isLoading is set through the same retry loop before the coroutine starts, which
                // blocks any later call from getting past the check above.
                do {
                    val current = stateFlow.value
                } while (!stateFlow.j(current, current.copy(isLoading = true)))
                hf.f0_2.y(
                    androidx.lifecycle.q0_2.i(viewModel),
                    null,
                    i5.a0_2(viewModel, context, targetId, null, 13),
                    3
                )
                return Unit
            }
            13 -> {
                val controller = second as InputController
                val onNameField = third as () -> Any?
                val focusState = first as v0_2<*>
                val focus = focusState.value as InputFocus
                // When the NAME field has focus, onNameField runs instead of submit; any other
                // field submits the controller.
                if (focus.focused == InputField.NAME)
                    onNameField.invoke()
                else
                    controller.submit()
                return Unit
            }
            14 -> {
                val picker = first as PickerSheet
                val launcher = second as d.n_2
                val request = third as g.g_2
                // The picker is dismissed before launcher.A is called with the request.
                picker.dismiss()
                launcher.A(request)
                return Unit
            }
            15 -> {
                val context = first as Context
                val item = second as PlaceItem
                val extra = third as String
                val place = item.place
                openMap(
                    context,
                    place.latitude,
                    place.longitude,
                    place.name,
                    g8.a_2.N(place.address, place.city, extra)
                )
                return Unit
            }
            17 -> {
                val listing = first as Listing
                handleListing(second as ItemActions, third as Context, listing)
                return Unit
            }
            18 -> {
                val offer = first as JobOffer
                handleOffer(second as ItemActions, third as Context, offer)
                return Unit
            }
            19 -> {
                val message = first as String
                val contactState = second as k2_2<*>
                // The contact's phone goes through ge.c_2.w before it is put into the wa.me link.
                // The message is URL-encoded, so "Salut & merci" becomes Salut%20%26%20merci and
                // cannot break the query string.
                return launchIntent(
                    third as Context,
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse(
                            "https://wa.me/" + ge.c_2.w((contactState.value as ContactInfo).phone) + "?text=" +
                                Uri.encode(message)
                        )
                    )
                )
            }
            20 -> {
                val offer = first as JobOffer
                val message = second as String
                val context = third as Context
                // The SENDTO action with a mailto URI addresses the offer's email. The subject is
                // "Candidature : " followed by the offer title.
                val intent = Intent("android.intent.action.SENDTO", Uri.parse("mailto:" + offer.email))
                    .putExtra("android.intent.extra.SUBJECT", "Candidature : " + offer.title)
                    .putExtra(
                        "android.intent.extra.TEXT", ef.r_2.i0(
                            message, "je suis intéressé(e) par",
                            "je vous adresse ma candidature pour"
                        )
                    )
                return launchIntent(context, intent)
            }
            21 -> {
                val phone = first as String
                val message = second as String
                // This is the same wa.me link as case 19, but it uses the phone string exactly as
                // given.
                return launchIntent(
                    third as Context,
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("https://wa.me/" + phone + "?text=" + Uri.encode(message))
                    )
                )
            }
            22 -> {
                val viewModel = second as OffersViewModel
                val offer = third as JobOffer
                (first as v0_2<Any?>).value = null
                val offerId = offer.id
                hf.f0_2.y(
                    androidx.lifecycle.q0_2.i(viewModel), null, ad.i_2(viewModel, offerId, null, 20),
                    3
                )
                return Unit
            }
            23 -> {
                val picker = second as q2_2
                val form = third as FormViewModel
                val visible = first as v0_2<Any?>
                val selected = picker.selectedDateMillis
                // The deadline is updated only when a date is selected; the dialog is hidden in
                // both cases.
                if (selected != null) {
                    val millis = selected.toLong()
                    // The selected millis are wrapped by f0.d_2 with 5 before being stored under
                    // "deadline".
                    form.update("deadline", f0.d_2(5, millis))
                }
                visible.value = false
                return Unit
            }
            24 -> {
                val onClick = third as () -> Any?
                val scope = first as hf.c0_2
                val animatable = second as o.c_2
                // The click callback runs first, and the animation coroutine is launched after it
                // in the given scope.
                onClick.invoke()
                hf.f0_2.y(scope, null, AnimationTask(animatable, null, 1), 3)
                return Unit
            }
            else -> {
                val sheetState = second as x8_2
                val scope = third as hf.c0_2
                val visible = first as v0_2<Any?>
                // The hide coroutine runs and the visible flag is cleared only while the sheet is
                // visible; otherwise nothing changes.
                if (sheetState.isVisible) {
                    hf.f0_2.y(scope, null, CoroutineStep(sheetState, null, 8), 3)
                    visible.value = false
                }
                return Unit
            }
