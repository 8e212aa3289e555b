// Short library name z0.p_2: merged static members of the Compose runtime 1.7.6 (RecomposeScopeImplKt.updateChangedFlags, Updater.set/init, EffectsKt DisposableEffect/LaunchedEffect, CompositionLocalKt.CompositionLocalProvider, SnapshotStateKt mutableStateOf/derivedStateOf/snapshotFlow/collectAsState, MonotonicFrameClockKt.monotonicFrameClock, currentCompositeKeyHash).
@file:Suppress("UNCHECKED_CAST", "FunctionName")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.runtime.ExperimentalComposeApi::class)

package z0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

object p_2 {
    /**
     * RecomposeScopeImplKt.updateChangedFlags. That function is internal to the runtime, so its
     * body is repeated here as is: every "same" bit pair becomes "different".
     */
    @JvmStatic
    fun J(flags: Int): Int {
        val lowBitMask = 0b001_001_001_001_001_001_001_001_001_001_0
        val highBitMask = lowBitMask shl 1
        val mask = (lowBitMask or highBitMask).inv()
        val lowBits = flags and lowBitMask
        val highBits = flags and highBitMask
        return ((flags and mask) or (lowBits or (highBits shr 1)) or ((lowBits shl 1) and highBits))
    }

    /** Updater.set(value, block) on the composer's node. */
    @JvmStatic
    fun <T, V> H(value: V, block: Function2<T, V, Unit>, composer: Composer) {
        Updater<T>(composer).set(value, block)
    }

    /** Updater.init(block) on the composer's node. */
    @JvmStatic
    fun <T> D(composer: Composer, block: Function1<T, Unit>) {
        Updater<T>(composer).init(block)
    }

    /** currentCompositeKeyHash, read from the composer. */
    @JvmStatic
    fun t(composer: Composer): Int = composer.compoundKeyHash

    /** CompositionLocalProvider(value, content), compiled form. */
    @JvmStatic
    fun a(value: ProvidedValue<*>, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
        // The changed argument is ignored and the wrapped call always gets 1, unlike the library's
        // compiled CompositionLocalProvider, which uses the changed flags its caller passes in.
        val body: @Composable () -> Unit = {
            CompositionLocalProvider(value, content = content as @Composable () -> Unit)
        }
        (body as (Composer, Int) -> Unit)(composer, 1)
    }

    /** DisposableEffect(key1, effect), compiled form. */
    @JvmStatic
    fun d(key1: Any?, effect: Function1<*, *>, composer: Composer) {
        val body: @Composable () -> Unit = {
            DisposableEffect(key1, effect as DisposableEffectScope.() -> DisposableEffectResult)
        }
        (body as (Composer, Int) -> Unit)(composer, 1)
    }

    /** DisposableEffect(vararg keys, effect), compiled form. */
    @JvmStatic
    fun e(keys: Array<Any?>, effect: Function1<*, *>, composer: Composer) {
        val body: @Composable () -> Unit = {
            DisposableEffect(*keys, effect = effect as DisposableEffectScope.() -> DisposableEffectResult)
        }
        (body as (Composer, Int) -> Unit)(composer, 1)
    }

    /** LaunchedEffect(key1, key2, block), compiled form. */
    @JvmStatic
    fun g(key1: Any?, key2: Any?, block: Function2<*, *, *>, composer: Composer) {
        val body: @Composable () -> Unit = {
            LaunchedEffect(key1, key2, block as suspend CoroutineScope.() -> Unit)
        }
        (body as (Composer, Int) -> Unit)(composer, 1)
    }

    /** LaunchedEffect(key1, block), compiled form. */
    @JvmStatic
    fun h(key1: Any?, block: Function2<*, *, *>, composer: Composer) {
        val body: @Composable () -> Unit = {
            LaunchedEffect(key1, block as suspend CoroutineScope.() -> Unit)
        }
        (body as (Composer, Int) -> Unit)(composer, 1)
    }

    /** StateFlow.collectAsState(), compiled form. */
    @JvmStatic
    fun <T> m(flow: StateFlow<T>, composer: Composer): State<T> {
        var state: State<T>? = null
        val body: @Composable () -> Unit = { state = flow.collectAsState() }
        (body as (Composer, Int) -> Unit)(composer, 1)
        return state!!
    }

    /** derivedStateOf(calculation). */
    @JvmStatic
    fun <T> q(calculation: Function0<T>): State<T> = derivedStateOf(calculation)

    /** snapshotFlow(block). */
    @JvmStatic
    fun <T> I(block: Function0<T>): Flow<T> = snapshotFlow(block)

    /** CoroutineContext.monotonicFrameClock. */
    @JvmStatic
    fun v(context: CoroutineContext): MonotonicFrameClock = context.monotonicFrameClock

    /** mutableStateOf(value) with the structural equality policy. */
    @JvmStatic
    fun <T> y(value: T): MutableState<T> = mutableStateOf(value)
}
