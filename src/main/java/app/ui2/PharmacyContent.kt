/*
 * Draws three pieces of a pharmacy listing from one list of items, picking the piece by the
 * variant fixed at construction. Variant 0 chooses a section header by whether the list is empty,
 * and variant 1 shows the list's labels as chips. Every other variant lays out an opening-hours
 * table with one row per Horaire. All branches read the composer from the second argument and the
 * changed mask from the third. The list must hold Strings for variant 1 and Horaire values for the
 * table, or the casts fail.
 */
package app.ui2

import com.evletia.annuairepro242.data.model.Horaire
import app.ui.ChipColors
import app.ui.TimeRangeFormatter
import app.ui.AppColors
import z0.*

class PharmacyContent(
    private val variant: Int,
    private val items: List<*>,
) : we.f_2<Any?, Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val modifier = p1.n_2.a
        val unit = ie.a0_2.a
        when (variant) {
            0 -> {
                val composer = o1 as z0.f0_2
                val changed = o2 as Int
                // Drawing goes ahead only when composer.S returns true, given the low bit of the
                // mask and whether its 0x11 bits differ from 16. Otherwise composer.V() is called
                // instead.
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // A non-empty list gets the open-now header and an empty one gets the near-you
                    // header. Each branch calls composer.b0 with its own fixed key and then
                    // composer.p(false), which keeps the two headers under distinct keys.
                    if (!items.isEmpty()) {
                        composer.b0(-620118769)
                        PharmacyUi.sectionHeader(
                            "Pharmacies ouvertes maintenant",
                            "De nuit, 24 h/24 ou selon leurs horaires · les plus proches d'abord", composer, 54
                        )
                        composer.p(false)
                    } else {
                        composer.b0(-620114255)
                        PharmacyUi.sectionHeader(
                            "Pharmacies près de vous", "Appelez pour vérifier qu'elles sont ouvertes",
                            composer, 54
                        )
                        composer.p(false)
                    }
                } else {
                    composer.V()
                }
                return unit
            }
            1 -> {
                val composer = o1 as z0.f0_2
                val changed = o2 as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // At most five chips are shown
                    for (label in je.m_2.F0(items, 5) as List<String>) {
                        val fontSize = kg.u_2.q(12)
                        val textColor = ChipColors.text
                        val weight = e3.k_2.e
                        // The cast to List<String> is unchecked, so a non-String element raises
                        // ClassCastException only when the loop reaches it.
                        w0.n8_2.b(
                            label,
                            w.c_2.A(q.o_2.f(t1.g_2.b(modifier, e0.e_2.a()), ChipColors.background, w1.a0_2.b), 9f, 4f),
                            textColor, fontSize, weight, null, 0L, null, null, 0L, 0, false, 1, 0, null, composer,
                            1597824, 27648, 237480
                        )
                    }
                } else {
                    composer.V()
                }
                return unit
            }
            else -> {
                val composer = o1 as z0.f0_2
                val changed = o2 as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val iterator = items.iterator()
                    var index = 0
                    // index counts rows from 0, so the first Horaire gets no divider. With three
                    // entries, dividers are drawn before rows 1 and 2 only, two in total.
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        val nextIndex = index + 1
                        if (index < 0) {
                            g8.a_2.X()
                            throw NullPointerException()
                        }
                        val horaire = item as Horaire
                        // Divider between consecutive days
                        if (index > 0) {
                            composer.b0(1467004980)
                            w0.p_2.e(null, 0.5f, AppColors.divider, composer, 48, 1)
                        } else {
                            composer.b0(1422877875)
                        }
                        // This single composer.p(false) follows whichever composer.b0 key the
                        // branch above used, so the divider case and the no-divider case stay
                        // under separate keys.
                        composer.p(false)
                        val arrangement = w.i_2.f
                        val rowModifier = w.c_2.B(w.e2_2.d(modifier, 1.0f), 0.0f, 7f, 1)
                        val rowPolicy = w.z1_2.a(arrangement, p1.b_2.w, composer, 6)
                        val keyHash = composer.T.hashCode()
                        val locals = composer.l()
                        val materialized = p1.a_2.c(rowModifier, composer)
                        val factory = p2.g_2.b
                        // Each Horaire's row is emitted between composer.f0() and composer.p(true)
                        // at the end of the iteration. Depending on composer.S, the factory goes
                        // to composer.k or composer.p0() is called. Then the row policy, locals,
                        // key hash and modifier are set through z0.p_2, before the day and time
                        // texts.
                        composer.f0()
                        if (composer.S) {
                            composer.k(factory)
                        } else {
                            composer.p0()
                        }
                        z0.p_2.H(rowPolicy, p2.g_2.f, composer)
                        z0.p_2.H(locals, p2.g_2.e, composer)
                        z0.p_2.H(keyHash, p2.g_2.g, composer)
                        z0.p_2.D(composer, p2.g_2.h)
                        z0.p_2.H(materialized, p2.g_2.d, composer)
                        val day = horaire.day
                        val dayColor = AppColors.textPrimary
                        val fontSize = kg.u_2.q(13)
                        val weight = e3.k_2.e
                        val dayModifier = w.e2_2.q(modifier, 90f)
                        val fontFamily = e3.q_2.a
                        w0.n8_2.b(
                            day, dayModifier, dayColor, fontSize, weight, fontFamily, 0L, null, null, 0L, 0, false,
                            0, 0, null, composer, 1597488, 0, 261928
                        )
                        // TimeRangeFormatter.format is called twice with the same open and close.
                        // A null result shows "Fermé" in AppColors.textClosed instead of a range.
                        // The ?: "" fallback on the second call is reached only if that second
                        // call returns null.
                        if (TimeRangeFormatter.format(horaire.open, horaire.close) != null) {
                            composer.b0(-1173187724)
                            val range = TimeRangeFormatter.format(horaire.open, horaire.close) ?: ""
                            w0.n8_2.b(
                                range, null, AppColors.textSecondary, kg.u_2.q(13), null, fontFamily, 0L, null, null,
                                0L, 0, false, 0, 0, null, composer, 24576, 0, 261994
                            )
                            composer.p(false)
                        } else {
                            composer.b0(-1172990657)
                            w0.n8_2.b(
                                "Fermé", null, AppColors.textClosed, kg.u_2.q(13), null, fontFamily, 0L, null, null,
                                0L, 0, false, 0, 0, null, composer, 24582, 0, 261994
                            )
                            composer.p(false)
                        }
                        composer.p(true)
                        index = nextIndex
                    }
                } else {
                    composer.V()
                }
                return unit
            }
        }
    }
}
