/*
 * Draws one of ten numbered screen sections, or a fallback, as a three-argument callback, picking
 * the section by the index fixed at construction. Each call reads the shared state holder and
 * casts its value to the type that section expects: ad rules, broadcast history, admin tabs,
 * health picks, discover count, jobs, payments, a Boolean or a String. A renderer must therefore
 * be built with an index that matches what its state holds, or the cast fails. Every branch except
 * 2 casts the second argument to z0.f0_2 and the third to Int, and draws only when the check on
 * that Int passes; otherwise it calls V(). Branch 2 alone reads the first argument, as a list.
 */
package app.ui2

import java.util.Locale
import kotlin.jvm.functions.Function3
import app.profile.AdminUiState
import app.profile.DiscoverUiState
import app.profile.PaymentsUiState
import app.profile.SanteUi
import org.json.JSONObject
import app.ui.AppColors
import app.ui.ComposeContentLambda
import app.ui.ComposeStatusUi
import z0.*
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AutoAwesome
import f3.a
import n.a
import w.a

/**
 * The index selects the branch on every call and never changes. The state is only read here, apart
 * from the actions handed out in branches 4 and 6.
 */
class ScreenSectionRenderer(
    val state: androidx.compose.runtime.MutableState<Any?>,
    val index: Int,
) : Function3<Any?, Any?, Any?, Any> {

    /**
     * The result is always Unit. All output happens as side effects of the calls made on the
     * second argument.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any {
        // This sentinel is compared by identity with the value returned by composer.P() in
        // branches 4 and 6 to decide whether a click action still has to be created.
        val empty = z0.j_2.a
        val modifier = p1.n_2.a
        when (index) {
            0 -> {
                val composer = o1 as z0.f0_2
                val changed = o2 as Int
                // The check takes bit 0 of changed and a test of bits 0 and 4. For example,
                // changed = 16 gives (16 and 0x11) = 16, so the second argument is false; changed
                // = 0x13 gives 0x11, which is not 16, so it is true.
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // The label switches on the saving flag of the AdRulesUi in state.
                    w0.n8_2.b(
                        if ((state.value as AdRulesUi).saving) "Enregistrement\u2026" else "Enregistrer les r\u00e8gles",
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.V()
                }
            }
            1 -> {
                val composer = o1 as z0.f0_2
                val changed = o2 as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    w0.n8_2.b(
                        "Derniers messages", null, AppColors.PrimaryColor, 0L, e3.k_2.f, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 1573254, 0, 262074
                    )
                    // Each history element is cast to JSONObject, so any other element type throws
                    // here. Each message gets its own f0 … p(true) pair of calls, keeping them
                    // balanced per iteration.
                    for (item in (state.value as BroadcastUi).history) {
                        val json = item as JSONObject
                        // One column node per message
                        val columnModifier = w.c_2.B(w.e2_2.d(modifier, 1.0F), 0.0F, 6f, 1)
                        val measurePolicy = w.u_2.a(w.i_2.c, p1.b_2.z, composer, 0)
                        val keyHash = composer.T.hashCode()
                        val localMap = composer.l()
                        val materialized = p1.a_2.c(columnModifier, composer)
                        val factory = p2.g_2.b
                        composer.f0()
                        // composer.k(factory) runs only when composer.S is true; otherwise p0() is
                        // called. The same choice is repeated for both nodes in branch 4.
                        if (composer.S) {
                            composer.k(factory)
                        } else {
                            composer.p0()
                        }
                        // These five calls run in the same order as the column setup in branch 4,
                        // each pairing a value captured above with one of the p2.g_2 fields.
                        z0.p_2.H(measurePolicy, p2.g_2.f, composer)
                        z0.p_2.H(localMap, p2.g_2.e, composer)
                        z0.p_2.H(keyHash, p2.g_2.g, composer)
                        z0.p_2.D(composer, p2.g_2.h)
                        z0.p_2.H(materialized, p2.g_2.d, composer)
                        val title = json.optString("title")
                        w0.n8_2.b(
                            title, null, AppColors.PrimaryColor, 0L, e3.k_2.e, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, composer, 1573248, 0, 262074
                        )
                        val body = json.optString("body")
                        val bodySize = kg.u_2.q(13)
                        w0.n8_2.b(
                            body, null, AppColors.SecondaryColor, bodySize, null, null, 0L, null, null, 0L, 0, false,
                            2, 0, null, composer, 24960, 24576, 245738
                        )
                        val target = json.optJSONObject("target")
                        var categoryName: String? = null
                        // When target is absent, or its city is blank, the city falls back to
                        // "Tout le Congo", so the meta line always starts with a place.
                        var city: String? = if (target != null) target.optString("city") else null
                        if (city == null || city.isBlank()) {
                            city = "Tout le Congo"
                        }
                        var district: String? = target?.optString("district")
                        // A blank district is turned into null so that filterNotNull below drops
                        // it instead of leaving an empty segment.
                        if (district == null || district.isBlank()) {
                            district = null
                        }
                        val audience = target?.optString("audience")
                        // The audience code is matched against the first element of each pair in
                        // audienceOptions, and the second element becomes the label. With no
                        // match, or no target, the label is null and is skipped.
                        val pair = CategoryRegistry.audienceOptions.firstOrNull { (it as Pair<*, *>).first == audience } as Pair<*, *>?
                        val audienceLabel = pair?.second as String?
                        if (target != null) {
                            val name = target.optString("categoryName")
                            // A category name is used only when target exists and the name is
                            // non-blank; otherwise it stays null.
                            if (name != null && !name.isBlank()) {
                                categoryName = name
                            }
                        }
                        // Only non-null parts are joined with " · ". For example, city
                        // "Pointe-Noire", no district, no audience match and category "Plomberie"
                        // give "Pointe-Noire · Plomberie".
                        val line = arrayOf(city, district, audienceLabel, categoryName).filterNotNull()
                            .joinToString(" \u00b7 ")
                        // The date comes from the "at" field, which optLong reads as 0 when
                        // absent, and the reach count is appended. For example, reach 120 ends the
                        // line with "· 120 pers.".
                        val meta = CategoryRegistry.dateFormat.format(json.optLong("at")) + " \u00b7 " + line + " \u00b7 " +
                            json.optInt("reach") + " pers."
                        val metaSize = kg.u_2.p(11.5)
                        w0.n8_2.b(
                            meta, null, AppColors.ErrorColor, metaSize, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, composer, 24960, 0, 262122
                        )
                        // This p(true) pairs with the f0() at the start of this iteration. The
                        // w0.p_2.e call after it runs once per message.
                        composer.p(true)
                        w0.p_2.e(null, 0.0F, AppColors.OnSecondaryColor, composer, 384, 3)
                    }
                } else {
                    composer.V()
                }
            }
            2 -> {
                val list = o as List<*>
                val composer = o1 as z0.f0_2
                val tabs = (state.value as AdminUiState)
                // This finds the current tab's position among the visible tabs. If the tab is not
                // visible, indexOf returns -1, which is clamped to 0 so the first item is used.
                var indexOf = tabs.visibleTabs().indexOf(tabs.tab)
                if (indexOf < 0) {
                    indexOf = 0
                }
                // The list from the first argument may be shorter than the tab list. When the
                // position is out of range nothing is drawn, but b0 still runs with a different
                // key. Both paths end in the single p(false) below.
                if (indexOf < list.size) {
                    composer.b0(1747123060)
                    val item = list[indexOf] as w0.y7_2
                    w0.a8_2.a.a(p1.l_2(k0.l_2(item, 3)), 0.0F, AppColors.AccentColor, composer, 384, 2)
                } else {
                    composer.b0(-1678917580)
                }
                composer.p(false)
            }
            3 -> {
                val composer = o1 as z0.f0_2
                val changed = o2 as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // The subtitle counts the entries in SanteUi.picks. For example, 12 picks give
                    // "12 lieux de santé dans l'annuaire".
                    showTitleBlock(
                        "Trouver un soin pr\u00e8s de vous",
                        "${(state.value as SanteUi).picks.size} lieux de sant\u00e9 dans l'annuaire",
                        composer, 6
                    )
                } else {
                    composer.V()
                }
            }
            4 -> {
                val composer = o1 as z0.f0_2
                val changed = o2 as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // The 16f is used both as the horizontal padding and as the argument to
                    // e0.e_2.b.
                    val horizontal = 16f
                    val padded = q.o_2.f(
                        t1.g_2.b(
                            w.e2_2.d(w.c_2.B(modifier, horizontal, 0.0F, 2), 1.0F),
                            e0.e_2.b(horizontal)
                        ),
                        w1.r_2.c, w1.a0_2.b
                    )
                    // Click handler is remembered across recompositions
                    var toggle = composer.P()
                    // The StateSetterAction is created only when P() returns the sentinel, and is
                    // then stored with m0. Later calls reuse the stored object rather than
                    // building a new one each time.
                    if (toggle === empty) {
                        toggle = StateSetterAction(state, 25)
                        composer.m0(toggle)
                    }
                    // The stored value comes back as Any?, so it is cast to a no-argument function
                    // before being passed on as the click action.
                    val inner = n.g0_2.a(w.c_2.z(q.o_2.l(padded, false, null, null, toggle as () -> Unit, 15), 14f))
                    // Outer column node
                    val columnPolicy = w.u_2.a(w.i_2.c, p1.b_2.z, composer, 0)
                    val columnKeyHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnModifier = p1.a_2.c(inner, composer)
                    val factory = p2.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    val setMeasurePolicy = p2.g_2.f
                    z0.p_2.H(columnPolicy, setMeasurePolicy, composer)
                    val setLocals = p2.g_2.e
                    z0.p_2.H(columnLocals, setLocals, composer)
                    val setKeyHash = p2.g_2.g
                    z0.p_2.H(columnKeyHash, setKeyHash, composer)
                    val setKeyHashEnd = p2.g_2.h
                    z0.p_2.D(composer, setKeyHashEnd)
                    val setModifier = p2.g_2.d
                    z0.p_2.H(columnModifier, setModifier, composer)
                    // Header row node
                    val rowPolicy = w.z1_2.a(w.i_2.a, p1.b_2.x, composer, 48)
                    val rowKeyHash = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val rowModifier = p1.a_2.c(modifier, composer)
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    z0.p_2.H(rowPolicy, setMeasurePolicy, composer)
                    z0.p_2.H(rowLocals, setLocals, composer)
                    // Here the key hash goes through a single q.n_2.r call that receives both
                    // setKeyHash and setKeyHashEnd, in place of the separate H and D calls used
                    // for the column.
                    q.n_2.r(rowKeyHash, composer, setKeyHash, composer, setKeyHashEnd)
                    z0.p_2.H(rowModifier, setModifier, composer)
                    w0.g3_2.b(Icons.Outlined.AutoAwesome, null, w.e2_2.m(modifier, 18f), AppColors.AccentColor, composer, 3504, 0)
                    // Layout weight must be positive
                    if (!(1.0F > 0.0)) {
                        x.a_2.a("invalid weight; must be greater than zero")
                    }
                    w0.n8_2.b(
                        "  Comment ce classement est calcul\u00e9", w.j1_2(1.0F, true), AppColors.PrimaryColor,
                        kg.u_2.q(14), e3.k_2.f, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        1597830, 0, 262056
                    )
                    // In this branch the state holds a Boolean. It chooses between u0.g_2.d() and
                    // u0.h_2.e() for the trailing icon, and also decides below whether the bullet
                    // text is shown.
                    w0.g3_2.b(
                        if (state.value as Boolean) u0.g_2.d() else u0.h_2.e(),
                        null, null, AppColors.ErrorColor, composer, 3120, 4
                    )
                    composer.p(true)
                    // When the flag is true the bullet list is drawn; otherwise b0 runs with
                    // another key and nothing is drawn. Both paths are followed by p(false).
                    if (state.value as Boolean) {
                        composer.b0(491620222)
                        w0.n8_2.b(
                            "\u2022 Ouvert ou de garde maintenant d'abord : un lieu ferm\u00e9 perd presque toute sa note.\n\u2022 Distance par la route (\u2248 1,35 \u00d7 \u00e0 vol d'oiseau), compar\u00e9e \u00e0 la distance habituelle dans votre ville.\n\u2022 La nuit, urgences, h\u00f4pitaux et pharmacies passent devant les sp\u00e9cialistes.\n\u2022 Avis pond\u00e9r\u00e9s : une seule note de 5 ne bat pas 40 avis \u00e0 4,6.\n\u2022 Fiches v\u00e9rifi\u00e9es, compl\u00e8tes et r\u00e9ellement contact\u00e9es favoris\u00e9es ; pas trop de lieux du m\u00eame type d'affil\u00e9e.\n\u2022 Un lieu sponsoris\u00e9 re\u00e7oit un petit coup de pouce, jamais assez pour passer un lieu ferm\u00e9 devant un lieu ouvert.",
                            w.c_2.D(modifier, 0.0F, 10f, 0.0F, 0.0F, 13), AppColors.SecondaryColor, kg.u_2.q(13),
                            null, null, 0L, null, null, kg.u_2.q(19), 0, false, 0, 0, null, composer, 25008, 48,
                            260072
                        )
                    } else {
                        composer.b0(478751812)
                    }
                    composer.p(false)
                    composer.p(true)
                } else {
                    composer.V()
                }
            }
            5 -> {
                val composer = o1 as z0.f0_2
                val changed = o2 as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // The subtitle prefixes the phrase with DiscoverUiState.count through
                    // f3.o_2.i.
                    ComposeStatusUi.SectionHeader(
                        6, 26, "D\u00e9couvrir l'annuaire",
                        f3.o_2.i(
                            (state.value as DiscoverUiState).count,
                            " professionnels \u00b7 un peu de tout, et les nouveaux"
                        ),
                        null, composer
                    )
                } else {
                    composer.V()
                }
            }
            6 -> {
                val composer = o1 as z0.f0_2
                val changed = o2 as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // This uses the same create-once caching as branch 4, here with
                    // StateSetter(state, 0). The content passed alongside it is a
                    // ComposeContentLambda over the same state.
                    var onClick = composer.P()
                    if (onClick === empty) {
                        onClick = StateSetter(state, 0)
                        composer.m0(onClick)
                    }
                    w0.p_2.f(
                        onClick as () -> Unit, null, false, null, null,
                        j1.l_2.d(-1586733033, ComposeContentLambda(state, 10), composer),
                        composer, 1572870, 62
                    )
                } else {
                    composer.V()
                }
            }
            7 -> {
                val composer = o1 as z0.f0_2
                val changed = o2 as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    HintText(
                        if ((state.value as JobsUi).withMyCategories().isEmpty() &&
                            (state.value as JobsUi).filteredPros().isEmpty() &&
                            (state.value as JobsUi).filteredPosts().isEmpty()
                        ) "TOUTES LES OFFRES" else "AUTRES OFFRES",
                        composer, 0
                    )
                } else {
                    composer.V()
                }
            }
            8 -> {
                val composer = o1 as z0.f0_2
                val changed = o2 as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    HintText(
                        (state.value as JobsUi).visibleCount().toString() + " R\u00c9SULTAT" +
                            (if ((state.value as JobsUi).visibleCount() > 1) "S" else ""),
                        composer, 0
                    )
                } else {
                    composer.V()
                }
            }
            9 -> {
                val composer = o1 as z0.f0_2
                val changed = o2 as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val text: String
                    // An empty payment list yields a message that no payment exists at all.
                    // Otherwise the message names the selected month, formatted by formatMonth and
                    // lowercased with Locale.ROOT.
                    if ((state.value as PaymentsUiState).all.isEmpty()) {
                        text = "Vous n\u2019avez encore effectu\u00e9 aucun paiement."
                    } else {
                        val month = formatMonth((state.value as PaymentsUiState).month).lowercase(Locale.ROOT)
                        text = "Aucun paiement en " + month + "."
                    }
                    w0.n8_2.b(
                        text,
                        w.c_2.B(w.e2_2.d(modifier, 1.0F), 0.0F, 28f, 1),
                        AppColors.textSecondary,
                        kg.u_2.q(14),
                        null, e3.q_2.a, 0L, null, l3.k_2(3), 0L, 0, false, 0, 0, null, composer, 12607920, 0,
                        260968
                    )
                } else {
                    composer.V()
                }
            }
            else -> {
                // Any index outside 0..9 lands here and expects the state to hold a String, which
                // is passed to showNoResults.
                val composer = o1 as z0.f0_2
                val changed = o2 as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    showNoResults(state.value as String, composer, 0)
                } else {
                    composer.V()
                }
            }
        }
        return Unit
    }
}
