package app.ui2

import app.animation.AnimationGroup
import app.animation.DeferredAnimation
import app.animation.EmptyResult
import app.animation.GroupAnimation
import app.animation.InfiniteAnimation
import app.animation.InfiniteAnimationEntry
import app.animation.ObserverHost
import app.callbacks.FlaggedObserver
import app.closing.Closeable2
import app.collections.SetOps
import app.common.Pair
import app.common.Unit
import app.composable.ComposableLambda
import app.core.InteractionHolder
import app.core.ReleaseAction
import app.core.ReleaseHandler
import app.core.ResourceHolder
import app.directory2.DeferredActionTask
import app.directory2.FilterOption
import app.directory2.ListingForm
import app.directory2.MessageTarget
import app.draw.DrawScope
import app.drawing.Drawing
import app.focus.FilterEvaluator
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import app.geometry.OffsetMath
import app.gestures.DragConfig
import app.gestures.DragController
import app.gestures.DragEvent
import app.gestures.DragHandle
import app.gestures.FlingState
import app.gestures.Orientation
import app.gestures.OrientationDefaults
import app.gestures.ScrollDispatcher
import app.graphics.BrushPaint
import app.graphics.PathOutline
import app.graphics.ShapePath
import app.interaction.InteractionCancel
import app.interaction.InteractionEnd
import app.interaction.InteractionSink
import app.items.IndexedKeyLambda
import app.keyinput.KeyInput
import app.lambdas.ItemKeyLambda
import app.lambdas.TransitionTask
import app.layout.MeasuredItem
import app.layout.PlacingScope
import app.lazy.LazyListScope
import app.listeners.LifecycleObserverAdapter
import app.modifier.OffsetModifierNode
import app.pipeline.DragHandlerPair
import app.pipeline.FloatConsumer
import app.profile.DirectoryUiState
import app.profile.ProfileListViewModel
import app.rotary.RotaryInput
import app.rows.RowItemLambda
import app.snapshot.SnapshotObserver
import app.state.MutableState2
import app.state.StateHolder
import app.ui.screen.CoroutineDefaults
import app.ui.screen.CoroutineLauncher
import app.ui.screen.CoroutineScope
import app.ui3.ScreenController
import app.ui3.SliderUpdater
import com.evletia.annuairepro242.data.model.CategoryUiModel
import com.evletia.annuairepro242.data.model.Profile

