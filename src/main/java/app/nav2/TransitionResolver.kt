package app.nav2

import n.a
import n.c

/**
 * Picks the enter (kind 0) or exit transition of an animated navigation change. The first
 * transition declared in the destination hierarchy wins; otherwise the given default is used.
 * Pop transitions and [primary] apply while the navigator pops or the animation state is set,
 * the regular transitions and [fallback] otherwise.
 */
internal class TransitionResolver(
    private val navigator: i5.i_2,
    private val primary: Function1<Any?, Any?>,
    private val fallback: Function1<Any?, Any?>,
    private val animationState: z0.v0_2,
    private val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(entry: Any?): Any? {
        val animated = entry as n.u_2<*>
        // Kind 0 resolves from the target entry (c()), and any other kind resolves an exit
        // transition from the initial entry (a()).
        return when (kind) {
            0 -> {
                val targetDestination = (animated.c() as h5.i_2).destination as i5.h_2
                // Both values are cast to Boolean, so a non-Boolean value throws.
                if (navigator.c.value as Boolean || animationState.value as Boolean) {
                    // Earlier elements of the hierarchy sequence take precedence. primary or
                    // fallback runs only when no element supplies a transition.
                    androidx.navigation.NavDestination.run { targetDestination.hierarchy }
                        .firstNotNullOfOrNull { (it as? i5.h_2)?.v?.invoke(animated) as n.y0_2? }
                        ?: primary.invoke(animated) as n.y0_2?
                } else {
                    androidx.navigation.NavDestination.run { targetDestination.hierarchy }
                        .firstNotNullOfOrNull { (it as? i5.h_2)?.t?.invoke(animated) as n.y0_2? }
                        ?: fallback.invoke(animated) as n.y0_2?
                }
            }
            else -> {
                val initialDestination = (animated.a() as h5.i_2).destination as i5.h_2
                if (navigator.c.value as Boolean || animationState.value as Boolean) {
                    androidx.navigation.NavDestination.run { initialDestination.hierarchy }
                        .firstNotNullOfOrNull { (it as? i5.h_2)?.w?.invoke(animated) as n.z0_2? }
                        ?: primary.invoke(animated) as n.z0_2?
                } else {
                    androidx.navigation.NavDestination.run { initialDestination.hierarchy }
                        .firstNotNullOfOrNull { (it as? i5.h_2)?.u?.invoke(animated) as n.z0_2? }
                        ?: fallback.invoke(animated) as n.z0_2?
                }
            }
        }
    }
}
