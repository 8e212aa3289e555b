// Library-internal cases of BranchLambda that R8 merged into the app's lambda group (Compose
// foundation text input (0), firebase-common heartbeat storage on DataStore (1), navigation runtime
// NavController.navigate (2), Compose animation/foundation Animatable, Transition and scroll (6, 7, 8),
// Compose foundation lazy layout measure (12/else, with its constructor));
// nothing in the app constructs them. Kept here, left out of the build: they need those libraries' internals.
package app.capture


import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle

import com.google.firebase.auth.FirebaseAuth

import kotlin.jvm.internal.Ref

import app.directory2.ImportEntry
import app.directory2.ProfileRequest

import app.lists.EntryRowContent
import app.lists.ItemKeys
import app.navigation.AccountScreen
import app.nav3.RouteContent as ActivityRouteScreens
import app.nav3.AuthStateListener as AuthListener
import app.nav3.ScreenContent as ProfileScreen
import app.nav3.NavGraphLambda as RouteLambdas
import app.navigation.RouteScreens
import app.pipeline.MessageSink
import app.profile.ImportUiState
import app.profile.ImportViewModel
import app.profile.MonthlyUiState
import app.profile.MonthlyViewModel
import app.profile.SearchFilters
import app.profile.SearchUiState
import app.profile.SearchViewModel
import app.sections.SectionContent
import app.ui.MessageText
import app.ui.ScreenContent
import app.ui2.AboutScreenKt
import app.ui2.ContentTypes
import app.ui2.DispatchingCallback
import app.ui2.EmptyContent
import app.ui2.FilteredEntryContent
import app.ui2.ImportActions
import app.ui2.ImportSummary
import app.ui2.ItemKeyProvider
import app.ui2.MessageBanner
import app.ui2.PendingHeader
import app.ui2.PendingItemContent

import app.capture.g1_2
import app.capture.j_2
import app.capture.n0_2
import f3.a
import f3.b
import f3.c
import f3.d


/*
 * BranchLambda's secondary constructor (branch 12), cut with its case:
 *
 * /**
 * * This constructor always selects branch 12 and discards marker. Note that the ArrayList goes
 * * in as first and the z.n_2 as fourth.
 * */
 * constructor(first: ArrayList<*>, second: Ref.IntRef, third: List<*>, marker: Int, fourth: z.n_2) : this(first, second, third, fourth, 12)
 */

