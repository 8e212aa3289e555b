/*
 * Converts one value of an annotated-text model into a plainer form, using a branch fixed by kind
 * when the instance is built. Each invoke casts the context to m1.a_2 and the value to the type
 * its branch expects. The branch then returns one field, splits a packed Long, or hands nested
 * parts to a3.g0_2.a together with a member of a3.g0_2 or a3.h0_2 and the same context. Composite
 * results go through g8.a_2.c. A value of the wrong type fails with ClassCastException.
 */
package app.core

import a3.b
import m3.a
import m3.b
import m3.c
import m3.g
import m3.h
import v1.a
import v1.b
import v1.c
import v1.d

/**
 * kind stays the same for the instance's whole life. Values 0 to 28 have their own branches, and
 * any other kind falls to the last one, which reads the value as a3.s0.
 */
class AnnotatedStringEncoder(val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(context: Any?, value: Any?): Any? {
        // The cast runs before the branch is chosen, so even branches that never use ctx need a
        // context of type m1.a_2.
        val ctx = context as m1.a_2
        when (kind) {
            0 -> {
                val spanStyles = (value as MapState).toMap()
                // An empty map gives null rather than an empty map.
                return if (spanStyles.isEmpty()) null else spanStyles
            }
            1 -> {
                val item = value as a3.h_2
                return g8.a_2.c(
                    item.b,
                    a3.g0_2.a(item.a, a3.g0_2.b, ctx)
                )
            }
            // Kinds 2, 5, 7, 11 to 15 and 24 to 27 each return only field a of their value type.
            2 -> return (value as l3.l_2).a
            3 -> {
                val pair = value as l3.p_2
                return g8.a_2.c(pair.a, pair.b)
            }
            4 -> {
                val pair = value as l3.q_2
                // Both fields are rewrapped in m3.o_2 before encoding, the same treatment kind 28
                // gives its field c.
                return g8.a_2.c(
                    a3.g0_2.a(m3.o_2(pair.a), a3.g0_2.x, ctx),
                    a3.g0_2.a(m3.o_2(pair.b), a3.g0_2.x, ctx)
                )
            }
            5 -> return (value as e3.k_2).a
            6 -> {
                val link = value as a3.n_2
                return g8.a_2.c(
                    link.a,
                    a3.g0_2.a(link.b, a3.g0_2.j, ctx)
                )
            }
            7 -> return (value as l3.a_2).a
            8 -> {
                val list = value as List<*>
                // Capacity is preset to the input size. Output keeps input order, with one encoded
                // entry per element, and an empty list gives an empty ArrayList.
                val arrayList = ArrayList<Any?>(list.size)
                for (item in list) {
                    arrayList.add(
                        a3.g0_2.a(item as a3.f_2, a3.g0_2.c, ctx)
                    )
                }
                return arrayList
            }
            9 -> {
                val bounds = value as a3.q0_2
                // The Long packs two Ints, upper 32 bits first and lower 32 bits second: for a =
                // (5L shl 32) or 12L the result gets 5 and 12. A lower half at or above 2^31 comes
                // out negative from toInt.
                return g8.a_2.c(
                    (bounds.a shr 32).toInt(),
                    (bounds.a and 0xFFFFFFFFL).toInt()
                )
            }
            10 -> {
                val shadow = value as w1.o0_2
                return g8.a_2.c(
                    a3.g0_2.a(w1.r_2(shadow.a), a3.g0_2.r, ctx),
                    a3.g0_2.a(v1.b_2(shadow.b), a3.g0_2.z, ctx),
                    shadow.c
                )
            }
            11 -> return (value as l3.k_2).a
            12 -> return (value as l3.m_2).a
            13 -> return (value as l3.d_2).a
            14 -> return (value as e3.i_2).a
            15 -> return (value as e3.j_2).a
            16 -> {
                val unit = value as m3.o_2?
                return if (unit != null && m3.o_2.a(unit.a, m3.o_2.c))
                    false
                else
                    g8.a_2.c(
                        m3.o_2.c(unit!!.a),
                        a3.g0_2.a(m3.p_2(m3.o_2.b(unit.a)), a3.g0_2.y, ctx)
                    )
            }
            17 -> {
                val link = value as a3.m_2
                return g8.a_2.c(
                    link.a,
                    a3.g0_2.a(link.b, a3.g0_2.j, ctx)
                )
            }
            18 -> {
                val typeInfo = (value as m3.p_2).a
                // Checks run in order: a match on the first constant gives 0, on the second gives
                // 1, and anything else gives false.
                return when {
                    m3.p_2.a(typeInfo, 8589934592L) -> 0
                    m3.p_2.a(typeInfo, 4294967296L) -> 1
                    else -> false
                }
            }
            19 -> {
                val color = value as v1.b_2?
                return if (color != null && v1.b_2.c(color.a, 9205357640488583168L))
                    false
                else
                    g8.a_2.c(
                        Float.fromBits((color!!.a shr 32).toInt()),
                        Float.fromBits((color.a and 0xFFFFFFFFL).toInt())
                    )
            }
            20 -> {
                val span = value as a3.f_2
                val annotation = span.a
                // The is-checks run top-down, so a value matching more than one class gets the
                // first listed type. Any other annotation class throws
                // UnsupportedOperationException.
                val type: a3.k_2 = when (annotation) {
                    is a3.w_2 -> a3.k_2.Paragraph
                    is a3.i0_2 -> a3.k_2.Span
                    is a3.t0 -> a3.k_2.VerbatimTts
                    is a3.s0 -> a3.k_2.Url
                    is a3.n_2 -> a3.k_2.Link
                    is a3.m_2 -> a3.k_2.Clickable
                    is a3.k0_2 -> a3.k_2.String
                    else -> throw UnsupportedOperationException()
                }
                // Each type is encoded with its own a3.g0_2 member, except String, which returns
                // its field a unchanged.
                val encodedAnnotation = when (type) {
                    a3.k_2.Paragraph -> a3.g0_2.a((annotation as a3.w_2), a3.g0_2.h, ctx)
                    a3.k_2.Span -> a3.g0_2.a((annotation as a3.i0_2), a3.g0_2.i, ctx)
                    a3.k_2.VerbatimTts -> a3.g0_2.a((annotation as a3.t0), a3.g0_2.d, ctx)
                    a3.k_2.Url -> a3.g0_2.a((annotation as a3.s0), a3.g0_2.e, ctx)
                    a3.k_2.Link -> a3.g0_2.a((annotation as a3.n_2), a3.g0_2.f, ctx)
                    a3.k_2.Clickable -> a3.g0_2.a((annotation as a3.m_2), a3.g0_2.g, ctx)
                    a3.k_2.String -> (annotation as a3.k0_2).a
                }
                // The result carries the type, the encoded annotation and span fields b, c and d
                // unchanged.
                return g8.a_2.c(type, encodedAnnotation, span.b, span.c, span.d)
            }
            21 -> {
                val localeList = (value as h3.b_2).localeList
                // Same per-element pattern as kind 8, here over the locale list, with each entry
                // cast to h3.a_2.
                val arrayList = ArrayList<Any?>(localeList.size)
                for (locale in localeList) {
                    arrayList.add(
                        a3.g0_2.a(locale as h3.a_2, a3.g0_2.B, ctx)
                    )
                }
                return arrayList
            }
            22 -> return (value as h3.a_2).toLanguageTag()
            23 -> {
                val paragraphStyle = value as l3.i_2
                // The three fields are rewrapped in l3.f_2, l3.h_2 and l3.g_2, whose field a kinds
                // 24 to 26 return.
                return g8.a_2.c(
                    a3.g0_2.a(l3.f_2(paragraphStyle.a), a3.g0_2.D, ctx),
                    a3.g0_2.a(l3.h_2(paragraphStyle.b), a3.g0_2.E, ctx),
                    a3.g0_2.a(l3.g_2(paragraphStyle.c), a3.g0_2.F, ctx)
                )
            }
            24 -> return (value as l3.f_2).a
            25 -> return (value as l3.h_2).a
            26 -> return (value as l3.g_2).a
            27 -> return (value as a3.t0).a
            28 -> {
                val spanStyle = value as a3.w_2
                // Fields a to i are encoded in this order, so reordering changes the output.
                // Fields a, b, c, g and h are first rewrapped in l3.k_2, l3.m_2, m3.o_2, l3.e_2
                // and l3.d_2, while d, e, f and i pass as they are. Fields e, g and i use members
                // of a3.h0_2 rather than a3.g0_2.
                return g8.a_2.c(
                    a3.g0_2.a(l3.k_2(spanStyle.a), a3.g0_2.s, ctx),
                    a3.g0_2.a(l3.m_2(spanStyle.b), a3.g0_2.t, ctx),
                    a3.g0_2.a(m3.o_2(spanStyle.c), a3.g0_2.x, ctx),
                    a3.g0_2.a(spanStyle.d, a3.g0_2.m, ctx),
                    a3.g0_2.a(spanStyle.e, a3.h0_2.a, ctx),
                    a3.g0_2.a(spanStyle.f, a3.g0_2.C, ctx),
                    a3.g0_2.a(l3.e_2(spanStyle.g), a3.h0_2.c, ctx),
                    a3.g0_2.a(l3.d_2(spanStyle.h), a3.g0_2.u, ctx),
                    a3.g0_2.a(spanStyle.i, a3.h0_2.d, ctx)
                )
            }
            else -> return (value as a3.s0).a
        }
    }
}
