/*
 * Acts as a click action whose six untyped slots mean different things per kind. Kind 0 reads five
 * text states and passes their values to a callback. Kind 1, built by the typed constructor,
 * closes a dialog and starts a card job. Any other kind updates a saved-value holder and
 * re-registers it when its registry or key changed.
 */
package app.ui2

import app.pipeline.MessageSink
import app.poster.CardSettings
import app.ui.screen.MutableState2
import kotlinx.coroutines.CoroutineScope

class ActionInvoker2 : () -> Unit {
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val target: Any?
    val fourth: Any?
    val fifth: Any?

    constructor(p1: Any?, p2: Any?, secondValue: Any?, thirdValue: Any?, fourthValue: Any?, fifthValue: Any?, kind: Int) {
        this.kind = kind
        // Argument order differs from the field order: p1 goes to target and p2 to first.
        this.target = p1
        this.first = p2
        this.second = secondValue
        this.third = thirdValue
        this.fourth = fourthValue
        this.fifth = fifthValue
    }

    /**
     * Always yields kind 1, with the scope held in target and the list type in fifth.
     */
    constructor(dialogState: MutableState2, settingsState: MutableState2, scope: CoroutineScope, statusState: MutableState2, messageSink: MessageSink, listType: String) {
        this.kind = 1
        this.first = dialogState
        this.second = settingsState
        this.target = scope
        this.third = statusState
        this.fourth = messageSink
        this.fifth = listType
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = target as (String, String, String, String, String) -> Any?
                val cm = first as MutableState2
                val cm1 = second as MutableState2
                val dm = third as MutableState2
                val em = fourth as MutableState2
                val fm = fifth as MutableState2
                // Each of the five states must hold a non-null String at click time, or the cast
                // throws.
                callback(cm.value as String, cm1.value as String, dm.value as String, em.value as String, fm.value as String)
            }
            1 -> {
                val dialogState = first as MutableState2
                val settingsState = second as MutableState2
                val coroutineScope = target as CoroutineScope
                val statusState = third as MutableState2
                val messageSink = fourth as MessageSink
                val listType = fifth as String
                // The dialog is closed first, then the job starts with the settings read at click
                // time.
                dialogState.value = false
                PharmacyUiKt.startCardJob(coroutineScope, statusState, messageSink, listType, settingsState.value as CardSettings)
            }
            else -> {
                val holder = target as SavedValueHolder
                val saver = first as ValueSaver
                val registry = second as SaveRegistry
                val key = third as String
                @Suppress("UNCHECKED_CAST")
                val inputs = fifth as Array<Any?>
                var changed = false
                // The registry is compared by identity and the key by equality; only these two
                // checks set changed.
                if (holder.registry !== registry) {
                    holder.registry = registry
                    changed = true
                }
                if (holder.key != key) {
                    holder.key = key
                    changed = true
                }
                // Saver, value and inputs are replaced on every call, whether or not anything
                // changed.
                holder.saver = saver
                holder.value = fourth
                holder.inputs = inputs
                // A null entry skips re-registration even when changed is true.
                val entry = holder.entry
                // Re-register under the new registry or key.
                if (entry != null && changed) {
                    (entry as RegistryEntryImpl).unregister()
                    holder.entry = null
                    holder.register()
                }
            }
        }
    }
}
