/*
 * Wraps a FloatSource so its value reads as a Float. Two holders are equal when their sources are
 * equal, with a matching hashCode. get() must return a Number, or the cast throws.
 */
package app.ui3

import app.ui.lambda.FloatSource
import kotlin.jvm.internal.FunctionAdapter

/** Function adapter that reads its float from [state]. */
internal class FloatStateHolder(val state: FloatSource) : FunctionAdapter {
    fun floatValue(): Float = (state.get() as Number).toFloat()

    override fun getFunctionDelegate(): Function<*> = state

    override fun equals(other: Any?): Boolean {
        if (other is FloatStateHolder) {
            return state == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int = state.hashCode()
}
