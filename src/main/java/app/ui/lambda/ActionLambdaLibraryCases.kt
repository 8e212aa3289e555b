// Library-internal cases of ActionLambda that R8 merged into the app's lambda group (Compose foundation
// 1.7.6: lazy-list item provider (0), BringIntoView / ContentInViewNode requests (1, 26), text and layout
// internals (2, 3), Compose runtime internals (4); material3 1.3.1 ModalBottomSheet anchored-drag confirm (27));
// and case 6, the app's location-settings check that R8 inlined into play-services-location internals
// (SettingsClient.checkLocationSettings built from obfuscated GoogleApi/TaskApiCall internals).
// Nothing in the app constructs them. Kept here, left out of the build: they need those internals.
package app.ui.lambda

import android.content.Context
import android.os.WorkSource
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.tasks.Task
import androidx.compose.runtime.MutableState as v0_2
import app.core.v1_2
import p2.h1_2
import q2.s0
import s.g3_2
import w0.b6_2
import w0.c6_2

/** The cases cut from ActionLambda.invoke, unchanged. */
@Suppress("UNCHECKED_CAST")
internal fun ActionLambda.invokeLibraryCase(): Any? {
    // kind, first, second and third are read from the receiver. Each case casts them to the types
    // its kind was built with, so an ActionLambda built with the wrong arguments fails here with a
    // ClassCastException.
    with(this) {
        when (kind) {
            0 -> {
                val contentState = first as v0_2<*>
                val keyState = second as v0_2<*>
                // The count arrives as a lambda and is called on each invocation. Its result is
                // cast to Number, so an Int or a Long both work; a Long is truncated by toInt.
                val countProvider = third as () -> Any?
                return v_2(
                    contentState.value as (Any?, Any?, Any?) -> Any?,
                    keyState.value as (Any?) -> Any?,
                    (countProvider() as Number).toInt()
                )
            }
            1 -> {
                val requesterNode = first as c0.h_2
                // R0 may return null, in which case the case returns null without touching
                // contentNode.
                val bounds = c0.h_2.R0(requesterNode, second as h1_2, third as j2.d_2)
                var result: Any? = null
                if (bounds != null) {
                    val contentNode = requesterNode.B
                    if (m3.l_2.a(contentNode.I, s.i_2.a)) {
                        v.a_2.c("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // Only reached with non-null bounds. The result of bounds.i, computed from
                    // V0's value, becomes the case's return value.
                    result = bounds.i(contentNode.V0(bounds, contentNode.S0(), 0L) xor -9223372034707292160L)
                }
                return result
            }
            2 -> {
                val anchorItem = first as c1.b_2?
                val itemList = second as c1.k_2
                val provider = third as d1.k0_2
                // itemList.a is called only when an anchor item was passed; with a null anchor the
                // list goes on unchanged.
                if (anchorItem != null) {
                    itemList.a(itemList.c(anchorItem) - itemList.t)
                }
                val items = je.z_2.e(itemList, null, itemList.t, null)
                var key: Int? = null
                // The last element of items supplies key; an empty items list leaves key null.
                val lastItem = je.m_2.x0(items) as o1.b_2?
                if (lastItem != null) {
                    key = lastItem.c
                }
                var following = provider.f(key)
                // With a key and a non-empty following list, the head of following is rebuilt from
                // its a and b fields with key in third place, and the remainder after the first
                // element keeps its order.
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
                // The callback runs only when holder.a is an a3.n_2. An IllegalArgumentException
                // it throws is swallowed, and the case still returns Unit.
                if (content is a3.n_2) {
                    try {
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
                // owner.a() runs before the counter is touched, whatever the tag check below
                // finds.
                owner.a()
                val counter = holder.c as j1.a_2
                val expected = expectedRef.a
                // Decrement only while the tag held in bits 27..30 still matches.
                do {
                    val current = counter.get()
                } while (!counter.compareAndSet(current, if (((current ushr 27) and 0xf) == expected) current - 1 else current))
                return Unit
            }
            6 -> {
                val context = second as Context
                val callbackState = first as v0_2<*>
                val launcher = third as d.n_2
                // The list holds exactly one LocationRequest, and it is passed with two boolean
                // flags to w8.e_2.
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
                    // The success listener receives callbackState through f0.n_2; the failure
                    // listener receives both launcher and callbackState through v1_2.
                    val task: Task<*> = client.b(0, builder.a())
                    val onSuccess = f0.n_2(callbackState, 15)
                    task.addOnSuccessListener(bg.a_2(onSuccess, 16))
                        .addOnFailureListener(v1_2(3, launcher, callbackState))
                } catch (e: Exception) {
                    val callback = callbackState.value as () -> Any?
                    callback.invoke()
                }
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
                    // Requests are checked from the end of the vector. With three queued, index 2
                    // is checked first.
                    size--
                    val bounds = (vector.a[size] as s.f_2).a.invoke() as v1.c_2?
                    val visible = if (bounds == null) {
                        true
                    } else {
                        s.h_2.T0(node, bounds, 0L, 0L, 3)
                    }
                    if (!visible) {
                        // The loop stops at the first request that is not fully visible, so
                        // requests before it in the vector stay queued.
                        break
                    }
                    val current = requests.a
                    (current.l(current.c - 1) as s.f_2).b.resumeWith(Result.success(Unit))
                }
                // The H flag is cleared only when F returns non-null bounds that pass the same T0
                // check; null bounds leave it set.
                if (node.H) {
                    val bounds = node.F.invoke() as v1.c_2?
                    if (bounds != null && s.h_2.T0(node, bounds, 0L, 0L, 3)) {
                        node.H = false
                    }
                }
                // scrollState.e is assigned on every call, after the queue has been drained.
                scrollState.e = s.h_2.R0(node, request, 0L)
                return Unit
            }
            27 -> {
                val sheetState = first as b6_2
                val scope = second as hf.c0_2
                val targetSheet = third as b6_2
                // A coroutine is launched in scope only when the sheet's check accepts Expanded.
                // The case returns true either way.
                if (sheetState.d.d.invoke(c6_2.Expanded) as Boolean) {
                    hf.f0_2.y(scope, null, w0.b4_2(targetSheet, null, 6), 3)
                }
                return true
            }
        }
    }
    // Kinds not handled above return Unit without reading any field.
    return Unit
}
