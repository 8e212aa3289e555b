// Library-internal cases of SwitchLambda that R8 merged into the app's lambda group (library Compose
// ui/foundation/runtime-saveable, activity-compose, navigation, lifecycle, datastore, Crashlytics);
// nothing in the app constructs them. Kept here, left out of the build: they need those internals.
package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.io.File
import app.nav.NavRouter
import app.runtime.AnimationState
import app.runtime.MutableState2
import app.runtime.StateHolder
import app.backpress.ActionHolder
import app.backpress.ScopedActionJob
import app.channels.FailedResult
import app.channels.Loader
import app.channels.Lookup
import app.channels.ResultBox
import app.context.EmptyContext
import app.dispatch.Debouncer
import app.drawing.DrawDefaults
import app.events.EventStream
import app.graphics.DrawRecorder
import app.graphics.LayoutConfig
import app.graphics.RangePath
import app.ui.screen.CoroutineLauncher
import app.keys.KeyValue
import app.logging.LoggerHelper
import app.nav.Destination
import app.nav.DestinationGraph
import app.nav.NavOptionsResult
import app.nav.NavRouter
import app.nav.NavigationOptions
import app.nav2.EntryCleanupObserver
import app.nav2.NoOpHandler
import app.nav2.ScreenNavigator
import app.navtree.Hierarchy
import app.node.ContentScope
import app.observers.EffectListener
import app.placement.DrawOperations
import app.placement.DrawState
import app.prefs.Prefs
import app.registry.ActionRegistry
import app.saveable.FlowHolder
import app.saveable.Recorder
import app.ui.lambda.ItemBatchAction
import app.sequences.Sequences
import app.styles.ComposeItem
import app.styles.LayoutRecord
import app.styles.LayoutResult
import app.styles.LinkItem
import app.tasks.TaskFunction
import app.text.ApiRequest
import app.text.BooleanAction
import app.text.CaptureOptions
import app.text.CaptureState
import app.text.LazyHolder
import app.capture.MultiLambda
import app.text.NodeLambda
import app.text.Placeholders
import app.text.SectorSource
import app.ui2.ProfileViewModel
import app.units.MeasuredSize
import app.work.SendBlock

  /**
   * Picks kind 11 and keeps item and state as the two captured values. The scope parameter is not
   * stored.
   */
  constructor(scope: ApiRequest, item: ComposeItem, state: CaptureState) : this(11, item, state)

  // when (`switch`) branches of SwitchLambda.invoke(p1):
      0 -> {
        val sl = first as CompletableSignal
        val `d` = second as ComparatorKt
        // Releases and clears the signal's handle, then completes d's job with Unit and clears it.
        // Because both are nulled, a second run finds nothing to release or complete.
        sl.handle?.release()
        sl.handle = null
        `d`.job?.complete(Unit)
        `d`.job = null
        return Unit
      }


      1 -> {
        val sl = first as StateCollector
        // Adds second to the collector's registry and then returns a kind-0 RunnableAction over
        // the same collector and value, for the caller to run later.
        sl.registry.add(second)
        return RunnableAction(
            0,
            sl,
            second,
        )
      }


      2 -> {
        val m2 = first as FlowHolder
        val recorder = second as Recorder
        val `$it` = p1 as Map<*, *>
        // p1 must be a Map. The new StateCollector combines the flow holder, that map and the
        // recorder.
        return StateCollector(
            m2,
            `$it`,
            recorder,
        )
      }


      3 -> {
        val cl = first as (Any?, Any?) -> Any?
        val sl = second as ComposeStateHolder
        val `$this$onDocumentEvent` = p1 as RenderCardUri
        // Calls cl with the event's data and the holder's state value, read at the moment of the
        // call rather than captured earlier.
        cl(`$this$onDocumentEvent`.data, sl.state().value)
        return Unit
      }


      4 -> {
        val locState: StateHolder = first as MutableState2
        val sticker = second as ArrayList<*>
        val scope = p1 as DrawOperations
        val item = ItemBatchAction(0, sticker)
        // placingFlag is true only while the batch action over sticker runs, so code inside
        // item.invoke sees it set and code after it sees it cleared.
        scope.placingFlag = true
        item.invoke(scope)
        scope.placingFlag = false
        // The value is read and discarded; the read is the only effect.
        locState.getValue()
        return Unit
      }


      5 -> {
        val m4 = first as ActionRegistry
        val `$sticker` = second as ActionHolder
        // Registers the holder, then returns a RunnableAction over the registry and holder. Case 6
        // does the same with a ScopedActionJob and kind 2 instead of kind 1.
        m4.register(`$sticker`)
        return RunnableAction(
            1,
            m4,
            `$sticker`,
        )
      }


      6 -> {
        val m3 = first as ActionRegistry
        val `$content` = second as ScopedActionJob
        m3.register(`$content`)
        return RunnableAction(2, m3, `$content`)
      }


      7 -> {
        val scopeKey = first as KeyValue
        val v1 = second as (Any?) -> Any?
        val `it` = p1 as KeyValue
        // v1 is called only when the new key differs from scopeKey, so an equal key does nothing.
        if (scopeKey != `it`) v1.invoke(`it`)
        return Unit
      }


      8 -> {
        val s = first as CaptureOptions
        val v2 = second as LayoutConfig
        val `$this$$receiver` = p1 as ContentScope
        // Content is drawn first, so the default decoration lands on top of it. The decoration is
        // added only when the primary or the secondary state is true.
        `$this$$receiver`.drawContent()
        if (s.primaryState.getValue() as Boolean || s.secondaryState.getValue() as Boolean) {
          DrawDefaults.drawDefault(`$this$$receiver`, v2, 0L, 0L, 0.0f, null, 126)
        }
        return Unit
      }


      9 -> {
        val items = first as List<*>
        val uri = second as SectorSource
        val scope = p1 as DrawOperations
        // When Placeholders.collect returns null, nothing is drawn. Otherwise each pair is drawn
        // in list order, and a pair without a size callback passes 0L as its packed size.
        val placed = Placeholders.collect(items, uri.provider as () -> Any?)
        if (placed != null) {
          for (index in 0 until placed.size) {
            val pair = placed[index] as Pair<*, *>
            val callback = pair.second as (() -> Any?)?
            DrawOperations.execute(
                scope,
                pair.first as DrawState,
                if (callback != null) (callback() as MeasuredSize).packed else 0L,
            )
          }
        }
        return Unit
      }


      10 -> {
        val `$this$onPush` = first as MutableState2
        val `transform` = second as EventStream
        // Only packages the state and stream into a kind-3 RunnableAction; nothing else happens
        // here.
        return RunnableAction(3, `$this$onPush`, `transform`)
      }


      11 -> {
        val b = first as ComposeItem
        val o = (second as CaptureState).state
        val sl = p1 as LazyHolder
        val a = b.item as LinkItem
        val d = a.snapshot()?.base
        // Bits of o pick the layers: 1 for focused, 2 for hovered, 4 for pressed. Each layer is
        // merged onto the result so far, starting from base. For o = 5, base is merged with
        // focused, that result is merged with null for hovered, and then merged with pressed.
        var c2: LayoutRecord? = if ((o.intValue() and 1) != 0) a.snapshot()?.focused else null
        if (d != null) c2 = d.merge(c2)
        var c3: LayoutRecord? = if ((o.intValue() and 2) != 0) a.snapshot()?.hovered else null
        if (c2 != null) c3 = c2.merge(c3)
        val c4: LayoutRecord? = if ((o.intValue() and 4) != 0) a.snapshot()?.pressed else null
        val r1: Any? = if (c3 != null) c3.merge(c4) else c4
        // The merged record goes, together with the item, into a MultiLambda registered in the
        // holder's registry, and the handle that comes back is stored in sl.handle.
        sl.handle = sl.registry.register(MultiLambda(kotlin.jvm.internal.t_2(), b, r1, 2))
        return Unit
      }


      12 -> {
        val api = first as ApiRequest
        val `$f1` = second as ComposeItem
        val recorder = p1 as DrawRecorder
        val domain = api.text
        val layoutState = api.layoutState
        val cached = layoutState.getValue() as LayoutResult?
        var shCallback: RangePath? = null
        // A path is built only when the cached layout was made from the same text as this request.
        // A stale or missing layout leaves shCallback null, so nothing is set on the recorder.
        if (domain == cached?.input?.text) {
          val s = layoutState.getValue() as LayoutResult?
          if (s != null) {
            val safeContext = s.paragraphs
            // A null range from clipRange also skips the shape.
            val box = ApiRequest.clipRange(`$f1`, s)
            if (box != null) {
              val end = box.end
              val start = box.start
              val callback = s.pathForRange(start, end)
              val endCircle = s.boundsOf(start)
              // The last character sits at end - 1. For start 3 and end 8 on one line, the x
              // offset is the smaller left edge of boundsOf(3) and boundsOf(7). A range spanning
              // several lines uses 0.
              val lastIndex = end - 1
              val startCircle = s.boundsOf(lastIndex)
              val offset =
                  if (safeContext.lineOf(start) == safeContext.lineOf(lastIndex))
                      Math.min(startCircle.left, endCircle.left)
                  else 0.0f
              // The y offset is the top of the first character's bounds.
              val animFromX = endCircle.top
              // Packs (offset, top) and flips both sign bits to move the path back to the origin.
              callback.translate(
                  ((animFromX.toRawBits().toLong() and 0xffffffffL) or
                      (offset.toRawBits().toLong() shl 32)) xor -9223372034707292160L
              )
              shCallback = callback
            }
          }
        }
        val `action` = shCallback?.let { anim -> BooleanAction(anim) }
        if (`action` != null) {
          // Shape and clip are set together, and only when a path was built.
          recorder.setShape(`action`)
          recorder.setClip(true)
        }
        return Unit
      }


      13 -> {
        val backgrounds = first as List<Pair<DrawState, MeasuredSize>>?
        val foregrounds = second as List<Pair<DrawState, (() -> MeasuredSize)?>>?
        val scope = p1 as DrawOperations
        // Backgrounds are drawn before foregrounds, each list in order, and a null list is
        // skipped. Foreground sizes come from calling the callback at draw time, or 0L when there
        // is no callback.
        backgrounds?.forEach { pair ->
          val drawState: DrawState = pair.component1()
          DrawOperations.execute(
              scope,
              drawState,
              pair.component2().packed,
          )
        }
        foregrounds?.forEach { pair ->
          val drawState: DrawState = pair.component1()
          val callback: (() -> MeasuredSize)? = pair.component2()
          DrawOperations.execute(
              scope,
              drawState,
              if (callback != null) callback().packed else 0L,
          )
        }
        return Unit
      }


      19 -> {
        val ill = first as Destination
        val currentNode = (second as NavRouter).state
        val `$this$navOptions` = p1 as NavigationOptions
        val animations = `$this$navOptions`.builder
        // Both animations are zeroed first, so the options carry no enter or exit animation even
        // when no popUpTo is set below.
        animations.enterAnim = 0
        animations.exitAnim = 0
        // This applies only to a graph destination. It walks the nodes from
        // Hierarchy.ancestors(ill), and at the first one that is the parent of the current
        // destination it sets popUpTo to the last node generated from the router's graph, then
        // returns.
        if (ill is DestinationGraph) {
          val allNodes = Hierarchy.ancestors(ill).iterator()
          while (allNodes.hasNext()) {
            val node = allNodes.next() as Destination
            val current = currentNode.currentDestination()
            if (node == current?.parent) {
              val nodes = Sequences.generate(currentNode.graph(), NodeLambda(25)).iterator()
              // An empty sequence throws NoSuchElementException, matching the standard last()
              // contract.
              if (!nodes.hasNext()) {
                throw NoSuchElementException("Sequence is empty.")
              }
              var lastNode = nodes.next()
              while (nodes.hasNext()) {
                lastNode = nodes.next()
              }
              `$this$navOptions`.popUpToId = (lastNode as Destination).info.id
              // inclusive is set to false, then overwritten with the inclusive value of a fresh
              // NavOptionsResult, while saveState ends as true.
              `$this$navOptions`.inclusive = false
              val bundle = NavOptionsResult()
              bundle.saveState = true
              `$this$navOptions`.inclusive = bundle.inclusive
              `$this$navOptions`.saveState = bundle.saveState
              return Unit
            }
          }
        }
        return Unit
      }


      20 -> {
        val logger = first as LoggerHelper
        val m = second as String
        val records = p1 as Prefs
        // The message is stored under LoggerHelper.KEY before record runs, so record sees prefs
        // that already contain it. This case returns null instead of Unit.
        records.put(LoggerHelper.KEY, m)
        logger.record(records, m)
        return null
      }


      21 -> {
        val observer = first as StateHolder
        val runnable = second as ScreenNavigator
        // Only packages the observer and navigator into a kind-6 RunnableAction.
        return RunnableAction(6, observer, runnable)
      }


      22 -> {
        val router = first as NavRouter
        val lifecycleOwner = second as LifecycleOwner
        val state = router.state
        val observer = state.observer
        // The observer moves from the old owner to the new one only when the owner has changed, so
        // repeated calls with the same owner never add it twice. Each call returns a fresh
        // NoOpHandler.
        if (lifecycleOwner != state.owner) {
          val previous = state.owner
          if (previous != null) {
            previous.lifecycle.removeObserver(observer)
          }
          state.owner = lifecycleOwner
          lifecycleOwner.lifecycle.addObserver(observer)
        }
        return NoOpHandler()
      }


      23 -> {
        val debouncer = first as Debouncer
        val runnable = second as TaskFunction
        // Removes pending posts of runnable from the debouncer's handler without running it.
        debouncer.handler.removeCallbacks(runnable)
        return Unit
      }


      26 -> {
        val t = first as LifecycleOwner
        val v3 = second as (Any?) -> Any?
        val x = EffectListener(v3, 2)
        t.lifecycle.addObserver(x)
        // After adding the listener, v3 also gets true at once when the lifecycle is already
        // RESUMED or later. The returned EntryCleanupObserver keeps the owner, the listener and
        // the callback.
        if (t.lifecycle.currentState >= Lifecycle.State.RESUMED) {
          v3.invoke(true)
        }
        return EntryCleanupObserver(t, x, v3, 1)
      }


      27 -> {
        val `$this_clean` = first as File
        val lId = second as Lookup
        // Acts only when p1 equals the file's name. The offer is tried first; on FailedResult, the
        // current thread blocks in CoroutineLauncher.blockingRun on a SendBlock, and the ResultBox
        // value is read.
        if ((p1 as String?) == `$this_clean`.name) {
          val t = lId as Loader
          val sent = t.channel.offer(Unit)
          if (sent is FailedResult) {
            (CoroutineLauncher.blockingRun(EmptyContext.INSTANCE, SendBlock(t, null, 11)) as ResultBox)
                .value
          }
        }
        return Unit
      }


      else -> {
        val t = first as LifecycleOwner
        val x = second as ProfileViewModel
        // Adds an EffectListener for the view model to the owner's lifecycle and returns a kind-7
        // RunnableAction over that owner and listener.
        val collect = EffectListener(x, 3)
        t.lifecycle.addObserver(collect)
        return RunnableAction(7, t, collect)
      }
