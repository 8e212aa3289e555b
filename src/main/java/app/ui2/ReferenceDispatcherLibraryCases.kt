// Library-internal cases of ReferenceDispatcher that R8 merged into the app's lambda group (library Compose foundation:
// the clickable node's focus handler, and a lock-guarded observer map); nothing in the app constructs them. Kept here,
// left out of the build: they need Compose foundation internals.
import app.capture.CaptureOwner
import app.store.StoreOwner
            3 -> {
                val focused = value as Boolean
                val owner = receiver as CaptureOwner
                val keyPresses = owner.keyPressInteractions
                if (focused) {
                    owner.initInteractions()
                } else {
                    // Pending presses are cancelled only when an interaction source exists. The
                    // key-press map and the current press are cleared in every case, so the next
                    // focus starts empty.
                    if (owner.interactionSource != null) {
                        keyPresses.forEachValue { press ->
                            owner.coroutineScope.launch { owner.cancelPress(press) }
                        }
                        owner.pressInteraction?.let { press ->
                            owner.coroutineScope.launch { owner.cancelPress(press) }
                        }
                    }
                    keyPresses.clear()
                    owner.pressInteraction = null
                    owner.onFocusCleared()
                }
            }
            4 -> {
                value as Set<*>
                val owner = receiver as StoreOwner
                val observers = owner.lock.withLock { owner.observers.values.toList() }
                // fails as soon as any observer is registered
                val iterator = observers.iterator()
                if (iterator.hasNext()) {
                    iterator.next()
                    throw NullPointerException()
                }
            }
