/*
 * Bundles many small callbacks into one function object: kind picks a branch in invoke, first and
 * second hold that branch's captured values, and p1 is the call's argument. The branches place
 * measured content, build date filters and text semantics, draw circles and outlines, scale sizes,
 * filter and score profiles, compute grid child constraints, track continuations and reads, and
 * close a gate. Kind 10 builds a kind 11 instance for its draw step; every other branch stands
 * alone and returns Unit unless it produces a value.
 */
package app.modifiers

import android.view.View
import animation.AnimatableRunner
import app.core.RunnableAction
import app.pipeline.DateFilter
import app.pipeline.DragHelper
import app.pipeline.EnabledState
import app.pipeline.ItemKeyProvider
import app.pipeline.SheetController
import app.pipeline.SpacingDefaults
import app.ui2.DateWindowCheck
import app.ui2.DelegatingAction
import app.util2.AppUtils
import app.modifiers.ButtonState
import collection.IndexMap
import com.evletia.annuairepro242.data.model.Profile
import app.ui.screen.CoroutineLauncher
import app.ui.screen.CoroutineScope
import continuations.Continuation
import drawcache.CacheScope
import drawing.DrawScope
import drawing.DrawStyle
import drawing.Stroke
import filters.FilterHolder
import geometry.Dimensions
import graphics.BorderStroke
import graphics.ColorValue
import graphics.ShapeSpec
import graphics.SizeScope
import grid.MeasureHelper
import input.InputEvent
import layout.DrawOperations
import layout.DrawState
import lazygrid.LayoutHelper
import lazygrid.Measure
import lazygrid.MeasureState
import matching.ProfileMatcher
import runtime.ComposeGate
import runtime.ComposeScope
import runtime.GateState
import runtime.ItemCollector
import runtime.MutableState2
import runtime.Record
import runtime.ScopeHolder
import runtime.StateHolder
import scaling.ScaleDefaults
import semantics.ActionKeys
import semantics.ContentBuilder
import semantics.ContentKeys
import semantics.Handler
import semantics.InputDefaults
import app.sessions.SessionsSuspendLambda
import spans.Span
import units.DpValue
import units.IntSize
import units.MeasuredSize
import java.util.Locale
import java.util.concurrent.CancellationException

/**
 * first and second are typed only by the casts in the chosen branch, so a kind paired with the
 * wrong captures fails with ClassCastException when invoked, not when constructed.
 */
