// Library-internal cases of SwitchFunction that R8 merged into the app's lambda group (library
// Compose foundation text/selection and ui text, lifecycle-viewmodel-savedstate; case 27 is
// unidentified); nothing in the app constructs them. Kept here, left out of the build: they need
// those internals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.capture

import com.evletia.annuairepro242.data.model.Profile
import app.capture.f2_2
import app.capture.x_2

  // when (selector) branches of SwitchFunction.invoke(p1):
        0 -> {
            p1 as f3.x_2
            Unit
        }
        1 -> {
            val p1 = p1 as q0.h0_2
            val text = p1.g.b
            // Cursor offset in the text; at zero there is nothing before it and the branch returns
            // null.
            val end = p1.f.toInt()
            // Offset of the previous boundary before the cursor, preferring the break iterator when one exists.
            val previous = if (end > 0) {
                val iter = x_2.s()
                if (iter == null) {
                    Character.offsetByCodePoints(text, end, -1)
                } else {
                    val offset = iter.b(text, end - 1)
                    // A negative result from the iterator falls back to one code point back, so
                    // surrogate pairs are never split.
                    if (offset < 0) Character.offsetByCodePoints(text, end, -1) else offset
                }
            } else -1
            if (previous != -1) {
                // The first argument counts back from the cursor: cursor 7 with a boundary at 4
                // gives (3, 0).
                f3.e_2(p1.f.toInt() - previous, 0)
            } else null
        }
        2 -> {
            val p1 = p1 as q0.h0_2
            val iNextWordEnd = x_2.o(p1.f.toInt(), p1.g.b)
            // -1 means no later word end, so null is returned.
            if (iNextWordEnd != -1) {
                val offset = (iNextWordEnd - p1.f.toInt())
                // The second argument counts forward: cursor 2 with a word end at 6 gives (0, 4).
                f3.e_2(0, offset)
            } else null
        }
        3 -> {
            val p1 = p1 as q0.h0_2
            // Branches 3 and 5 measure backward into the first argument; 4 and 6 measure forward
            // into the second. A null position yields null.
            val iE = p1.e()
            (iE?.let { f3.e_2((p1.f.toInt() - it), 0) })
        }
        4 -> {
            val p1 = p1 as q0.h0_2
            val iD = p1.d()
            (iD?.let { f3.e_2(0, (it - p1.f.toInt())) })
        }
        5 -> {
            val p1 = p1 as q0.h0_2
            val iC = p1.c()
            (iC?.let { f3.e_2((p1.f.toInt() - it), 0) })
        }
        6 -> {
            val p1 = p1 as q0.h0_2
            val iB = p1.b()
            (iB?.let { f3.e_2(0, (it - p1.f.toInt())) })
        }
        7 -> {
            val p1 = p1 as List<*>
            // Index 1 chooses the orientation (true is Vertical) and index 0 is the Float value.
            f2_2(if ((p1[1] as Boolean)) s.o1_2.Vertical else s.o1_2.Horizontal, p1[0] as Float)
        }
        8 -> {
            val p1 = p1 as a3.f_2
            val item = p1.a
            val styles = if (item is a3.o_2) item.a() else null
            // A link with any style gets an extra range carrying its plain style.
            if (styles != null && (styles.a != null || styles.b != null || styles.c != null || styles.d != null)) {
                // When the link style has no plain style, a default a3.i0_2 is used instead, so
                // the extra range is always added.
                val plus = g8.a_2.c(arrayOf(p1, a3.f_2((p1.a as a3.o_2).a()?.a ?: a3.i0_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535), p1.b, p1.c)))
                plus
            } else g8.a_2.c(arrayOf(p1))
        }
        9 -> {
            p1 as x2.z_2
            p1.set(x2.v_2.B, Unit)
            Unit
        }
        10 -> {
            val p1 = p1 as List<*>
            val first = p1[0]
            @Suppress("UNCHECKED_CAST")
            val h = (if (first == false || first == null) null else (a3.g0_2.a.c as Function1<Any?, Any?>).invoke(first) as a3.h_2?)!!
            val second = p1[1]
            @Suppress("UNCHECKED_CAST")
            val h2 = (if (second == false || second == null) null else (a3.g0_2.p.c as Function1<Any?, Any?>).invoke(second) as a3.q0_2?)!!
            f3.x_2(h, h2.a, null)
        }
        27 -> {
            Profile.parse(p1 as String)
        }
        else -> {
            val p1 = p1 as b5.c_2
            i5.a_2(androidx.lifecycle.q0_2.c(p1))
        }
