/*
 * Maps one input to one output according to kind, fixed at construction; each branch casts entry
 * to the type it needs, so pairing a kind with the wrong input throws ClassCastException. Several
 * kinds share a body: 1 to 3 negate and divide an Int, 14, 15 and 21 set the same x2.v_2.m entry
 * to true, and 12, 22 and 23 ignore their input. Kinds with no branch of their own, such as 4 or
 * 9, fall through to the list case at the end.
 */
package app.nav3

import android.util.Log
import com.evletia.annuairepro242.data.model.Profile
import app.nav.m0_2
import o.i0_2
import o.a
import androidx.compose.animation.core.FastOutSlowInEasing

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
                // Negation happens before division, which truncates toward zero: 100 gives -33 and
                // 7 gives -2.
                return -(entry as Int) / 3
            }
            2 -> {
                return -(entry as Int) / 3
            }
            3 -> {
                return -(entry as Int) / 3
            }
            5 -> {
                return (entry as cb.q_2).b()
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
                // Pairs of marks hold each angle, for example 90 at 300 and again at 1500, so each
                // move spans 300 and each hold 1200, reaching 360 at the total of 6000.
                builder.a = 6000
                with(builder) { builder.a(90.0f, 300) using FastOutSlowInEasing }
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
            25 -> {
                return 0.0
            }
            26 -> {
                val pair = entry as ie.j_2<*, *>
                // Only a second value strictly above 0.12 passes; exactly 0.12 or NaN returns
                // false, and accepted is never changed from true.
                if (!((pair.second as Number).toDouble() > 0.12)) {
                    return false
                }
                return accepted
            }
            27 -> {
                val pair = entry as ie.j_2<*, *>
                if (!((pair.second as Number).toDouble() > 0.15)) {
                    return false
                }
                return accepted
            }
            28 -> {
                return (entry as ie.j_2<*, *>).first as Profile
            }
            else -> {
                // Needs a List of at least two Numbers; fractional values are cut by toInt before
                // they reach y.t_2.
                val list = entry as List<*>
                return y.t_2((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
        }
    }
}