class DispatchLambda(val kind: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {

    /**
     * Takes the same values in another order and discards the leading argument.
     */
    constructor(ignored: Any?, first: Any?, second: Any?, kind: Int) : this(kind, first, second)

    /**
     * p1 must match the type its branch casts to; any kind outside 0 to 19 falls through to the
     * gate-closing branch.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val offsetDrawer = first as OffsetDrawer
                val placeable = second as DrawState
                val drawOp = p1 as DrawOperations
                // The measured size packs the first coordinate in the upper 32 bits and the second
                // in the lower: 0x0000000A_00000014 places at 10 and 20, and isRounded only picks
                // which call receives them.
                val packedSize = (offsetDrawer.sizeFn.invoke(drawOp) as MeasuredSize).packedSize
                if (offsetDrawer.isRounded) {
                    DrawOperations.placeRelative(
                        drawOp,
                        placeable,
                        (packedSize shr 32).toInt(),
                        (packedSize and 0xFFFF_FFFFL).toInt()
                    )
                } else {
                    DrawOperations.placeWithDefaults(
                        drawOp,
                        placeable,
                        (packedSize shr 32).toInt(),
                        (packedSize and 0xFFFF_FFFFL).toInt(),
                        null,
                        12
                    )
                }
                return Unit
            }

            1 -> {
                val scaledDrawer = first as ScaledDrawer
                val placeable = second as DrawState
                val drawOp = p1 as DrawOperations
                // Both calls receive startValue and endValue rounded to pixels; isRtl only chooses
                // relative or absolute placement.
                if (scaledDrawer.isRtl) {
                    DrawOperations.placeRelativeAt(
                        drawOp,
                        placeable,
                        drawOp.roundToPx(scaledDrawer.startValue),
                        drawOp.roundToPx(scaledDrawer.endValue)
                    )
                } else {
                    DrawOperations.placeAt(
                        drawOp,
                        placeable,
                        drawOp.roundToPx(scaledDrawer.startValue),
                        drawOp.roundToPx(scaledDrawer.endValue)
                    )
                }
                return Unit
            }

            2 -> {
                val node = first as ViewState
                val v = second as View
                p1 as ComposeScope
                // The view is bound before the returned action is built, and that action keeps
                // both node and view.
                node.bind(v)
                return RunnableAction(15, node, v)
            }

            3 -> {
                val autoPreviewState = first as DateWindowCheck
                val locale = second as Locale
                // The list needs at least five entries: two nullable Longs, two Ints forming the
                // Span, then one more Int; fewer entries throw IndexOutOfBoundsException and wrong
                // types throw ClassCastException.
                val filterConfig = p1 as List<*>
                return DateFilter(
                    filterConfig[0] as Long?,
                    filterConfig[1] as Long?,
                    Span(filterConfig[2] as Int, filterConfig[3] as Int, 1),
                    filterConfig[4] as Int,
                    autoPreviewState,
                    locale
                )
            }

            4 -> {
                val input = first as String
                val action = second as Function0<*>
                val builder = p1 as ContentBuilder
                // The semantics get level 1.0, the input applied as text, and an action handler
                // that delegates to the captured function.
                builder.set(ContentKeys.level, 1.0f)
                InputDefaults.applyText(builder, input)
                builder.set(
                    ActionKeys.action,
                    Handler(
                        null,
                        DelegatingAction(
                            21,
                            action
                        )
                    )
                )
                return Unit
            }

            5 -> {
                val controller = first as SheetController
                val animatable = second as AnimatableRunner
                val sizeScope = p1 as SizeScope
                val scale = controller.state.anchor.getScale()
                // The low 32 bits of the packed size are read as a Float; the guard below rejects
                // NaN and zero so the division that follows never divides by zero.
                val progress = Float.fromBits((sizeScope.size and 0xFFFF_FFFFL).toInt())
                if (!scale.isNaN() && !progress.isNaN() && progress != 0.0f) {
                    val dragProgress = (animatable.currentValue() as Number).toFloat()
                    sizeScope.setScaleX(DragHelper.scaleX(sizeScope, dragProgress))
                    sizeScope.setScaleY(DragHelper.scaleY(sizeScope, dragProgress))
                    // The origin's second coordinate is (scale + progress) / progress: scale 50
                    // and progress 100 give 1.5, while the first stays at 0.5.
                    sizeScope.setTransformOrigin(BorderStroke.transformOrigin(0.5f, (scale + progress) / progress))
                }

                return Unit
            }

            6 -> {
                val colorState = first as StateHolder
                val widthState = second as StateHolder
                val drawScope = p1 as DrawScope
                // The ring's radius is size/2 less half the stroke, so a centered stroke ends at
                // size/2: with size/2 at 10 px and a 2 px stroke the radius is 9.
                val strokeWidth = drawScope.toPx(SpacingDefaults.strokeWidth)
                val color = (colorState.getValue() as ColorValue).value
                val radius = drawScope.toPx(ScaleDefaults.size / 2.0f)
                val halfStroke = strokeWidth / 2.0f
                DrawScope.drawCircle(
                    drawScope,
                    color,
                    radius - halfStroke,
                    0L,
                    Stroke(strokeWidth, 0.0f, 0, 0, 30),
                    108
                )
                // The filled inner circle is drawn only when the width state is above zero; its
                // radius is that width in pixels less the same half stroke, and colorState is read
                // again for it.
                if (DpValue.compare((widthState.getValue() as DpValue).value, 0) > 0) {
                    DrawScope.drawCircle(
                        drawScope,
                        (colorState.getValue() as ColorValue).value,
                        drawScope.toPx((widthState.getValue() as DpValue).value) - halfStroke,
                        0L,
                        DrawStyle.fill,
                        108
                    )
                }
                return Unit
            }

            7 -> {
                val holder = first as FilterHolder
                val filters = second as ActiveFilters
                val next = p1 as ActiveFilters
                // Replaces the holder's current value with an ItemContentType pairing the captured
                // filters with the incoming ones.
                holder.current.setValue(ItemContentType(filters, next))
                return Unit
            }

            8 -> {
                val scope = first as CoroutineScope
                val hostState = second as EnabledState
                val event = p1 as InputEvent
                // Returns at once; the event and host state go to the suspend lambda, which runs
                // on the captured scope.
                CoroutineLauncher.launch(scope, null, SessionsSuspendLambda(event, hostState, null, 9), 3)
                return Unit
            }

            9 -> {
                val scaleState = first as StateHolder
                val holder = second as MutableState2
                val size = p1 as Dimensions
                // Both packed components of the incoming size are multiplied by the state's
                // factor: 100 by 40 at factor 1.5 becomes 150 by 60.
                val factor = (scaleState.getValue() as Number).toFloat()
                val width = Float.fromBits((size.packed shr 32).toInt()) * factor
                val height = Float.fromBits((size.packed and 0xFFFF_FFFFL).toInt()) * factor
                // A new value is written only when either component differs, so an unchanged
                // result causes no state write.
                if (Float.fromBits(((holder.getValue() as Dimensions).packed shr 32).toInt()) != width ||
                    Float.fromBits(((holder.getValue() as Dimensions).packed and 0xFFFF_FFFFL).toInt()) != height
                ) {
                    // Width's raw float bits go to the upper half and height's to the lower; the
                    // mask stops height's sign extension from overwriting the width half.
                    val packedValue =
                        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
                    holder.setValue(Dimensions(packedValue))
                }

                return Unit
            }

            10 -> {
                val shape = first as ShapeSpec
                val provider = second as ItemKeyProvider
                val cacheScope = p1 as CacheScope
                // The outline is built outside the draw step from the current size and layout
                // direction; the kind 11 step reuses it and reads provider.current() on each draw.
                val outline = shape.createOutline(
                    cacheScope.params.currentSize(),
                    cacheScope.params.getLayoutDirection(),
                    cacheScope
                )

                return cacheScope.onDrawBehind(ButtonState(DispatchLambda(11, outline, provider), 23))
            }

            11 -> {
                val outline = first as BorderStroke
                val provider = second as ItemKeyProvider
                BorderStroke.drawOutline(p1 as DrawScope, outline, provider.current())
                return Unit
            }

            12 -> {
                val current = first as Profile
                val excludedIds = second as Set<*>
                val profile = p1 as Profile
                // True keeps the profile: its id must differ from the current profile's and must
                // not be in excludedIds.
                return !(profile.id == current.id || excludedIds.contains(profile.id))
            }

            13 -> {
                val matcher = first as ProfileMatcher
                val excludedTags = second as Set<*>
                val profile = p1 as Profile
                // A profile with no tagsById entry gets an empty list and passes; any one tag
                // found in excludedTags rejects it.
                val tags = (matcher.tagsById as Map<*, *>)[profile.id] as List<*>? ?: emptyList<Any?>()
                return tags.none { excludedTags.contains(it as String) }
            }

            14 -> {
                val reference = first as Profile
                val weights = second
                val profile = p1 as Profile
                // Similarity weighs 0.7 and the map score 0.3: similarity 0.5 and map score 1.0
                // give 0.35 + 0.3 = 0.65.
                val similarity = ProfileMatcher.profileSimilarity(reference, profile) * 0.7
                return Pair(profile, ProfileMatcher.mapScore(profile, weights as Map<*, *>) * 0.3 + similarity)
            }

            15 -> {
                val helper = first as MeasureHelper
                val layoutHelper = second as LayoutHelper
                // Yields one pair per span in the line: the item index, counted up from the line's
                // first index, and constraints at the running span offset. With firstIndex 4 and
                // spans 1 and 2, item 4 gets offset 0 span 1 and item 5 offset 1 span 2.
                val line = helper.lineOf(p1 as Int)
                var itemIndex = line.firstIndex
                val spans = line.spans
                val result = ArrayList<Pair<Int, IntSize>>(spans.size)
                var offset = 0
                for (index in 0 until spans.size) {
                    val span = (spans[index] as Measure).span.toInt()
                    result.add(Pair(itemIndex, IntSize(layoutHelper.childConstraints(offset, span))))
                    itemIndex++
                    offset += span
                }
                return result
            }

            16 -> {
                val layoutHelper = first as LayoutHelper
                val state = second as MeasureState
                val index = p1 as Int
                // The item is measured with constraints for its own span at offset 0, in the
                // state's slot.
                val span = layoutHelper.lineHelper.spanOf(index)
                val constraints = layoutHelper.childConstraints(0, span)
                return state.measureItem(index, 0, span, state.slot, constraints)
            }

            17 -> {
                val collector = first as ItemCollector
                val continuation = second as Continuation<*>
                // Every call appends a new record, so repeated values are kept.
                collector.records.add(Record(p1, continuation))
                return Unit
            }

            18 -> {
                val changed = first as Set<*>
                val collector = second as ItemCollector
                // Only values in the changed set act; the value's scope map entry is removed and
                // every continuation it held moves to pending.
                if (changed.contains(p1)) {
                    val scopes = collector.scopeMap
                    val pending = collector.pending
                    val removed = scopes.remove(p1)
                    if (removed != null) {
                        // An entry is either a lone continuation or an IndexMap of them, scanned
                        // through its metadata words eight slots per group.
                        if (removed is IndexMap<*>) {
                            val elements = removed.elements
                            val metadata = removed.metadata
                            val lastGroup = metadata.size - 2
                            if (lastGroup >= 0) {
                                var group = 0
                                while (true) {
                                    var word = metadata[group]
                                    // -0x7f7f7f7f7f7f7f80L is 0x8080808080808080: a group with every slot empty or deleted
                                    if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        // Before the last group, group - lastGroup is negative,
                                        // its inverse non-negative and the shift 0, so 8 slots are
                                        // scanned; on the last group the shift is 1, so 7 are
                                        // scanned and the loop ends.
                                        val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                        for (slot in 0 until slotCount) {
                                            // A control byte below 0x80 marks an occupied slot
                                            if ((word and 0xFFL) < 128L) {
                                                // Slot s of group g is element g * 8 + s, so group 2
                                                // slot 3 is element 19.
                                                pending.add(elements[(group shl 3) + slot] as Continuation<*>)
                                            }
                                            word = word shr 8
                                        }
                                        if (slotCount != 8) {
                                            break
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break
                                    }
                                    group++
                                }
                            }
                        } else {
                            pending.add(removed as Continuation<*>)
                        }
                    }
                }
                return Unit
            }

            19 -> {
                val holder = first as ScopeHolder
                @Suppress("UNCHECKED_CAST")
                val objects = second as IndexMap<Any?>?
                holder.recordRead(p1)
                objects?.add(p1)
                return Unit
            }

            else -> {
                val gate = first as ComposeGate
                var cause = second as Throwable?
                var error = p1 as Throwable?

                synchronized(gate.lock) {
                    if (cause != null) {
                        if (error != null) {
                            if (error is CancellationException) {
                                error = null
                            }
                            if (error != null) {
                                AppUtils.addSuppressed(cause!!, error!!)
                            }
                        }
                    } else {
                        cause = null
                    }

                    gate.closeCause = cause
                    // compareAndSet moves the state to ShutDown only while it is still null, so a
                    // state already set is kept; closeCause is written either way.
                    gate.state.compareAndSet(null, GateState.ShutDown)
                }

                return Unit
            }
        }
    }
}