/** The cases cut from BranchLambda.invoke, unchanged. */
internal fun BranchLambda.invokeLibraryCase(p1: Any?): Any? {
    with(this) {
        // Every branch returns on its own. Branch 0 gives a new n0_2, branch 1 gives null, and all
        // the others give Unit. The caller gets a different kind of result depending on the
        // branch.
        when (branch) {
            0 -> {
                val state = first as g1_2
                val inputService = second as f3.y_2
                val value = third as f3.x_2
                val imeOptions = fourth as f3.k_2
                if (state.b()) {
                    val processor = state.d
                    val onValueChange = state.v
                    val onImeAction = state.w
                    // The ref starts out empty and is given to the edit callback before any
                    // session exists. It is filled only after the session is built, so the
                    // callback reads the session through the ref and not through a value taken too
                    // early.
                    val sessionRef = Ref.ObjectRef<f3.d0_2?>()
                    val editCallback = j_2(processor, onValueChange, sessionRef, 3)
                    val platformService = inputService.a
                    platformService.d(value, imeOptions, editCallback, onImeAction)
                    val session = f3.d0_2(inputService, platformService)
                    inputService.b.set(session)
                    sessionRef.element = session
                    state.e = session
                }
                // A fresh n0_2 comes back whether or not state.b() held, so the caller cannot tell
                // from the result whether a session was started.
                return n0_2()
            }
            1 -> {
                val storage = first as hb.i_2
                val value = second as String
                val expectedName = third as String
                val setKey = fourth as p4.d_2
                val prefs = p1 as p4.a_2
                val defaultCount: Long = 0L
                // Two cases are split here. If the value already stored under hb.i_2.d equals this
                // value, the second path runs, and nothing is counted or stored as the latest. Any
                // other value is added as a new entry.
                if ((je.z_2.r(prefs, hb.i_2.d, "") as String) == value) {
                    val storedKey = storage.c(prefs, value)
                    // The set under setKey is rewritten only when a stored key exists and its name
                    // differs from expectedName. A null lookup changes nothing.
                    if (storedKey != null && storedKey.a != expectedName) {
                        synchronized(storage) {
                            storage.d(prefs, value)
                            val values = HashSet<Any?>(je.z_2.r(prefs, setKey, HashSet<Any?>()) as Collection<*>)
                            values.add(value)
                            prefs.set(setKey, values)
                        }
                    }
                } else {
                    val countKey = hb.i_2.c
                    var count = je.z_2.r(prefs, countKey, defaultCount) as Long
                    // Only an exact hit evicts. For example, a stored count of 29 gives 30 and
                    // triggers eviction, while 28 or 31 do not.
                    if (count + 1L == 30L) {
                        // Evict the smallest stored value once the count reaches the limit.
                        synchronized(storage) {
                            // The count is read again inside the lock, so the eviction works from
                            // the latest stored count and not from the value read before locking.
                            val latestCount = je.z_2.r(prefs, countKey, defaultCount) as Long
                            var oldestKeyName = ""
                            var oldestSet: Set<*> = HashSet<Any?>()
                            var oldest: String? = null
                            for (entry in (prefs.asMap() as Map<*, *>).entries) {
                                val entryValue = entry.value
                                if (entryValue is Set<*>) {
                                    for (item in entryValue) {
                                        val candidate = item as String
                                        // The comparison is by String.compareTo. With <= 0, a
                                        // later equal candidate never replaces an earlier one, so
                                        // on ties the first one found is kept.
                                        if (oldest != null && oldest.compareTo(candidate) <= 0) {
                                            continue
                                        }
                                        oldestKeyName = (entry.key as p4.d_2).name
                                        oldest = candidate
                                        oldestSet = entryValue
                                    }
                                }
                            }
                            val remaining = HashSet<Any?>(oldestSet)
                            remaining.remove(oldest)
                            prefs.set(hg.a_2.w(oldestKeyName), remaining)
                            val latestCountKey = hb.i_2.c
                            // The count is lowered by one here because the +1 at the end of the
                            // branch is then added back. For example, a latest count of 29 becomes
                            // 28, and 29 is stored. The total stays level after one eviction and
                            // one addition.
                            count = latestCount - 1L
                            prefs.set(latestCountKey, count)
                        }
                    }
                    val values = HashSet<Any?>(je.z_2.r(prefs, setKey, HashSet<Any?>()) as Collection<*>)
                    values.add(value)
                    prefs.set(setKey, values)
                    // When there was no eviction, this simply stores the old count plus one. For
                    // example, a count of 5 is stored as 6.
                    prefs.set(hb.i_2.c, count + 1L)
                    prefs.set(hb.i_2.d, value)
                }
                return null
            }
            2 -> {
                val navigated = first as Ref.BooleanRef
                val navigator = second as k5.f_2
                val destination = third as h5.t_2
                val args = fourth as Bundle?
                val entry = p1 as h5.i_2
                // The flag is set before the navigator call, so the caller sees that this block
                // ran even if that call throws.
                navigated.element = true
                navigator.a(destination, args, entry, je.t_2.a)
                return Unit
            }
            6 -> {
                val animatable = first as o.c_2
                val endState = second as o.k_2
                val block = third as ((Any?) -> Any?)?
                val clamped = fourth as Ref.BooleanRef
                val animationScope = p1 as o.i_2
                o.d_2.w(animationScope, animatable.c)
                val current = animationScope.e
                val bounded = o.c_2.a(animatable, current.value)
                // When the bounded value differs from the current one, both holders get the
                // bounded value, block runs, animationScope.a() is called and clamped is set to
                // true. When they match, only block runs. Either way, a non-null block runs
                // exactly once.
                if (bounded != current.value) {
                    animatable.c.b.value = bounded
                    endState.b.value = bounded
                    if (block != null) {
                        block.invoke(animatable)
                    }
                    animationScope.a()
                    clamped.element = true
                } else if (block != null) {
                    block.invoke(animatable)
                }
                return Unit
            }
            7 -> {
                val playTimeOverride = first as z0.v0_2
                val transition = second as o.g0_2
                val durationScale = third as Ref.FloatRef
                val coroutineScope = fourth as hf.c0_2
                val frameTimeNanos = p1 as Long
                val overrideState = playTimeOverride.value as z0.k2_2?
                val playTime = if (overrideState != null) (overrideState.value as Number).toLong() else frameTimeNanos
                val startTime = transition.c
                val animations = transition.a
                var index = 0
                // The timeline restarts when no start has been recorded (Long.MIN_VALUE) or when
                // the scale from coroutineScope has changed since the last frame. Every animation
                // is then flagged so it takes a new offset on its next step.
                if (startTime == Long.MIN_VALUE || durationScale.element != o.d_2.p(coroutineScope.i())) {
                    transition.c = frameTimeNanos
                    val content = animations.a
                    val size = animations.c
                    for (i in 0 until size) {
                        (content[i] as o.e0_2).f = true
                    }
                    durationScale.element = o.d_2.p(coroutineScope.i())
                }
                val scale = durationScale.element
                // With a zero scale there is no division. Each animation is set straight to the
                // value held in d.c and flagged, and transition.d is not written on this path.
                if (scale == 0.0f) {
                    val content = animations.a
                    val size = animations.c
                    while (index < size) {
                        val animation = content[index] as o.e0_2
                        val target = animation.d.c
                        animation.c.value = target
                        animation.f = true
                        index++
                    }
                } else {
                    // Elapsed time is divided by the scale. For example, 1,000,000 ns since the
                    // start with a scale of 2 gives 500,000.
                    val playTimeNanos = ((playTime - transition.c) / scale).toLong()
                    val content = animations.a
                    val size = animations.c
                    var allFinished = true
                    for (i in 0 until size) {
                        val animation = content[i] as o.e0_2
                        if (!animation.e) {
                            animation.u.b.value = false
                            // A flagged animation records the current play time as its offset t.
                            // Its elapsed time is therefore 0 on this frame and counts up from
                            // here.
                            if (animation.f) {
                                animation.f = false
                                animation.t = playTimeNanos
                            }
                            val elapsed = playTimeNanos - animation.t
                            val animatedValue = animation.d.b(elapsed)
                            animation.c.value = animatedValue
                            animation.e = animation.d.g(elapsed)
                        }
                        if (!animation.e) {
                            allFinished = false
                        }
                    }
                    // transition.d is true while any animation still has e unset, and false only
                    // once all of them have it set.
                    transition.d.value = !allFinished
                }
                return Unit
            }
            8 -> {
                val consumed = first as Ref.FloatRef
                val scrollScope = second as s.k1_2
                val target = third as s.m2_2
                val shouldStop = fourth as d.b_2
                val animationScope = p1 as o.i_2
                // The delta is how far the animation value has moved past what has already been
                // consumed. For example, a value of 120 with 100 consumed gives 20.
                val delta = (animationScope.e.value as Number).toFloat() - consumed.element
                if (!s.l1_2.a(delta)) {
                    // If l1_2.a rejects both delta and what scrollScope.e leaves of it, the
                    // animation is stopped and the method returns at once, without adding delta to
                    // consumed and without consulting shouldStop.
                    if (!s.l1_2.a(delta - scrollScope.e(target, delta))) {
                        animationScope.a()
                        return Unit
                    }
                    consumed.element += delta
                }
                // The stop test sees the running total, including this frame's delta when it was
                // added.
                if (shouldStop.invoke(consumed.element) as Boolean) {
                    animationScope.a()
                }
                return Unit
            }
            else -> {
                val sizes = first as MutableList<Int>?
                val measuredCount = second as Ref.IntRef
                val items = third as List<*>
                val listState = fourth as z.n_2
                val layout = p1 as a0.x1_2
                val placeables = layout.e
                // With no placeables, count is 0, so the loop is skipped and a total of 0 is still
                // added to sizes.
                val count = if (placeables != null) placeables.b() else 0
                var total = 0
                // Sum the main-axis sizes packed into each child's long value.
                for (index in 0 until count) {
                    val orientation = listState.q
                    val vertical = s.o1_2.Vertical
                    var packed = 0L
                    val extent: Long
                    if (orientation == vertical) {
                        val current = layout.e
                        if (current != null) {
                            packed = current.c(index)
                        }
                        // Each child's long holds two 32-bit halves. Vertical takes the low half
                        // and the other orientation takes the high half. For example, (40L shl 32)
                        // or 25 gives 25 when vertical and 40 otherwise.
                        extent = 0xffffffffL and packed
                    } else {
                        val current = layout.e
                        // layout.e is read again on each pass. If it is null, packed stays 0 and
                        // this child adds nothing.
                        if (current != null) {
                            packed = current.c(index)
                        }
                        extent = packed shr 32
                    }
                    total += extent.toInt()
                }
                if (sizes != null) {
                    sizes.add(total)
                }
                // The counter goes up by one per call only while it differs from the item count.
                // Starting below items.size, it stops once it reaches that count.
                if (measuredCount.element != items.size) {
                    measuredCount.element++
                }
                return Unit
            }
        }
    }
    return Unit
}
