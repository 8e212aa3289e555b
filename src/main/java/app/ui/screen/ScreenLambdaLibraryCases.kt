// Library-internal cases of ScreenLambda that R8 merged into the app's lambda group (library:
// Compose foundation 1.7.6 text-field selection, magnifier and pointer internals (11, 12, 15) and a
// foundation pointer-input callback (0); kotlinx-coroutines 1.9.0 MutexImpl / SemaphoreImpl release
// internals (13, 14, with the two-argument constructor that builds case 13); material3 1.3.1 layout
// internals (the last branch, an alignment-line measure)).
// Nothing in the app constructs them. Kept here, left out of the build: they need those internals.
package app.ui.screen

import z0.*

/** The secondary constructor of ScreenLambda, cut unchanged (it builds only case 13). */
class ScreenLambdaMutexRelease {
  // Delegates to the primary constructor with kind 13, so the lambda it builds runs the mutex
  // branch of invokeLibraryCase on [mutex].
  constructor(mutex: rf.c_2, waiter: rf.b_2?) : this(mutex, 13)
}

/** The cases cut from ScreenLambda.invoke, unchanged. */
@Suppress("UNCHECKED_CAST")
internal fun ScreenLambda.invokeLibraryCase(first: Any?, second: Any?, third: Any?): Any? {
    val empty: z0.c_2 = z0.j_2.a
    val modifier: androidx.compose.ui.Modifier.Companion = p1.n_2.a
    val unit: Unit = ie.a0_2.a
    val receiver = target
    // Dispatches on kind, which is fixed at construction. Each branch first casts target to the
    // type it expects, so a kind that does not match its target fails with ClassCastException.
    when (kind) {
      0 -> {
        val callback = receiver as n1.r_2
        val error = first as Throwable
        callback.invoke(error)
        return unit
      }
      11 -> {
        val state = receiver as o0.g_2
        var start = first as Int
        var end = second as Int
        val isOriginal = third as Boolean
        // When isOriginal is false, both offsets pass through state.H.n before any check, so all
        // comparisons below use the converted values.
        if (!isOriginal) {
          start = state.H.n(start)
        }
        if (!isOriginal) {
          end = state.H.n(end)
        }
        var handled = false
        if (state.G) {
          val selection = state.E.b
          val zeroRange = a3.q0_2.c
          // The current selection is a packed long, with start in the high 32 bits and end in the
          // low 32: 0x0000000300000007 is (3, 7). A request equal to it changes nothing and
          // returns false.
          if (start != (selection shr 32).toInt() || end != (selection and 0xffffffffL).toInt()) {
            // An out-of-range request, such as (2, 7) on a 5-character text, resets the manager
            // instead and still returns false. Only an applied change returns true.
            if (minOf(start, end) >= 0 && maxOf(start, end) <= state.E.a.b.length) {
              if (!isOriginal && start != end) {
                state.I.h(true)
              } else {
                val manager = state.I
                manager.t(false)
                manager.q(f0.u0_2.None)
              }
              state.F.v.invoke(f3.x_2(state.E.a, a3.h0_2.b(start, end), null))
              handled = true
            } else {
              val manager = state.I
              manager.t(false)
              manager.q(f0.u0_2.None)
            }
          }
        }
        return handled
      }
      12 -> {
        val manager = receiver as q0.o0_2
        val base = first as p1.q_2
        val composer = second as z0.f0_2
        composer.b0(1980580247)
        val density = composer.j(q2.k1_2.h) as m3.c_2
        var sizeHolder = composer.P()
        // Each holder is read with P and rebuilt and stored with m0 only on the first pass (the
        // empty marker) or when h or f reports that its key changed.
        if (sizeHolder === empty) {
          sizeHolder = z0.p_2.y(m3.l_2(0L))
          composer.m0(sizeHolder)
        }
        val sizeState = sizeHolder as z0.v0_2
        val managerChanged = composer.h(manager)
        var positionHolder = composer.P()
        if (managerChanged || positionHolder === empty) {
          positionHolder = q0.r0(1, manager, sizeState)
          composer.m0(positionHolder)
        }
        val positionProvider = positionHolder as we.a_2<Any?>
        val densityChanged = composer.f(density)
        var sizeCallbackHolder = composer.P()
        if (densityChanged || sizeCallbackHolder === empty) {
          sizeCallbackHolder = q0.s0(density, sizeState, 0)
          composer.m0(sizeCallbackHolder)
        }
        val sizeCallback = sizeCallbackHolder as we.c_2<Any?, Any?>
        val animationSpec: o.m_2 = q0.d0_2.a
        val result = p1.a_2.a(base, ComposeLambda2(1, positionProvider, sizeCallback))
        composer.p(false)
        return result
      }
      13 -> {
        val mutex = receiver as rf.c_2
        // Clears the mutex's u field through the static accessor before calling i(null), in that
        // order.
        rf.c_2.u.set(mutex, null)
        mutex.i(null)
        return unit
      }
      14 -> {
        val semaphore = receiver as rf.h_2
        semaphore.c()
        return unit
      }
      15 -> {
        val state = receiver as f0.k1_2
        val change = second as j2.w_2
        val position = change.position
        state.b.d(position, q0.r_2.d)
        return unit
      }
      else -> {
        val layoutState = receiver as w0.u6_2
        val measureScope = first as n2.s0
        val placeable: n2.f1_2 = (second as n2.p0_2).f((third as m3.a_2).a)
        // The offset is half the placeable's a when layoutState.y is Vertical and half its b
        // otherwise (a = 100 gives 50). When the check on the two NaNs fails, it is M(NaN) from
        // the measure scope.
        val offset: Int = if (m3.f_2.b(Float.NaN, Float.NaN)) {
          if (layoutState.y == s.o1_2.Vertical) placeable.a / 2 else placeable.b / 2
        } else {
          measureScope.M(Float.NaN)
        }
        val width = placeable.a
        val height = placeable.b
        val line: n2.s1_2 = w0.s6_2.f
        val boxedOffset: Int? = offset
        // The result is sized by the placeable's own a and b, carries the line paired with the
        // offset, and gets a0.t_2 built on the placeable with 14.
        return measureScope.e0(width, height, je.z_2.z(ie.j_2(line, boxedOffset)), a0.t_2(placeable, 14))
      }
    }
}
