package app.ui2

import app.directory2.HomeConfig
import kotlin.jvm.functions.Function1

// Copies a HomeConfig with its interval set to the captured value.
class ResizeLambda(val caseIndex: Int, val capturedA: Float) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        // toInt truncates toward zero, so 2.9f gives an interval of 2 and -0.5f gives 0.
        0 -> (p1 as HomeConfig).copy(intervalSec = this.capturedA.toInt())
        else -> (p1 as HomeConfig).copy(intervalSec = this.capturedA.toInt())
    }
}
