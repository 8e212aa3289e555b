package app.nav3

import android.util.Log
import com.evletia.annuairepro242.data.model.Profile
import app.nav.m0_2
import o.i0_2
import p2.k0_2
import app.modifiers.p2_2
import app.ui3.p0_2

/**
 * kind selects an unrelated one-argument function. Each branch casts entry to the type it needs
 * and throws on any other type.
 */
class MultiLambda(
    val kind: Int,
) : we.c_2<Any?, Any?> {
    override fun invoke(entry: Any?): Any? {
        var accepted = true
        when (kind) {
            0 -> {
                val builder = entry as m0_2
                builder.launchSingleTop = true
                return ie.a0_2.a
            }
            1 -> {
                // Integer division truncates toward zero: 10 gives -3 and -10 gives 3.
                return -(entry as Int) / 3
            }
            2 -> {
                return -(entry as Int) / 3
            }
            3 -> {
                return -(entry as Int) / 3
            }
            4 -> {
                val ex = entry as l4.b_2
                // The corruption is logged and a replacement value is returned instead of
                // rethrowing.
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", ex)
                return xb.h_2.b
            }
            5 -> {
                return (entry as cb.q_2).b()
            }
            6 -> {
                return (entry as p2_2).f
            }
            7 -> {
                return (entry as p2_2).c
            }
            8 -> {
                return (entry as p2_2).e
            }
            9 -> {
                val scope = entry as k0_2
                // The high 32 bits of the packed Long become the Int. For example,
                // 0x0000_0064_0000_0032 gives 100.
                scope.c(w0.p_2.b, (scope.a().L() shr 32).toInt())
                scope.c(w0.p_2.a, 0.0f)
                return ie.a0_2.a
            }
            10 -> {
                x2.x_2.f(entry as x2.z_2, 0)
                return ie.a0_2.a
            }
            11 -> {
                x2.x_2.f(entry as x2.z_2, 1)
                return ie.a0_2.a
            }
            12 -> {
                return ie.a0_2.a
            }
            13 -> {
                val p = entry as Int
                return p
            }
            14 -> {
                (entry as x2.z_2).set(x2.v_2.m, true)
                return ie.a0_2.a
            }
            15 -> {
                (entry as x2.z_2).set(x2.v_2.m, true)
                return ie.a0_2.a
            }
            16 -> {
                val semantics = entry as x2.z_2
                val range = x2.k_2(o1.g_2(18), o1.g_2(18))
                semantics.set(x2.v_2.v, range)
                return ie.a0_2.a
            }
            17 -> {
                return true
            }
            18 -> {
                x2.x_2.i(entry as x2.z_2)
                return ie.a0_2.a
            }
            19 -> {
                (entry as x2.z_2).set(x2.v_2.y, ie.a0_2.a)
                return ie.a0_2.a
            }
            20 -> {
                // One full turn in quarter steps, pausing between each step.
                val builder = entry as i0_2
                builder.a = 6000
                // Each quarter turn moves over 300 and then holds for 1200, reaching 360 exactly
                // at the total of 6000.
                builder.a(90.0f, 300).b = y0.r_2.b
                builder.a(90.0f, 1500)
                builder.a(180.0f, 1800)
                builder.a(180.0f, 3000)
                builder.a(270.0f, 3300)
                builder.a(270.0f, 4500)
                builder.a(360.0f, 4800)
                builder.a(360.0f, 6000)
                return ie.a0_2.a
            }
            21 -> {
                (entry as x2.z_2).set(x2.v_2.m, true)
                return ie.a0_2.a
            }
            22 -> {
                return ie.a0_2.a
            }
            23 -> {
                return ie.a0_2.a
            }
            24 -> {
                val node = entry as p0_2
                node.C = false
                p2.l_2.o(node)
                return false
            }
            25 -> {
                return 0.0
            }
            26 -> {
                val pair = entry as ie.j_2<*, *>
                // The bound is strict, so exactly 0.12 returns false. A non-numeric b throws
                // ClassCastException.
                if (!((pair.second as Number).toDouble() > 0.12)) {
                    return false
                }
                return accepted
            }
            27 -> {
                val pair = entry as ie.j_2<*, *>
                // Same test with the stricter 0.15 bound.
                if (!((pair.second as Number).toDouble() > 0.15)) {
                    return false
                }
                return accepted
            }
            28 -> {
                return (entry as ie.j_2<*, *>).first as Profile
            }
            else -> {
                // Needs at least two numeric entries. A shorter list throws
                // IndexOutOfBoundsException, and toInt truncates fractions (2.9 gives 2).
                val list = entry as List<*>
                return y.t_2((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
        }
    }
}
