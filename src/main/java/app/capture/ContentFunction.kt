/*
 * Runs one of two callbacks picked by the constructor used, both stored as a selector plus up to
 * five untyped slots that invoke casts back to their real types. Selector 0 takes a coordinates
 * value: it always records it on the g1_2 state, and only when flag is set does it refresh
 * selection or cursor values and then hand layout data to the state's session. Any other selector
 * takes a y.f_2 scope and adds list blocks in a fixed order: header, recent entries, state
 * section, more entries, action sections, then extra entries. Both branches return Unit.
 */
package app.capture

import components.ActionSection
import components.EntriesHeader
import components.EntryItem
import components.EntryKey
import components.ExtraEntryItem
import components.StateSection
import db.IndexedContentType
import app.capture.g1_2
import app.capture.t1_2
import app.capture.u0_2
import app.capture.x_2
import app.directory2.ListEntry
import lists.IndexedKey
import q2.s2
import screen.ScreenActions
import screen.ScreenState
import a3.b
import f3.a
import f3.b
import f3.c
import f3.d
import n2.a
import n2.b
import n2.d
import y.h
import y.n

class ContentFunction private constructor(
    @JvmField val selector: Int,
    @JvmField val owner: Any?,
    @JvmField val flag: Boolean,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
) : Function1<Any?, Any?> {
    /**
     * Selector 0 keeps the g1_2 state in owner, drawModifiers in flag, and the other four
     * arguments in second through fifth in the order given.
     */
    constructor(state: g1_2, drawModifiers: Boolean, currentIndication: s2, theme: q0.o0_2, layoutState: f3.x_2, layoutCache: f3.r_2) : this(0, state, drawModifiers, currentIndication, theme, layoutState, layoutCache)

    /**
     * Selector 1 does not follow parameter order: canvas goes to owner, drawRas to flag,
     * canvasSize to second, canvasDrawScope to third, then coloring and alphaMask to fourth and
     * fifth.
     */
    constructor(canvas: ScreenState, canvasSize: ScreenActions, canvasDrawScope: Function1<*, *>, drawRas: Boolean, coloring: z0.v0_2, alphaMask: z0.v0_2) : this(1, canvas, drawRas, canvasSize, canvasDrawScope, coloring, alphaMask)

    /**
     * Only 0 is matched explicitly, so any other selector runs the list-building branch.
     */
    override fun invoke(p1: Any?): Any? = when (selector) {
        0 -> {
            val state = owner as g1_2
            val cursorVisible = state.o
            val indication = second as s2
            val manager = third as q0.o0_2
            val value = fourth as f3.x_2
            val mapping = fifth as f3.r_2
            val coordinates = p1 as n2.w_2
            // The coordinates are stored on the state before the flag check, so they are kept even
            // when flag is false and nothing else runs.
            state.h = coordinates
            val j2Var = state.d()
            if (j2Var != null) {
                j2Var.b = coordinates
            }
            if (flag) {
                // state.a() is read again for the Cursor test, so a mode that is neither Selection
                // nor Cursor skips both blocks and still reaches x_2.u.
                if (state.a() == u0_2.Selection) {
                    // manager.r() runs only when both state.l and the w1_2 view of the indication
                    // hold true; otherwise manager.o() runs.
                    if ((state.l.value as Boolean) && ((indication as q2.w1_2).a.value as Boolean)) {
                        manager.r()
                    } else {
                        manager.o()
                    }
                    // Calls J on the manager with true and then false, and stores the two results
                    // in state.m and state.n.
                    state.m.value = g8.a_2.J(manager, true)
                    state.n.value = g8.a_2.J(manager, false)
                    // In Selection mode state.o is set from value.b, while in Cursor mode it is
                    // set from J(manager, true).
                    cursorVisible.value = a3.q0_2.c(value.b)
                } else if (state.a() == u0_2.Cursor) {
                    cursorVisible.value = g8.a_2.J(manager, true)
                }
                x_2.u(state, value, mapping)
                // state.d() is read again after x_2.u rather than reusing the earlier result.
                val layoutProxy = state.d()
                if (layoutProxy != null) {
                    val session = state.e
                    // The session is updated only when it exists, state.b() is true, the inner
                    // coordinates exist and pass G(), and decoration coordinates are present; a
                    // failure at any step skips the update without error.
                    if (session != null && state.b()) {
                        val innerCoordinates = layoutProxy.b
                        if (innerCoordinates != null && innerCoordinates.G()) {
                            val decorationCoordinates = layoutProxy.c
                            if (decorationCoordinates != null) {
                                val charRect = layoutProxy.a
                                val transform = t1_2(innerCoordinates, 0)
                                val innerBounds = a.a_2.I(innerCoordinates)
                                // Bounds of the decoration coordinates are taken relative to the
                                // inner coordinates, which serve as the reference for the session
                                // update.
                                val decorationBounds = innerCoordinates.v(decorationCoordinates, false)
                                // Only the session that is still current may be updated.
                                if (session.a.b.get() == session) {
                                    session.b.a(value, mapping, charRect, transform, innerBounds, decorationBounds)
                                }
                            }
                        }
                    }
                }
            }
            Unit
        }
        else -> {
            val state = owner as ScreenState
            val actions = second as ScreenActions
            @Suppress("UNCHECKED_CAST")
            val onEntry = third as Function1<Any?, Any?>
            val firstState = fourth as z0.v0_2
            val secondState = fifth as z0.v0_2
            val scope = p1 as y.f_2
            val entries = state.entries
            // Entries marked contested or removed.
            val removedNotes = ArrayList<Any?>()
            // Each entry is cast to ListEntry, so any other element type throws
            // ClassCastException.
            for (item in entries) {
                val entry = item as ListEntry
                // Plain string equality, so the match is case-sensitive and a null status never
                // matches.
                if (entry.status == "contested" || entry.status == "removed") {
                    removedNotes.add(item)
                }
            }
            // The header is added only when entries is non-empty, but it may still receive an
            // empty note list, as when no entry is contested or removed.
            if (entries.isNotEmpty()) {
                scope.item(null, null, j1.f_2(EntriesHeader(1, removedNotes), true, 725354847))
            }
            // The list returned by je.m_2.F0 for the entries and 30 supplies the count, the keys
            // and the content types of this block.
            val recent = je.m_2.F0(entries, 30)
            val recentKey = EntryKey(8)
            scope.items(
                recent.size, IndexedKey(11, recentKey, recent),
                IndexedContentType(16, recent),
                j1.f_2(EntryItem(recent, actions, onEntry, 1), true, 802480018)
            )
            scope.item(null, null, j1.f_2(StateSection(state, 1), true, -1734582630))
            val moreEntries = state.moreEntries
            val moreKey = EntryKey(9)
            scope.items(
                moreEntries.size, IndexedKey(12, moreKey, moreEntries),
                IndexedContentType(17, moreEntries),
                j1.f_2(EntryItem(moreEntries, actions, onEntry, 2), true, 802480018)
            )
            // The section built with 2 appears only when sectionItems is non-empty, while the one
            // built with 3 on the next call is always added.
            if (state.sectionItems.isNotEmpty()) {
                scope.item(null, null, j1.f_2(ActionSection(state, actions, 2), true, -1346532472))
            }
            scope.item(null, null, j1.f_2(ActionSection(state, actions, 3), true, 1180532227))
            val extraEntries = state.extraEntries
            val extraKey = EntryKey(10)
            // Unlike the two earlier blocks, this one passes flag and both state slots to its item
            // builder.
            scope.items(
                extraEntries.size, IndexedKey(10, extraKey, extraEntries),
                IndexedContentType(15, extraEntries),
                j1.f_2(ExtraEntryItem(extraEntries, onEntry, actions, flag, firstState, secondState), true, 802480018)
            )
            Unit
        }
    }
}
