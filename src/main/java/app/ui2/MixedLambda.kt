/*
 * Gathers many unrelated two-argument callbacks into one Function2, where the kind fixed at
 * construction picks the branch that invoke runs. Each branch casts both untyped arguments to the
 * types it expects, so a caller must pair a kind with matching arguments or a ClassCastException
 * follows. Some kinds return a profile id, and some emit UI through a z0.f0_2 and return Unit.
 * Others fold me.f_2 elements into an accumulator, or save and pack state values. Apart from kind
 * nothing is stored, so one instance can be invoked any number of times.
 */
package app.ui2

import app.ranking.FeedItem
import app.theme.AppTheme
import com.evletia.annuairepro242.data.model.Profile
import z0.*
import f3.b
import n2.b as n2b
import w.b as wb
import f3.a
import f3.c
import f3.d
import n2.a as n2a
import n2.d as n2d
import n2.f
import w.a as wa
import w.c as wc

class MixedLambda(val kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The first argument is dropped, so MixedLambda(x, k) behaves exactly like MixedLambda(k).
     */
    constructor(ignored: Int, kind: Int) : this(kind)

    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (kind) {
            // Kinds 0 and 2 return the profile's id, read directly or through the FeedItem; the
            // Int argument is cast-checked but never used.
            0 -> {
                arg1 as Int
                val profile = arg2 as Profile
                return profile.id
            }

            1 -> {
                val composer = arg1 as z0.f0_2
                arg2 as Int
                StaticSection(z0.p_2.J(1), composer)
                return Unit
            }

            2 -> {
                arg1 as Int
                val feedItem = arg2 as FeedItem
                return feedItem.profile.id
            }

            3 -> {
                val shape = AppTheme.cardShape
                val composer = arg1 as z0.f0_2
                val changed = arg2 as Int
                // S gets the lowest bit of changed and whether its two low bits differ from 0b10;
                // if it returns false, the icon call is skipped and V is called instead.
                if (composer.S(changed and 0b0001, (changed and 0b0011) != 0b0010)) {
                    val icon = fa.t1_2.y()
                    val tint = AppTheme.mutedColor
                    w0.g3_2.b(icon, "Effacer", w.e2_2.m(p1.n_2.a, 18), tint, composer, 3504, 0)
                } else {
                    composer.V()
                }
                return Unit
            }

            4 -> {
                val composer = arg1 as z0.f0_2
                arg2 as Int
                StaticPanel(z0.p_2.J(1), composer)
                return Unit
            }

            5 -> {
                val scope = arg1 as m1.a_2
                val state = arg2 as z0.v0_2
                // Any z0.v0_2 other than an n1.n_2 aborts here, before its value is read.
                if (state !is n1.n_2) {
                    throw IllegalArgumentException("If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()")
                }
                val value = state.value
                // A null result from the saver in f3.x_2.d.b means nothing is saved and the branch
                // returns null; otherwise the result is wrapped in z0.e1_2 with the policy from
                // the state's a().
                val saved = (f3.x_2.d.b as Function2<Any?, Any?, Any?>).invoke(scope, value)
                if (saved != null) {
                    val policy = state.a() as z0.g2_2<Any?>
                    return z0.e1_2(saved, policy)
                }
                return null
            }

            6 -> {
                arg1 as m1.a_2
                val holder = arg2 as m1.c_2
                val savedStates = holder.a
                val registries = holder.b
                val keys = registries.b
                val values = registries.c
                val metadata = registries.a
                val lastIndex = metadata.size - 2
                // Parcourt les emplacements occupés de la table
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                            // count is 8 for every word before lastIndex and 7 at it. With
                            // lastIndex 1, i = 0 gives (-1).inv() = 0 and 0 ushr 31 = 0, while i =
                            // 1 gives 0.inv() = -1 and -1 ushr 31 = 1.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                // Each pass tests the low byte and then shifts slot right by 8; a
                                // byte below 128 marks a used slot at index i * 8 + j in keys and
                                // values, so i = 1, j = 3 gives 11.
                                if ((slot and 0xffL) < 128L) {
                                    val index = (i shl 3) + j
                                    val key = keys[index]
                                    val map = (values[index] as m1.e_2).d()
                                    // An empty map from d() deletes any earlier entry for that key
                                    // instead of storing an empty one.
                                    if (map.isEmpty()) {
                                        savedStates.remove(key)
                                    } else {
                                        savedStates.put(key, map)
                                    }
                                }
                                slot = slot shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
                // Returns savedStates itself, not a copy, or null when it ended up empty.
                return if (!savedStates.isEmpty()) savedStates else null
            }

            7 -> {
                arg1 as m1.a_2
                return arg2
            }

            8 -> {
                val acc = arg1 as String
                val element = arg2 as me.f_2
                // Joins element strings with ", ": an empty acc with A gives "A", then "A" with B
                // gives "A, B".
                return if (acc.length == 0) element.toString() else "$acc, $element"
            }

            9 -> {
                val acc = arg1 as me.h_2
                val element = arg2 as me.f_2
                var result: me.h_2 = element
                val removed = acc.minusKey(element.key)
                val empty = me.i_2.a
                if (removed !== empty) {
                    val interceptorKey = me.d_2.a
                    val interceptor = removed.get(interceptorKey) as me.e_2?
                    if (interceptor == null) {
                        result = me.b_2(element, removed)
                    } else {
                        // Any entry found under me.d_2.a is moved to the outside. If acc holds X
                        // and that entry D and is folded with element E, the result is b_2(D,
                        // b_2(E, X)); with nothing but D left, it is b_2(D, E).
                        val rest = removed.minusKey(interceptorKey)
                        result = if (rest === empty) {
                            me.b_2(interceptor, result)
                        } else {
                            me.b_2(interceptor, me.b_2(element, rest))
                        }
                    }
                }
                return result
            }

            10 -> {
                val count = arg1 as Int
                arg2 as me.f_2
                return count + 1
            }

            11 -> {
                val element = arg2 as me.f_2
                var result: Any? = arg1
                // Only nf.w_2 elements change the accumulator, and a non-Int accumulator counts as
                // 1. So 0 becomes the element itself, a stored element becomes 2 on the next
                // match, and 2 becomes 3.
                if (element is nf.w_2) {
                    val count = (arg1 as? Int) ?: 1
                    result = if (count == 0) element else count + 1
                }
                return result
            }

            12 -> {
                val found = arg1 as nf.w_2?
                val element = arg2 as me.f_2
                return if (found != null) {
                    found
                } else if (element is nf.w_2) {
                    element
                } else {
                    null
                }
            }

            13 -> {
                val state = arg1 as nf.z_2
                val element = arg2 as me.f_2
                if (element is nf.w_2) {
                    // d is read before it is incremented, so the value from b(state.a) and its
                    // element land at the same index of b and c; both arrays need room for every
                    // nf.w_2 element folded in.
                    val value = element.b(state.a)
                    val values = state.b
                    val index = state.d
                    values[index] = value
                    val elements = state.c
                    state.d = index + 1
                    elements[index] = element
                }
                return state
            }

            14 -> {
                arg1 as m1.a_2
                return (arg2 as q.x1_2).a.f()
            }

            15 -> {
                val composer = arg1 as z0.f0_2
                val changed = arg2 as Int
                if (composer.S(changed and 0b0001, (changed and 0b0011) != 0b0010)) {
                    w0.n8_2.b(
                        "Signaler ce profil", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 6, 0, 262142,
                    )
                } else {
                    composer.V()
                }
                return Unit
            }

            16 -> {
                arg1 as m1.a_2
                val values = arrayOfNulls<Any>(5)
                val state = arg2 as w0.q2_2
                values[0] = state.b()
                values[1] = (state.e.value as x0.z_2).e
                val range = state.a
                values[2] = range.a
                values[3] = range.b
                values[4] = state.a()
                return g8.a_2.N(values)
            }

            // Kinds 17 to 20 each call a different n2.p0_2 method with the Int and return its
            // result.
            17 -> return (arg1 as n2.p0_2).a0(arg2 as Int)
            18 -> return (arg1 as n2.p0_2).Y(arg2 as Int)
            19 -> return (arg1 as n2.p0_2).g(arg2 as Int)
            20 -> return (arg1 as n2.p0_2).P(arg2 as Int)
            21 -> {
                arg1 as m1.a_2
                return (arg2 as w0.b6_2).d.g.value as w0.c6_2
            }

            22 -> {
                arg1 as m1.a_2
                val values = arrayOfNulls<Int>(2)
                val state = arg2 as y.t_2
                values[0] = state.e.b.f()
                values[1] = state.e.c.f()
                return g8.a_2.N(values)
            }

            23 -> {
                arg1 as z.s_2
                arg2 as Int
                // Always returns z.b_2(1); neither argument affects the result.
                return z.b_2(1)
            }

            else -> {
                arg1 as m1.a_2
                val values = arrayOfNulls<Int>(2)
                val state = arg2 as z.u_2
                values[0] = state.d.b.f()
                values[1] = state.d.c.f()
                return g8.a_2.N(values)
            }
        }
    }
}
