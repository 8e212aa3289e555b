/*
 * Reads the state's current value on every call and derives a result by kind: composable entries
 * only, a rewrapped v1.b_2, or a positivity test.
 */
package app.nav2

import v1.a

internal class StateSupplier(private val state: z0.k2_2, private val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        0 -> (state.value as List<*>).filter {
            (it as h5.i_2).destination.navigatorName == "composable"
        }
        1 -> v1.b_2((state.value as v1.b_2).a)
        2 -> v1.b_2((state.value as v1.b_2).a)
        // Zero, negative values and NaN all give false.
        3 -> (state.value as Number).toFloat() > 0f
        else -> (state.value as Number).toFloat() > 0f
    }
}
