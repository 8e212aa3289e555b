/*
 * Wraps four unrelated one-argument callbacks in one function object: `switch` picks a branch,
 * which casts `first`, `second` and the argument to the types it needs and returns Unit. Branch 0
 * steps a float ref toward an animated value capped by `amount`. Branch 1 draws a shifted, rotated
 * path over content. Branch 2 advances a fling state one frame. Any other value applies a
 * horizontal offset. The secondary constructors fix `switch` to 3 or 2 and fill the slots those
 * branches read.
 */
package app.core

import app.anim.AnimatableRunner
import app.anim.Vector1D
import app.animation.FlingState
import app.animation.ScrollConsumer
import app.canvas.CanvasWriter
import app.drawutil.DrawContexts
import app.graphics.ColorFilterHelper
import app.graphics.LayerConfig
import app.material.LayerHolder
import app.math.MathUtils
import app.node.ContentScope
import app.placement.DrawOperations
import app.placement.DrawState
import app.scroll.DecayHolder
import kotlin.jvm.internal.Ref

class FloatLambda(
    val amount: Float,
    val first: Any?,
    val second: Any?,
    val `switch`: Int,
) : (Any?) -> Any? {
  constructor(
      c1: DrawState,
      d: LayerHolder,
      b1: Float,
  ) : this(b1, c1, d, 3)

  constructor(
      c1: FlingState,
      b1: Float,
      onDelta: (Float) -> Unit,
  ) : this(b1, c1, onDelta, 2)

  override operator fun invoke(p1: Any?): Any? {
    when (`switch`) {
      0 -> {
        val ref = first as Ref.FloatRef
        val decayFunction: ScrollConsumer = second as DecayHolder
        val `$this$animateDecay` = p1 as AnimatableRunner
        // Clamps toward `amount`. With amount 100, a current value of 130 gives target 100 and 40
        // gives 40. For a negative amount the larger of the two is kept, and an amount of 0 leaves
        // the target at 0.
        var limit = amount
        var target = 0.0f
        if (limit > 0.0f) {
          val current = (`$this$animateDecay`.valueState.getValue() as Number).toFloat()
          if (!(current > limit)) {
            limit = current
          }
          target = limit
        } else if (limit < 0.0f) {
          val current = (`$this$animateDecay`.valueState.getValue() as Number).toFloat()
          if (!(current < limit)) {
            limit = current
          }
          target = limit
        }
        // This is the step from the last recorded position; for example, ref 30 and target 40 give
        // 10.
        val rawVelocity = target - ref.element
        // The runner is reset when the consumer does not return exactly the step, or when the
        // target was clamped away from the current value.
        if (rawVelocity != decayFunction.consume(rawVelocity) ||
            target != (`$this$animateDecay`.valueState.getValue() as Number).toFloat()) {
          `$this$animateDecay`.reset()
        }
        // The ref advances by the whole step even when the consumer took only part of it.
        ref.element += rawVelocity
      }

      1 -> {
        val t = amount
        val c1 = first as LayerConfig
        val `$this$custom` = second as ColorFilterHelper
        val `$this$$receiver` = p1 as ContentScope
        `$this$$receiver`.drawContent()
        val drawer = `$this$$receiver`.canvasScope
        val context = drawer.drawContext
        val previousSize = context.size()
        context.canvas().save()
        try {
          val canvas = context.transform as CanvasWriter
          canvas.translate(t, 0.0f)
          canvas.rotate(45.0f, 0L)
          drawer.drawPath(c1, `$this$custom`)
        } finally {
          // Restoring in finally keeps the translation and rotation from reaching later drawing
          // even if drawPath throws.
          DrawContexts.restore(context, previousSize)
        }
      }

      2 -> {
        val p = first as FlingState
        val y = second as (Float) -> Unit
        val cL = p1 as Long
        // Long.MIN_VALUE means no frame has been seen yet, so the first frame measures zero
        // elapsed time.
        if (p.lastFrameTime == Long.MIN_VALUE) {
          p.lastFrameTime = cL
        }
        val startValue = p.value
        val startVelocity = Vector1D(startValue)
        val t = amount
        val ciT = FlingState.TARGET
        // An amount of 0 uses the spec's full duration from the current value to TARGET. Otherwise
        // elapsed nanos are divided by amount, so 16,000,000 ns with amount 2 gives 8,000,000.
        val time: Long =
            if (t == 0.0f) {
              p.spec.durationNanos(
                  Vector1D(startValue),
                  ciT,
                  p.velocity,
              )
            } else MathUtils.roundToLong((cL - p.lastFrameTime) / t)
        val nextValue = (p.spec.valueFromNanos(
            time,
            startVelocity,
            ciT,
            p.velocity,
        ) as Vector1D).value
        p.velocity = p.spec.velocityFromNanos(
            time,
            startVelocity,
            ciT,
            p.velocity,
        ) as Vector1D
        p.lastFrameTime = cL
        // This is positive when the value fell; the callback receives the old value minus the new
        // one.
        val delta = p.value - nextValue
        p.value = nextValue
        y(delta)
      }

      else -> {
        val state = first as DrawState
        val layer = second as LayerHolder
        val `$this$calculateOffset` = p1 as DrawOperations
        // The animator's current value is used instead of amount when an animator exists. toInt
        // truncates, so 12.7 becomes an x offset of 12, with y at 0.
        val animator = layer.animator
        DrawOperations.applyOffset(
            `$this$calculateOffset`,
            state,
            (if (animator != null) (animator.currentValue() as Number).toFloat() else amount).toInt(),
            0,
        )
      }
    }
    return Unit
  }
}
