package app.capture

import android.view.textclassifier.TextClassifier
import app.background.MutableBackground
import app.events.ErrorEntry
import app.events.EventStream
import app.events.Notice
import app.events.StopEvent
import app.gesture.DragConfig
import app.gesture.DragController
import app.model.ActionState
import app.model.ModelNode
import app.money.EntryCodec
import app.motion.animateValue
import app.state.MutableState2
import app.strings.CodecHeader
import app.suggest.SuggestionEngine
import app.ui.screen.Disposable
import app.ui2.ComposeContentLambda
import app.ui2.RatingViewModel

/**
 * Several suspend blocks share this class; [kind] picks the one to run.
 */
class ActionCoroutine(
    val first: Any?,
    val value: Long,
    val second: Any?,
    val kind: Int
) : suspend (Any?) -> Unit {

    var state: Any? = null

    /**
     * Kind 4 asks the engine for suggestions on text, using the TextClassifier passed to invoke.
     */
    constructor(value: Long, text: CharSequence, engine: SuggestionEngine) :
        this(engine, value, text, 4)

    /**
     * Kind 1 keeps node in state so that its pending action can run before the submit.
     */
    constructor(node: ModelNode, value: Long, background: MutableBackground, action: ActionState) :
        this(background, value, action, 1) {
        state = node
    }

    override suspend fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val holder = first as MutableState2<Notice?>
                val events = second as EventStream?
                holder.value?.let {
                    events?.emit(ErrorEntry(it))
                    holder.value = null
                }
                val notice = Notice(value)
                events?.emit(notice)
                holder.value = notice
            }
            1 -> {
                val subscription = (state as ModelNode).pendingAction
                if (subscription != null) {
                    // The pending action runs before the new action is submitted.
                    subscription()
                }
                (first as MutableBackground).submit(second as ActionState)
            }
            2 -> {
                val viewModel = first as RatingViewModel
                val repository = viewModel.repository
                val state = viewModel.mutableState
                while (true) {
                    val current = state.value
                    // Compare-and-set is retried until it applies to the latest value, so
                    // concurrent updates are not overwritten.
                    if (state.compareAndSet(current, current.copy(loading = "money"))) break
                }
                val entry = (second as String).trimEnd()
                val appended = repository.fetch(value, entry)
                val refreshed = if (appended != null) {
                    state.value.money
                } else {
                    // Money is refreshed from the repository only when fetch returns null. A null
                    // result keeps the current amount.
                    repository.reject()
                }
                while (true) {
                    val current = state.value
                    if (state.compareAndSet(current, current.copy(money = refreshed ?: current.money,
                            message = appended ?: CodecHeader.concat(
                                "Retrait de ",
                                EntryCodec.format(value),
                                " not\u00e9.")))
                    ) break
                }
            }
            3 -> {
                val events = second as EventStream
                (first as Disposable).join()
                val notice = Notice(value)
                val stop = StopEvent(notice)
                events.emit(notice)
                events.emit(stop)
            }
            4 -> {
                val engine = first as SuggestionEngine
                engine.suggest(second as CharSequence, value, p1 as TextClassifier)
            }
            else -> {
                val config = first as DragConfig
                val highlight = p1 as DragController
                // The animation runs from 0 at a velocity derived from value.
                val velocity = config.velocityFor(value)
                val remaining = second as kotlin.jvm.internal.u_2
                animateValue(0f, velocity, block = ComposeContentLambda(
                    remaining, config, highlight, 4))
            }
        }
    }
}
