/*
 * Continuation frame whose fields keep values across suspension; on resume it stores the result
 * and re-enters AnimationTask.toDuration with itself as the last argument.
 */
package app.core

import app.context.ResumeCallback
import app.continuation.SuspendFrame
import app.scroll.DecayHolder

class SuspendStateContinuation(
  c: ResumeCallback,
) : SuspendFrame(c) {
  var state: DecayHolder? = null

  var ref: kotlin.jvm.internal.t_2? = null

  var ref2: kotlin.jvm.internal.x_2? = null

  var ref3: kotlin.jvm.internal.v_2? = null

  var index: Int = 0

  var count: Int = 0

  var step: Int = 0

  var startValue: Float = 0f

  var velocity: Float = 0f

  var target: Float = 0f

  var result: Any? = null

  var label: Int = 0

  override fun invokeSuspend(result: Any?): Any? {
    val t = this
    t.result = result
    // Sets the sign bit while keeping the lower bits of the label unchanged.
    t.label = t.label or Int.MIN_VALUE
    return AnimationTask.toDuration(
        null,
        0,
        0,
        null,
        t,
    )
  }
}
