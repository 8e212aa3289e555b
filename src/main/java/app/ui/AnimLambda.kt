package app.ui

import androidx.navigation.PopUpToBuilder

/**
 * One-argument lambdas of the nav graph's transitions and options, selected by kind. Kinds 14, 15,
 * 16 and 27 are horizontal slide offsets: they take the content width in pixels and give the x
 * offset. Kind 19 configures a popUpTo.
 */
class AnimLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            14, 15, 16 -> {
                // The screen left behind moves a third of its width to the left, like the
                // default exit and pop-enter slides of the nav host.
                return -(p1 as Int) / 3
            }
            19 -> {
                // The popUpTo destination itself is popped too.
                (p1 as PopUpToBuilder).inclusive = true
                return Unit
            }
            27 -> {
                // The screen on top slides over the whole width, from or to the right edge.
                return p1 as Int
            }
            else -> throw AssertionError(kind)
        }
    }
}
