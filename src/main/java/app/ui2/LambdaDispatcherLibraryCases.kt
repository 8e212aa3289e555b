// Library-internal cases of LambdaDispatcher that R8 merged into the app's lambda group (libraries Compose animation,
// foundation, ui and runtime: transitions, snapshot observers, interactions, border drawing, focus key dispatch,
// draggable and offset nodes; lifecycle-runtime-compose and activity-compose lifecycle effects); nothing in the app
// constructs them. Kept here, left out of the build: they need those libraries' internals.
import app.animation.AnimationGroup
import app.animation.DeferredAnimation
import app.animation.EmptyResult
import app.animation.GroupAnimation
import app.animation.InfiniteAnimation
import app.animation.InfiniteAnimationEntry
import app.animation.ObserverHost
import app.callbacks.FlaggedObserver
import app.closing.Closeable2
import app.core.InteractionHolder
import app.core.ReleaseAction
import app.core.ReleaseHandler
import app.core.ResourceHolder
import app.directory2.DeferredActionTask
import app.draw.DrawScope
import app.drawing.Drawing
import app.focus.FilterEvaluator
import kotlin.jvm.functions.Function0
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
import app.keyinput.KeyInput
import app.lambdas.TransitionTask
import app.layout.MeasuredItem
import app.layout.PlacingScope
import app.listeners.LifecycleObserverAdapter
import app.modifier.OffsetModifierNode
import app.pipeline.DragHandlerPair
import app.pipeline.FloatConsumer
import app.rotary.RotaryInput
import app.snapshot.SnapshotObserver
import app.ui.screen.CoroutineDefaults
import app.ui.screen.CoroutineLauncher
import app.ui.screen.CoroutineScope
import app.ui3.ScreenController
import app.ui3.SliderUpdater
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

        6 -> {
            val owner = capturedA as androidx.lifecycle.u_2
            val target = capturedB as LifecycleTarget
            val observer = LifecycleObserverAdapter(target, 4)
            owner.m().a(observer)
            ReleaseHandler(9, owner, observer)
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
