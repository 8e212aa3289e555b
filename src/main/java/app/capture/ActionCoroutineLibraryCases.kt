// Library-internal cases of app/capture/ActionCoroutine that R8 merged into the app's lambda group
// (Compose foundation 1.7.6 text-field and anchored-drag internals: a notice event stream (0, 3), a
// pending action before a submit (1), text-classifier suggestions (4) and a drag animation (5), with
// the constructors of kinds 1 and 4). Nothing in the app constructs them. Kept here, left out of the
// build: they need those internals.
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

/** The secondary constructors of ActionCoroutine, cut unchanged. */
class ActionCoroutineLibraryConstructors {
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

}

/** The cases cut from ActionCoroutine.invoke, unchanged. */
internal suspend fun ActionCoroutine.invokeLibraryCase(p1: Any?) {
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
