/*
 * Runs one of two suspending pointer waits inside the scope given to invoke, chosen by the
 * constructor used. Mode 0 waits up to timeoutMillis for a drag, with DispatchLambda kind 0
 * storing each drag offset in the shared Ref.LongRef, then reports Drag, Up or Cancel. Mode 1
 * skips events until one arrives at least 40 ms after the given down change and returns it.
 */
package app.gesture

import kotlin.jvm.internal.Ref
import s.z2_2

public class AwaitDragResultLambda : suspend (j2.o0_2) -> Any? {
    /**
     * Set only by the constructors: 0 for the timed drag wait, 1 for the delayed-event wait.
     */
    @JvmField
    public val mode: Int

    @JvmField
    public val timeoutMillis: Long

    /**
     * Holds the Ref.LongRef in mode 0 and the down change in mode 1; invoke casts it back
     * according to mode.
     */
    @JvmField
    public val container: Any?

    public constructor(timeoutMillis: Long, dragOffset: Ref.LongRef) {
        this.mode = 0
        this.timeoutMillis = timeoutMillis
        this.container = dragOffset
    }

    public constructor(down: j2.w_2) {
        this.mode = 1
        this.timeoutMillis = 0L
        this.container = down
    }

    override suspend fun invoke(scope: j2.o0_2): Any? {
        when (this.mode) {
            0 -> {
                val dragOffset = container as Ref.LongRef
                val change = s.g0_2.c(scope, timeoutMillis, DispatchLambda(dragOffset, 0)) as j2.w_2?
                // a drag only counts when the recorded offset is specified (not the packed NaN pair)
                return if (change != null && (dragOffset.element and 0x7fffffff7fffffffL) != 9205357640488583168L) {
                    i_2.Drag
                } else {
                    // With no counted drag, the release check looks at the change that je.m_2.p0
                    // picks from the scope's current pointer list.
                    val current = je.m_2.p0(scope.f.F.a as List<*>) as j2.w_2
                    if (j2.v_2.d(current)) {
                        current.consume()
                        i_2.Up
                    } else {
                        i_2.Cancel
                    }
                }
            }

            else -> {
                val downTime = (container as j2.w_2).uptimeMillis
                scope.f()
                val deadline = 40L + downTime
                // wait for the first event at least 40 ms after the down event
                var change: j2.w_2
                do {
                    change = z2_2.b(scope, 3) as j2.w_2
                } while (change.uptimeMillis < deadline)
                return change
            }
        }
    }
}
