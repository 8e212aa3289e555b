package app.ui.lambda

import app.core.v1_2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.WorkSource

import app.ui.lambda.v_2

import com.google.android.gms.location.LocationRequest
import com.google.android.gms.tasks.Task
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

import p2.h1_2

import q2.s0

import s.g3_2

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

import w0.b6_2
import w0.c6_2
import app.pipeline.q2_2
import app.pipeline.x8_2

import androidx.compose.runtime.State as k2_2
import androidx.compose.runtime.MutableState as v0_2
import a3.b
import m3.a
import m3.b
import m3.c
import v1.a
import v1.b
import v1.c
import v1.d
import m3.x0

/**
 * Shared body of several small actions; [kind] selects which one [invoke] runs.
 */
class ActionLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : () -> Any? {

    /**
     * Constructors reorder their arguments into first, second and third so each kind reads a fixed
     * slot; kind 7 stores context, launcher, onGranted.
     */
    constructor(context: Context, onGranted: () -> Any?, launcher: d.n_2) : this(context, launcher, onGranted, 7)
    /**
     * Kind 6 stores callbackState first, context second and launcher third.
     */
    constructor(context: Context, callbackState: v0_2<*>, launcher: d.n_2) : this(callbackState, context, launcher, 6)
    constructor(function: Function<*>, firstValue: Any?, secondValue: Any?, kind: Int) : this(firstValue, secondValue, function, kind)
    /**
     * The state always lands in first, the two values shift to second and third.
     */
    constructor(secondValue: Any?, thirdValue: Any?, state: v0_2<*>, kind: Int) : this(state, secondValue, thirdValue, kind)
    constructor(onNameField: () -> Any?, controller: InputController, state: v0_2<*>) : this(state, controller, onNameField, 13)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Each branch casts the slots to its own types, so a kind built with the wrong constructor
        // fails with ClassCastException.
        when (kind) {
            0 -> {
                val contentState = first as v0_2<*>
                val keyState = second as v0_2<*>
                val countProvider = third as () -> Any?
                return v_2(
                    contentState.value as (Any?, Any?, Any?) -> Any?,
                    keyState.value as (Any?) -> Any?,
                    (countProvider() as Number).toInt()
                )
            }
            1 -> {
                val requesterNode = first as c0.h_2
                val bounds = c0.h_2.R0(requesterNode, second as h1_2, third as j2.d_2)
                // Stays null when R0 finds no bounds, so callers must accept a null result.
                var result: Any? = null
                if (bounds != null) {
                    val contentNode = requesterNode.B
                    if (m3.l_2.a(contentNode.I, s.i_2.a)) {
                        v.a_2.c("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    result = bounds.i(contentNode.V0(bounds, contentNode.S0(), 0L) xor -9223372034707292160L)
                }
                return result
            }
            2 -> {
                val anchorItem = first as c1.b_2?
                val itemList = second as c1.k_2
                val provider = third as d1.k0_2
                if (anchorItem != null) {
                    itemList.a(itemList.c(anchorItem) - itemList.t)
                }
                val items = je.z_2.e(itemList, null, itemList.t, null)
                var key: Int? = null
                // With no items, lastItem and key stay null and provider.f receives null.
                val lastItem = je.m_2.x0(items) as o1.b_2?
                if (lastItem != null) {
                    key = lastItem.c
                }
                var following = provider.f(key)
                // The provider's first item is rebuilt with the last kept key, keeping its a and
                // b; the rest follows unchanged.
                if (key != null && !following.isEmpty()) {
                    val head = je.m_2.p0(following) as o1.b_2
                    val rest = je.m_2.l0(following, 1)
                    following = je.m_2.A0(g8.a_2.M(o1.b_2(head.a, head.b, key)), rest)
                }
                return o1.a_2(je.m_2.A0(items, following), provider.l())
            }
            3 -> {
                first as f0.l2
                val holder = second as a3.f_2
                val callback = third as s0
                val content = holder.a as a3.o_2
                // Only content of type a3.n_2 reaches the callback; other content does nothing.
                if (content is a3.n_2) {
                    try {
                        // An IllegalArgumentException from the callback is swallowed and the
                        // branch still returns Unit.
                        callback.a(content.a)
                    } catch (iae: IllegalArgumentException) {
                    }
                }
                return Unit
            }
            4 -> {
                val owner = first as j1.b_2
                val holder = second as a3.s_2
                val expectedRef = third as kotlin.jvm.internal.v_2
                // Runs before the counter update, even when the tag does not match.
                owner.a()
                val counter = holder.c as j1.a_2
                val expected = expectedRef.a
                // Decrement only while the tag held in bits 27..30 still matches.
                do {
                    val current = counter.get()
                } while (!counter.compareAndSet(current, if (((current ushr 27) and 0xf) == expected) current - 1 else current))
                return Unit
            }
            5 -> {
                val map = second as LinkedHashMap<*, *>
                val key = third as String
                val selection = first as v0_2<Any?>
                // A key missing from the map leaves the selection unchanged.
                val option = map[key] as Option? ?: return Unit
                selection.value = option
                return Unit
            }
            6 -> {
                val context = second as Context
                val callbackState = first as v0_2<*>
                val launcher = third as d.n_2
                val list = ArrayList<LocationRequest>()
                w8.k_2.a(100)
                list.add(
                    LocationRequest(
                        100,
                        10000L,
                        10000L,
                        Math.max(0L, 10000L),
                        Long.MAX_VALUE,
                        Long.MAX_VALUE,
                        Int.MAX_VALUE,
                        0.0f,
                        true,
                        10000L,
                        0,
                        0,
                        false,
                        WorkSource(null as WorkSource?),
                        null,
                    )
                )

                val settingsRequest = w8.e_2(list, true, false)
                try {
                    w8.d_2.a
                    val client: com.google.android.gms.common.api.f_2 = t8.a_2(
                        context,
                        null,
                        t8.a_2.l,
                        com.google.android.gms.common.api.b_2.g,
                        com.google.android.gms.common.api.e_2.c
                    )
                    val builder = com.google.android.gms.common.api.internal.n_2.b()
                    builder.d = r9.c_2(settingsRequest, 6)
                    builder.c = 2426
                    val task: Task<*> = client.b(0, builder.a())
                    // Success and failure are reported asynchronously through the listeners, not
                    // through the catch below.
                    val onSuccess = f0.n_2(callbackState, 15)
                    task.addOnSuccessListener(bg.a_2(onSuccess, 16))
                        .addOnFailureListener(v1_2(3, launcher, callbackState))
                } catch (e: Exception) {
                    // Only exceptions thrown while building or sending the request reach here;
                    // they fall back to the stored callback.
                    val callback = callbackState.value as () -> Any?
                    callback.invoke()
                }
                return Unit
            }
            7 -> {
                val context = first as Context
                val onGranted = third as () -> Any?
                val launcher = second as d.n_2
                // The request is made only when neither check returns 0; either permission alone
                // is enough to run onGranted.
                if (kg.u_2.g(context, "android.permission.ACCESS_FINE_LOCATION") != 0 && kg.u_2.g(context, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
                    launcher.A(
                        arrayOf(
                            "android.permission.ACCESS_FINE_LOCATION",
                            "android.permission.ACCESS_COARSE_LOCATION"
                        )
                    )
                    return Unit
                }
                onGranted.invoke()
                return Unit
            }
            8 -> {
                val onConfirm = third as (String?) -> Any?
                val text = (first as v0_2<*>).value as String?
                val showDatePicker = second as v0_2<Any?>
                // The text is passed even when null; the flag is cleared only after onConfirm
                // returns.
                onConfirm.invoke(text)
                showDatePicker.value = false
                return Unit
            }
            9 -> {
                val viewModel = second as DirectoryViewModel
                val category = third as CategoryUiModel
                val sheetVisible = first as v0_2<Any?>
                val stateFlow = viewModel.state
                do {
                    // Retries until j accepts a copy built from the value just read, so other
                    // fields of the state are kept.
                    val current = stateFlow.value
                } while (!stateFlow.j(current, current.copy(selectedCategory = category)))
                // The previous load is cancelled first, so loadJob only tracks the load for the
                // latest category.
                viewModel.loadJob?.cancel(null)
                viewModel.loadJob = hf.f0_2.y(
                    androidx.lifecycle.q0_2.i(viewModel),
                    null,
                    LoadTask(viewModel, null, 0),
                    3
                )
                // The sheet closes right away without waiting for the load.
                sheetVisible.value = false
                return Unit
            }
            10 -> {
                val textState = first as v0_2<*>
                val viewModel = second as EntryViewModel
                val entry = third as Entry
                // A null text value fails the String cast here.
                viewModel.submit(entry, false, textState.value as String, "")
                return Unit
            }
            11 -> {
                val entryState = second as EntryState
                val viewModel = third as EntryViewModel
                (first as v0_2<Any?>).value = true

                // Refresh runs only when no items are loaded; the flag is set either way.
                if (entryState.items.isEmpty()) {
                    viewModel.refresh()
                }

                return Unit
            }
            12 -> {
                val uiState = first as ActionState
                val viewModel = second as ActionViewModel
                val context = third as Context
                // Without a targetId nothing happens.
                val targetId = uiState.targetId ?: return Unit
                val stateFlow = viewModel.state
                // While a load is running, a second tap does not launch another one.
                if (stateFlow.value.isLoading) {
                    return Unit
                }
                do {
                    // isLoading is set before the launch, so the guard above sees it on the next
                    // tap.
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
                // The NAME field runs its own handler; any other focus submits the form.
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
                // The sheet is dismissed before the launcher starts the request.
                picker.dismiss()
                launcher.A(request)
                return Unit
            }
            15 -> {
                val context = first as Context
                val item = second as PlaceItem
                val extra = third as String
                // Uses the place held by the item; kind 16 receives the Place directly.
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
            16 -> {
                val context = first as Context
                val place = second as Place
                val extra = third as String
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
                // With nothing selected the deadline is kept, but the picker still closes.
                if (selected != null) {
                    val millis = selected.toLong()
                    form.update("deadline", f0.d_2(5, millis))
                }
                visible.value = false
                return Unit
            }
            24 -> {
                val onClick = third as () -> Any?
                val scope = first as hf.c0_2
                val animatable = second as o.c_2
                // The click handler runs before the animation is launched.
                onClick.invoke()
                hf.f0_2.y(scope, null, AnimationTask(animatable, null, 1), 3)
                return Unit
            }
            25 -> {
                val callback = second as (Any?) -> Any?
                val value = third as String
                (first as v0_2<Any?>).value = false
                callback.invoke(value)
                return Unit
            }

            26 -> {
                val node = first as s.h_2
                val scrollState = second as g3_2
                val request = third as s.c_2
                val requests = node.G
                // Resume every queued request whose bounds are already fully visible.
                while (true) {
                    val vector = requests.a
                    var size = vector.c
                    if (size == 0) {
                        break
                    }
                    if (size == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    // Looks only at the most recently queued request and removes it only once its
                    // bounds are visible.
                    size--
                    val bounds = (vector.a[size] as s.f_2).a.invoke() as v1.c_2?
                    val visible = if (bounds == null) {
                        // A request with no bounds counts as visible and is resumed.
                        true
                    } else {
                        s.h_2.T0(node, bounds, 0L, 0L, 3)
                    }
                    if (!visible) {
                        // Stops at the first request that is not visible, so requests queued
                        // before it stay pending even if they are visible.
                        break
                    }
                    val current = requests.a
                    (current.l(current.c - 1) as s.f_2).b.resumeWith(Result.success(Unit))
                }
                // The H flag is cleared once the bounds from F are fully visible.
                if (node.H) {
                    val bounds = node.F.invoke() as v1.c_2?
                    if (bounds != null && s.h_2.T0(node, bounds, 0L, 0L, 3)) {
                        node.H = false
                    }
                }
                scrollState.e = s.h_2.R0(node, request, 0L)
                return Unit
            }
            27 -> {
                val sheetState = first as b6_2
                val scope = second as hf.c0_2
                val targetSheet = third as b6_2
                // The launch happens only when d.d accepts Expanded.
                if (sheetState.d.d.invoke(c6_2.Expanded) as Boolean) {
                    hf.f0_2.y(scope, null, w0.b4_2(targetSheet, null, 6), 3)
                }
                // Always returns true, whether or not the launch happened.
                return true
            }
            else -> {
                // Every kind above 27 lands here and must be built with this slot layout.
                val sheetState = second as x8_2
                val scope = third as hf.c0_2
                val visible = first as v0_2<Any?>
                // The sheet is hidden only when b() returns true; otherwise the visibility is left
                // as is.
                if (sheetState.isVisible) {
                    hf.f0_2.y(scope, null, CoroutineStep(sheetState, null, 8), 3)
                    visible.value = false
                }
                return Unit
            }
        }
    }
}
