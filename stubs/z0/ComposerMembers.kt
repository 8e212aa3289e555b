// Short member names of the Compose runtime (1.7.6) as the R8 build calls them: extension functions and
// properties on androidx.compose.runtime.Composer (and on MutableFloatState, MutableIntState,
// DisposableEffectResult, ScopeUpdateScope, Flow), each handing on to the real member. The Kotlin files
// that call them (composer.V(), composer.P(), composer.S(flags, changed) ...) take them by `import z0.*`.
// Members that exist only in Compose 1.8 (shouldExecute, the Long compositeKeyHashCode) get their
// 1.7.6 equivalent. A few names the decompiled code gives in long form (shouldExecute, end(isNode) ...)
// are here too, for the same members.
@file:Suppress("FunctionName", "NOTHING_TO_INLINE", "UNCHECKED_CAST", "unused")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package z0

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.ScopeUpdateScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// ---- Composer: groups -------------------------------------------------------------------------

/** startReplaceGroup(key). */
inline fun Composer.b0(key: Int) = startReplaceGroup(key)

/** The runtime's end(isNode): endNode() for a node, else the end of the current (replace) group. */
fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** startRestartGroup(key). */
inline fun Composer.d0(key: Int): Composer = startRestartGroup(key)

/** endRestartGroup(). */
inline fun Composer.t(): ScopeUpdateScope? = endRestartGroup()

/**
 * The restart block of a scope, which the build writes as a field (scope.d = block): set through
 * updateScope(block). Reading it gives null, since the runtime doesn't expose the block.
 */
var ScopeUpdateScope.d: Any?
    get() = null
    set(block) = updateScope(block as (Composer, Int) -> Unit)

/** startDefaults(). */
inline fun Composer.X() = startDefaults()

/** endDefaults(). */
inline fun Composer.q() = endDefaults()

/** skipToGroupEnd(). */
inline fun Composer.V() = skipToGroupEnd()

// ---- Composer: skipping -----------------------------------------------------------------------

/**
 * shouldExecute(parametersChanged, flags) of Compose 1.8. Without pausable composition (1.7.6)
 * it is: the parameters changed, or the composer isn't skipping.
 */
inline fun Composer.S(flags: Int, parametersChanged: Boolean): Boolean = parametersChanged || !skipping

/** inserting. */
val Composer.S: Boolean
    inline get() = inserting

/** skipping. */
inline fun Composer.E(): Boolean = skipping

/** defaultsInvalid. */
inline fun Composer.B(): Boolean = defaultsInvalid

// ---- Composer: remembered values and change checks --------------------------------------------

/** rememberedValue(). */
inline fun Composer.P(): Any? = rememberedValue()

/** updateRememberedValue(value). */
inline fun Composer.m0(value: Any?) = updateRememberedValue(value)

/** changed(Any?). */
inline fun Composer.f(value: Any?): Boolean = changed(value)

/** changed(Boolean). */
inline fun Composer.g(value: Boolean): Boolean = changed(value)

/** changed(Int). */
inline fun Composer.d(value: Int): Boolean = changed(value)

/** changed(Float). */
inline fun Composer.c(value: Float): Boolean = changed(value)

/** changedInstance(Any?). */
inline fun Composer.h(value: Any?): Boolean = changedInstance(value)

// ---- Composer: nodes --------------------------------------------------------------------------

/** startReusableNode(). */
inline fun Composer.f0() = startReusableNode()

/** createNode(factory). */
inline fun <T> Composer.k(noinline factory: () -> T) = createNode(factory)

/** useNode(). */
inline fun Composer.p0() = useNode()

/** applier (a field of the runtime's composer in the build). */
val Composer.a_3: Applier<*>
    inline get() = applier

// ---- Composer: composition locals and key hash ------------------------------------------------

/** currentCompositionLocalMap. */
inline fun Composer.l(): CompositionLocalMap = currentCompositionLocalMap

/** consume(local). */
fun <T> Composer.j(key: CompositionLocal<T>): T = consume(key)

/**
 * compositeKeyHashCode (a Long in Compose 1.8): here 1.7.6's compoundKeyHash as an unsigned Long,
 * so that its hashCode() (what the build calls on it) is compoundKeyHash again.
 */
val Composer.T: Long
    get() = compoundKeyHash.toLong() and 0xFFFFFFFFL

// ---- Composer: the same members under the long names the decompiled code gives them ---------

/** shouldExecute(flags, parametersChanged): see S(flags, parametersChanged). */
inline fun Composer.shouldExecute(flags: Int, parametersChanged: Boolean): Boolean = S(flags, parametersChanged)

/** Same as shouldExecute(flags, parametersChanged). */
inline fun Composer.shouldRun(flags: Int, parametersChanged: Boolean): Boolean = S(flags, parametersChanged)

/** Same as shouldExecute(flags, parametersChanged). */
inline fun Composer.skipsChanged(flags: Int, parametersChanged: Boolean): Boolean = S(flags, parametersChanged)

/** end(isNode): see p(isNode). */
inline fun Composer.end(isNode: Boolean) = p(isNode)

/** endGroup(isNode), the runtime's end(isNode): see p(isNode). */
inline fun Composer.endGroup(isNode: Boolean) = p(isNode)

/** currentCompositeKeyHash as the Long of Compose 1.8: see T. */
val Composer.currentCompositeKeyHash: Long
    get() = T

/** currentCompositionLocalMap, called as a function. */
inline fun Composer.currentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap

// ---- Other runtime types ----------------------------------------------------------------------

/** MutableFloatState.floatValue. */
inline fun MutableFloatState.f(): Float = floatValue

/** MutableIntState.intValue. */
inline fun MutableIntState.f(): Int = intValue

/** DisposableEffectResult.dispose(). */
inline fun DisposableEffectResult.a() = dispose()

/** Flow.collect(collector). */
suspend inline fun <T> Flow<T>.a(collector: FlowCollector<T>) = collect(collector)