// Single-argument callback whose behaviour is chosen by caseIndex.
class LambdaDispatcher(val caseIndex: Int, val capturedA: Any?, val capturedB: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            val state = capturedA as DirectoryUiState
            val onProfileClick = capturedB as Function1<Any?, Any?>
            val scope = p1 as LazyListScope
            val visibleProfiles = ArrayList<Any?>()
            for (item in state.profiles) {
                val profile = item as Profile
                // Profiles without an owner are only listed when their status is "owner".
                if (Strings.isBlank(profile.ownerId) && profile.profileStatus != "owner") {
                    continue
                }
                visibleProfiles.add(item)
            }
            val keySelector = ItemKeyLambda(28)
            // The count, keys, content types and item content all index the same filtered list.
            // Using state.profiles here would misalign them.
            val size = visibleProfiles.size
            val keyLambda = IndexedKeyLambda(9, keySelector, visibleProfiles)
            val contentTypeLambda = ContentTypeLambda(2, visibleProfiles)
            val itemContent = ItemContentLambda(visibleProfiles, onProfileClick, 1)
            scope.items(size, keyLambda, contentTypeLambda, ComposableLambda(itemContent, true, 802480018))
            Unit.INSTANCE
        }

        1 -> {
            val option = capturedA as FilterOption
            val selected = capturedB as MutableState2
            // True adds the option and false removes it. The state receives a new set, so adding a
            // present option or removing an absent one still writes the value.
            selected.value = if (p1 as Boolean) {
                SetOps.plus(selected.value as Set<*>, option)
            } else {
                SetOps.minus(selected.value as Set<*>, option)
            }
            Unit.INSTANCE
        }

        2 -> {
            val items = capturedA as List<*>
            val onItemClick = capturedB as Function1<Any?, Any?>
            val scope = p1 as LazyListScope
            val size = items.size
            val rowItem = RowItemLambda(2, items, onItemClick)
            LazyListScope.itemsWithDefaults(scope, size, ComposableLambda(rowItem, true, -1635794347))
            Unit.INSTANCE
        }

        3 -> {
            val viewModel = capturedA as ProfileListViewModel
            val onSelect = capturedB as Function1<Any?, Any?>
            val id = p1 as String
            // The view model records the selection before the callback sees the id.
            viewModel.select(id)
            onSelect.invoke(id)
            Unit.INSTANCE
        }

        4 -> {
            val owner = capturedA as androidx.lifecycle.u_2
            val handler = capturedB as LifecycleHandler
            val flag = kotlin.jvm.internal.t_2()
            // The flag starts true before the observer that shares it is registered.
            flag.a = true
            val observer = FlaggedObserver(1, flag, handler)
            owner.m().a(observer)
            // The handler keeps both the owner and the observer, so the registration can be
            // released later.
            ReleaseHandler(8, owner, observer)
        }

        5 -> {
            val onMessage = capturedA as Function2<Any?, Any?, Any?>
            val target = capturedB as MessageTarget
            val msg = p1 as String
            onMessage.invoke(target.id, msg)
            Unit.INSTANCE
        }

        6 -> {
            val owner = capturedA as androidx.lifecycle.u_2
            val target = capturedB as LifecycleTarget
            val observer = LifecycleObserverAdapter(target, 4)
            owner.m().a(observer)
            ReleaseHandler(9, owner, observer)
        }

        7 -> {
            val options = capturedA as List<*>
            val viewModel = capturedB as ShareViewModel
            val label = p1 as String
            val match = options.firstOrNull { option -> (option as Pair<*, *>).second == label } as Pair<*, *>?
            val app = (match?.first as String?) ?: "whatsapp"
            viewModel.send(null, ShareEvent(app, 1))
            Unit.INSTANCE
        }

        8 -> {
            val value = capturedA as String
            val category = capturedB as CategoryUiModel?
            val form = p1 as ListingForm
            val name = category?.name
            // Only the captured value and the category name change here. A null category or null
            // name becomes an empty string.
            ListingForm.copy(form, null, value, name ?: "", null, null, null, null, null, 0, null, null,
                null, null, null, null, null, null, null, null, 0, 0L, null, 8388595)
        }

        9 -> {
            val onPick = capturedA as Function2<Any?, Any?, Any?>
            val query: StateHolder = capturedB as MutableState2
            val model = p1 as CategoryUiModel
            onPick.invoke(model, query.value as String)
            Unit.INSTANCE
        }

        10 -> {
            val viewModel = capturedA as ProfileListViewModel
            val text = capturedB as MutableState2
            val value = p1 as String
            // The text state is updated before the search starts, so the field shows the typed
            // value even if the search is slow.
            text.value = value
            viewModel.search(value)
            Unit.INSTANCE
        }

        11 -> {
            val animation = capturedA as InfiniteAnimation
            val entry = capturedB as InfiniteAnimationEntry
            // The entry is added before the running flag is raised, so anything reacting to
            // isRunning already finds it in the list.
            animation.animations.add(entry)
            animation.isRunning.value = true
            ReleaseHandler(10, animation, entry)
        }

        12 -> {
            val scope = capturedA as CoroutineScope
            val group = capturedB as AnimationGroup
            val start = CoroutineDefaults.DEFAULT
            CoroutineLauncher.launch(scope, null, TransitionTask(group, null), 1)
            EmptyResult()
        }

        13 -> {
            val scope = capturedB as CoroutineScope
            val action = p1 as Function0<Any?>
            // Runs the action directly on the captured thread, otherwise launches it in the scope.
            if (capturedA === Thread.currentThread()) {
                action.invoke()
            } else {
                CoroutineLauncher.launch(scope, null, DeferredActionTask(action, null, 5), 3)
            }
            Unit.INSTANCE
        }

        14 -> {
            val group = capturedA as AnimationGroup
            val animation = capturedB as GroupAnimation
            group.animations.add(animation)
            ReleaseHandler(13, group, animation)
        }

        15 -> {
            val group = capturedA as AnimationGroup
            val child = capturedB as AnimationGroup
            group.children.add(child)
            ReleaseHandler(11, group, child)
        }

        16 -> {
            val group = capturedA as AnimationGroup
            val animation = capturedB as DeferredAnimation
            ReleaseHandler(12, group, animation)
        }

        17 -> {
            val holder = capturedA as ResourceHolder
            val scope = capturedB as CoroutineScope
            val thread = Thread.currentThread()
            // The observer runs actions inline on the thread that attached it. Actions coming from
            // any other thread are launched in the captured scope.
            val observer = SnapshotObserver(LambdaDispatcher(13, thread, scope))
            (holder as ObserverHost).attach(observer)
            // The caller keeps the returned ReleaseAction to undo the attachment above.
            ReleaseAction(holder, 8)
        }

        18 -> {
            val sink = capturedA as InteractionSink
            val interaction = capturedB as InteractionEnd
            sink.emit(interaction)
            Unit.INSTANCE
        }

        19 -> {
            val path = capturedA as ShapePath
            val paint = capturedB as BrushPaint
            val scope = p1 as DrawScope
            // The content is drawn first so the path is painted on top of it.
            scope.drawContent()
            Drawing.drawPath(scope, path, paint, 0.0f, null, 60)
            Unit.INSTANCE
        }

        20 -> {
            val outline = capturedA as PathOutline
            val paint = capturedB as BrushPaint
            val scope = p1 as DrawScope
            scope.drawContent()
            Drawing.drawPath(scope, outline.path, paint, 0.0f, null, 60)
            Unit.INSTANCE
        }

        21 -> {
            val event = capturedA as KeyInput
            val handled = capturedB as kotlin.jvm.internal.t_2
            val consumed = (p1 as FilterEvaluator).dispatchKey(event)
            // The shared flag only ever goes from false to true. Once any evaluator consumes the
            // event, every later call returns false, even if its own dispatch did not consume it.
            val result = handled.a || consumed
            handled.a = result
            !result
        }

        22 -> {
            val event = capturedA as RotaryInput
            val handled = capturedB as kotlin.jvm.internal.t_2
            val consumed = (p1 as FilterEvaluator).dispatchRotary(event)
            // This uses the same sticky-flag rule as key input: after one evaluator consumes the
            // rotary event, the rest all see it as handled and return false.
            val result = handled.a || consumed
            handled.a = result
            !result
        }

        23 -> {
            val sink = capturedA as InteractionSink
            val interaction = capturedB as InteractionCancel
            sink.emit(interaction)
            Unit.INSTANCE
        }

        24 -> {
            val onDismiss = capturedA as Function0<Any?>
            val shouldClose = capturedB as Function0<Any?>?
            val sheet = p1 as Closeable2
            onDismiss.invoke()
            // A missing close predicate means the sheet always closes. The dismiss callback runs
            // first in every case, even when the predicate returns false.
            if (if (shouldClose != null) shouldClose.invoke() as Boolean else true) {
                sheet.close()
            }
            Unit.INSTANCE
        }

        25 -> {
            val holder = capturedA as InteractionHolder
            val handle = capturedB as DragHandle
            holder.interactions.remove(handle)
            Unit.INSTANCE
        }

        26 -> {
            val target = capturedA as DragHandlerPair
            val controller = capturedB as DragController
            val delta = (p1 as DragEvent).px
            // The reverse flag flips the drag delta before an axis is chosen. For example, a delta
            // of (3, -5) becomes (-3, 5).
            val scaled = if (controller.reverseDirection) {
                OffsetMath.scale(-1.0f, delta)
            } else {
                OffsetMath.scale(1.0f, delta)
            }
            val orientation = controller.orientation
            val noOp = OrientationDefaults.NO_OP
            // Picks the packed y (low bits) or x (high bits) component of the offset.
            val amount = Float.fromBits(
                (if (orientation == Orientation.Vertical) scaled and 0xffffffffL else scaled shr 32).toInt()
            )
            when (target.kind) {
                0 -> (target.handler as FloatConsumer).accept(amount)
                else -> {
                    val slider = target.handler as ScreenController
                    // The amount is coerced by the controller before it reaches the slider's value
                    // state.
                    SliderUpdater.update(slider.valueState, slider.coerce(amount))
                }
            }
            Unit.INSTANCE
        }

        27 -> {
            val dispatcher = capturedA as ScrollDispatcher
            val config = capturedB as DragConfig
            val event = p1 as DragEvent
            // A down event negates the delta, so (0, 4) is dispatched as (0, -4).
            val sign = if (event.isDown) -1.0f else 1.0f
            val delta = event.px
            dispatcher.dispatch(
                1,
                OffsetMath.scale(
                    sign,
                    if (config.orientation == Orientation.Horizontal) OffsetMath.copy(delta, 0.0f, 1) else OffsetMath.copy(delta, 0.0f, 2)
                )
            )
            Unit.INSTANCE
        }

        28 -> {
            val fling = capturedA as FlingState
            val onDelta = capturedB as Function1<Any?, Any?>
            val pending = fling.pendingDelta
            // The pending delta is cleared before the callback runs. Each amount is then reported
            // once, and anything added during the callback stays pending for the next call.
            fling.pendingDelta = 0.0f
            onDelta.invoke(pending)
            Unit.INSTANCE
        }

        else -> {
            val node = capturedA as OffsetModifierNode
            val measured = capturedB as MeasuredItem
            val scope = p1 as PlacingScope
            if (node.rtlAware) {
                // placeRelative mirrors the x offset in right-to-left layouts, while place keeps
                // it absolute.
                PlacingScope.placeRelative(scope, measured, scope.roundToPx(node.x), scope.roundToPx(node.y))
            } else {
                PlacingScope.place(scope, measured, scope.roundToPx(node.x), scope.roundToPx(node.y))
            }
            Unit.INSTANCE
        }
    }
}
