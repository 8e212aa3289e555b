/*
 * Draws the body of one statistics section from the shared Stats, choosing the content by
 * sectionIndex. Index 0 gives the activity chart with a two-item legend row, 1 gives an optional
 * peak-hour hint followed by the hourly chart, and 2 gives the breakdown list. Any other index
 * gives the overview cards. Every branch first checks whether it can skip: when the changed bits
 * masked with 0x11 equal 16 and the composer is skipping, it calls skipToGroupEnd and emits
 * nothing. Each layout node follows the same order: startReusableNode, then createNode or useNode
 * depending on inserting, then the p_2 setter calls, then the children, then endNode.
 */
package app.ui2

import app.stats.Stats
import app.ui.AppColors

/**
 * Section content selected by the section index.
 */
class SectionContent2(
    val stats: Stats,
    val sectionIndex: Int,
) : we.f_2<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composerObj: Any?, changedObj: Any?): Any? {
        // Negative indices and any index above 2 fall through to the else branch, so an
        // out-of-range index shows the overview cards rather than failing.
        when (sectionIndex) {
            0 -> {
                val composer = composerObj as z0.f0_2
                val changed = changedObj as Int
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    StatsScreenKt.ActivityChart(stats.dailyActivity, composer, 0)
                    val spacing = w.i_2.g(16f)
                    // The legend row starts from the empty modifier p1.n_2.a and passes 10f as the
                    // second value of w.c_2.D. Its children are spaced by the 16f arrangement
                    // built just above.
                    val legendModifier = w.c_2.D(p1.n_2.a, 0.0f, 10f, 0.0f, 0.0f, 13)
                    val policy = w.z1_2.a(spacing, p1.b_2.w, composer, 6)
                    val key = z0.p_2.t(composer)
                    val locals = composer.currentCompositionLocalMap
                    val materialized = p1.a_2.c(legendModifier, composer)
                    val constructor = p2.g_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode<Any?>(constructor)
                    } else {
                        composer.useNode()
                    }
                    z0.p_2.H(policy, p2.g_2.f, composer)
                    z0.p_2.H(locals, p2.g_2.e, composer)
                    z0.p_2.H(key, p2.g_2.g, composer)
                    z0.p_2.D(composer, p2.g_2.h)
                    z0.p_2.H(materialized, p2.g_2.d, composer)
                    // Both legend entries pass the same 54 and differ only in their series and
                    // label ("Vues" for views, "Contacts" for contacts).
                    StatsScreenKt.LegendItem(54, StatsScreenKt.viewsSeries, "Vues", composer)
                    StatsScreenKt.LegendItem(54, StatsScreenKt.contactsSeries, "Contacts", composer)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val composer = composerObj as z0.f0_2
                val changed = changedObj as Int
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    // Hour with the most contacts among the first 24 entries
                    val iterator = je.m_2.F0(stats.contactsByHour, 24).iterator()
                    var peakHour = -1
                    var hour = 0
                    var peakCount = 0
                    while (iterator.hasNext()) {
                        val value = iterator.next()
                        val nextHour = hour + 1
                        if (hour < 0) {
                            g8.a_2.X()
                            throw NullPointerException()
                        }
                        val count = (value as Number).toInt()
                        // The comparison is strict, so a tie keeps the earlier hour. Because
                        // peakCount starts at 0, hours with a count of zero never become the peak.
                        if (count > peakCount) {
                            peakHour = hour
                            peakCount = count
                        }
                        hour = nextHour
                    }
                    // An empty list or one whose counts are all zero or less leaves peakHour at
                    // -1, which becomes a null peak and no hint.
                    val peak: Int? = if (peakHour < 0) null else peakHour
                    val hint = if (peak != null) {
                        ue.a_2.f(peak, "Vos clients vous contactent surtout vers ", "\u202fh")
                    } else {
                        null
                    }
                    // The empty group and the chip group use different keys, -456307795 and
                    // -456307794, so the composer keeps the no-hint and with-hint layouts apart as
                    // the peak appears or disappears.
                    if (hint == null) {
                        composer.startReplaceGroup(-456307795)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-456307794)
                        val center = p1.b_2.x
                        val modifier = p1.n_2.a
                        val horizontalPadding = 12f
                        // horizontalPadding (12f) appears three times: as the last padding value
                        // passed to w.c_2.D, as the e0.e_2.b argument, and as the first w.c_2.A
                        // value. Changing it changes all three.
                        val chipModifier = q.o_2.f(
                            t1.g_2.b(
                                w.c_2.D(modifier, 0.0f, 0.0f, 0.0f, horizontalPadding, 7),
                                e0.e_2.b(horizontalPadding),
                            ),
                            AppColors.accentContainer,
                            w1.a0_2.b,
                        )
                        val verticalPadding = 8f
                        // verticalPadding (8f) is reused below as the spacer between the icon and
                        // the hint text.
                        val cardModifier = w.c_2.A(chipModifier, horizontalPadding, verticalPadding)
                        val policy = w.z1_2.a(w.i_2.a, center, composer, 48)
                        val key = z0.p_2.t(composer)
                        val locals = composer.currentCompositionLocalMap
                        val materialized = p1.a_2.c(cardModifier, composer)
                        val constructor = p2.g_2.b
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode<Any?>(constructor)
                        } else {
                            composer.useNode()
                        }
                        z0.p_2.H(policy, p2.g_2.f, composer)
                        z0.p_2.H(locals, p2.g_2.e, composer)
                        z0.p_2.H(key, p2.g_2.g, composer)
                        z0.p_2.D(composer, p2.g_2.h)
                        z0.p_2.H(materialized, p2.g_2.d, composer)
                        val icon = u0.e_2.p()
                        val hintColor = AppColors.accent
                        w0.g3_2.b(icon, null, w.e2_2.m(modifier, 16f), hintColor, composer, 3504, 0)
                        w.c_2.g(w.e2_2.q(modifier, verticalPadding), composer)
                        w0.n8_2.b(
                            hint,
                            null,
                            hintColor,
                            kg.u_2.p(13.5),
                            e3.k_2.e,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            1597824, 0, 262058
                        )
                        composer.endNode()
                        composer.endReplaceGroup()
                    }
                    // The hourly chart is drawn after the replace group in both cases, with or
                    // without a hint, and it receives the whole contactsByHour list rather than
                    // only its first 24 entries.
                    StatsScreenKt.HourlyChart(stats.contactsByHour, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val composer = composerObj as z0.f0_2
                val changed = changedObj as Int
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    // Section 2 is a single call; the skip check around it still has to pair with
                    // skipToGroupEnd like the other branches.
                    StatsScreenKt.BreakdownList(stats.breakdown, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = composerObj as z0.f0_2
                val changed = changedObj as Int
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    StatsScreenKt.OverviewCards(stats.overview, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return ie.a0_2.a
    }
}
