// Library-internal cases of SuspendDispatcher that R8 merged into the app's lambda group (library
// DataStore core, kind 2; kotlinx-coroutines flow internals, kind 4; Compose foundation text input,
// kind 12; Compose internals, kinds 13 and 14); nothing in the app constructs them. Kept here, left
// out of the build: they need those internals. Kind 3 is app code whose owner class (a state with
// savedIds) is declared nowhere; nothing constructs it either.
package app.engagement

import androidx.compose.foundation.text.input.internal.ComposeInputMethodManagerImpl
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.Final
import app.ui.FloatStateHolder
import kotlinx.coroutines.flow.internal.NULL

  // when (kind) branches of SuspendDispatcher.emit(value):
            2 -> {
                val dataStore = owner as DataStoreImpl<*>
                // The cache is re-read only when its state is not Final.
                if (dataStore.inMemoryCache.currentState !is Final) {
                    dataStore.readDataAndUpdateCache(true)
                }
            }
            3 -> {
                val savedIds = value as Set<String>
                val stateFlow = (owner as EffectDisposer).state
                // This loop retries until compareAndSet wins, so a concurrent write to the state
                // is not overwritten.
                while (true) {
                    val current = stateFlow.value
                    val updated = current.copy(savedIds = savedIds)
                    if (stateFlow.compareAndSet(current, updated)) break
                }
            }
            4 -> {
                // null values travel through the channel as the NULL surrogate
                (owner as ProducerScope<Any>).channel.send(value ?: NULL)
            }
            12 -> {
                val inputMethodManager = owner as ComposeInputMethodManagerImpl
                // startStylusHandwriting exists only from API 34.
                if (Build.VERSION.SDK_INT >= 34) {
                    inputMethodManager.requireImm().startStylusHandwriting(inputMethodManager.view)
                }
            }
            13 -> {
                (owner as FloatStateHolder).state.set((value as Number).toFloat())
            }
            else -> {
                val registryState = value as RegistryState
                val categoryRegistry = owner as CategoryRegistry
                categoryRegistry.state = registryState
                if (categoryRegistry.needsReset) {
                    // The flag is cleared before reset, so the reset runs once per flag set.
                    categoryRegistry.needsReset = false
                    categoryRegistry.reset()
                }
                categoryRegistry.refresh(registryState.entry.key, RefreshReason.GENERAL)
            }
