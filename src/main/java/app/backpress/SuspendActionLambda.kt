package app.backpress

import kotlin.jvm.internal.Ref

/**
 * Case 0 marks the captured flag, any other case runs the stored action.
 */
class SuspendActionLambda(val receiver: Any?, val caseIndex: Int) : suspend (Any?, Any?) -> Unit {
  /**
   * Both arguments are ignored; only the captured receiver is used.
   */
  override suspend fun invoke(p1: Any?, p2: Any?) {
    when (caseIndex) {
      0 -> {
        (receiver as Ref.BooleanRef).element = true
      }
      else -> {
        (receiver as w0.u6_2).A.invoke()
      }
    }
  }
}
