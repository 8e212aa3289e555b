/*
 * Maps an integer kind, fixed at construction, to one of twenty-seven behaviours that invoke runs.
 * For kinds 0 through 25, p1 is cast to z0.f0_2 and p2 to Int. The Int's low bit, and whether its
 * low two bits differ from 2, go to c.S. When c.S returns true the branch makes its single call
 * and passes c as a trailing argument; otherwise it calls c.V(), and either way Unit is returned.
 * Kind 26 takes an Int and a FeedItem instead and returns a value built from "flux-" and the
 * item's profile id. Any other kind throws IllegalArgumentException, so callers must construct
 * with a kind in 0..26, and the two-argument constructor discards its first argument.
 */
package app.ui2

import app.ranking.FeedItem
import app.ui.AppColors
import app.theme.AppTypography
import app.ui.AppColors as ScreenColors
import app.ui.AppColors as SectionTitle
import z0.*
import q.*

// Composable content blocks, selected by [kind].
class ActionDispatcher(val kind: Int) : (Any?, Any?) -> Any {

    // The first argument is ignored.
    constructor(unused: Int, kind: Int) : this(kind)

    // Both parameters are untyped, and each branch casts them itself, so an argument of the wrong
    // type fails with a cast exception inside the chosen branch rather than where the dispatcher
    // is created.
    override fun invoke(p1: Any?, p2: Any?): Any {
        // Kotlin's Unit singleton, returned by every branch from 0 to 25; kind 26 returns its own
        // value and the default branch throws.
        val u = kotlin.Unit
        // Every branch ends in return or throw, so control never falls through past this when, and
        // no code after it would run.
        when (kind) {
            0 -> {
                val c = p1 as z0.f0_2
                val b = p2 as Int
                // The test uses only the two low bits of b. For b = 2, b and 1 is 0 and (2 and 3)
                // != 2 is false. For b = 3 the pair is 1 and true. For b = 6 the low bits are
                // again 2, giving 0 and false. For b = 0 the pair is 0 and true. This same test
                // opens every branch up to 25.
                if (c.S(b and 1, (b and 3) != 2)) {
                    // Kinds 0, 2, 6, 9, 11, 13, 14, 21 and 22 make this identical call and differ
                    // only in the leading string. Every other slot is null, 0L, 0 or false,
                    // followed by c and the constants 6, 0 and 262142.
                    w0.n8_2.b(
                        "Choisir une nouvelle photo",
                        null,
                        0L,
                        0L,
                        null,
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
                        c,
                        6,
                        0,
                        262142
                    )
                } else {
                    // Reached whenever c.S returns false, so no w0 call is made on that
                    // invocation. Every branch through 25 closes with this same fallback before
                    // returning Unit.
                    c.V()
                }
                return u
            }
            1 -> {
                val c = p1 as z0.f0_2
                val b = p2 as Int
                if (c.S(b and 1, (b and 3) != 2)) {
                    // Icon-only branches (1, 3, 7, 8, 10 and 12) share this shape: an icon value
                    // first, null in the second and third slots, 0L in the fourth, then c and the
                    // constants 48 and 12.
                    w0.g3_2.b(u0.l_2.h(), null, null, 0L, c, 48, 12)
                } else {
                    c.V()
                }
                return u
            }
            2 -> {
                val c = p1 as z0.f0_2
                val b = p2 as Int
                if (c.S(b and 1, (b and 3) != 2)) {
                    w0.n8_2.b(
                        "Revenir à ma photo Google",
                        null,
                        0L,
                        0L,
                        null,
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
                        c,
                        6,
                        0,
                        262142
                    )
                } else {
                    c.V()
                }
                return u
            }
            3 -> {
                val c = p1 as z0.f0_2
                val b = p2 as Int
                if (c.S(b and 1, (b and 3) != 2)) {
                    // Same call shape as kind 1; only the first argument changes, and here it
                    // comes from o9.b_2.q().
                    w0.g3_2.b(o9.b_2.q(), null, null, 0L, c, 48, 12)
                } else {
                    c.V()
                }
                return u
            }
            4 -> {
                val c = p1 as z0.f0_2
                val b = p2 as Int
                if (c.S(b and 1, (b and 3) != 2)) {
                    // Kinds 4, 5, 23, 24 and 25 pass a label string in the second slot and a tint
                    // in the fourth, followed by c and the constants 3120 and 4. Kind 23 pairs
                    // this same icon and "Retour" label with AppColors.iconTint instead of
                    // w1.r_2.c.
                    w0.g3_2.b(ac.b0_2.y(), "Retour", null, w1.r_2.c, c, 3120, 4)
                } else {
                    c.V()
                }
                return u
            }
            5 -> {
                val c = p1 as z0.f0_2
                val b = p2 as Int
                if (c.S(b and 1, (b and 3) != 2)) {
                    // AppColors.iconTint here is the same value that kinds 23 and 24 reach through
                    // the ScreenColors and SectionTitle import aliases, because both aliases name
                    // AppColors.
                    w0.g3_2.b(u0.b_2.e(), "Options", null, AppColors.iconTint, c, 3120, 4)
                } else {
                    c.V()
                }
                return u
            }
            6 -> {
                val c = p1 as z0.f0_2
                val b = p2 as Int
                if (c.S(b and 1, (b and 3) != 2)) {
                    w0.n8_2.b(
                        "Masquer cette notification",
                        null,
                        0L,
                        0L,
                        null,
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
                        c,
                        6,
                        0,
                        262142
                    )
                } else {
                    c.V()
                }
                return u
            }
            7 -> {
                val c = p1 as z0.f0_2
                val b = p2 as Int
                if (c.S(b and 1, (b and 3) != 2)) {
                    w0.g3_2.b(u0.e_2.s(), null, null, 0L, c, 48, 12)
                } else {
                    c.V()
                }
                return u
            }
            8 -> {
                val c = p1 as z0.f0_2
                val b = p2 as Int
                if (c.S(b and 1, (b and 3) != 2)) {
                    // The icon is built once and cached.
                    var i = u0.g_2.c
                    // u0.g_2.c is a shared field that this code reads before building anything.
                    // The builder below runs only while the field is still null; once it is set,
                    // later runs of kind 8 from any ActionDispatcher reuse the stored value.
                    if (i == null) {
                        // l is passed as the first argument to c2.f_2 and is not used again.
                        val l = "Outlined.HeartBroken"
                        // This b shadows the Int b read by the condition above. From here to the
                        // end of the block, b means the c2.f_2 instance, which later receives the
                        // path and produces the cached value through build().
                        val b = c2.f_2(l, 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = c2.i0_2.a
                        // fill wraps w1.r_2.b through w1.r0 and is handed to c2.f_2.a together
                        // with the finished path data.
                        val fill = w1.r0(w1.r_2.b)
                        // The calls on g form three sections, each ended by g.b(). The first
                        // starts from q.n_2.a(16.5f, 3.0f), and the second and third open with g.j
                        // calls at (10.24f, 16.73f) and (15.13f, 15.53f).
                        val g = q.n_2.a(16.5f, 3.0f)
                        g.d(-0.96f, 0.0f, -1.9f, 0.25f, -2.73f, 0.69f)
                        g.h(12.0f, 9.0f)
                        g.g(3.0f)
                        g.i(-3.0f, 10.0f)
                        g.i(1.0f, -9.0f)
                        g.g(-3.0f)
                        g.i(1.54f, -5.39f)
                        g.c(10.47f, 3.61f, 9.01f, 3.0f, 7.5f, 3.0f)
                        g.c(4.42f, 3.0f, 2.0f, 5.42f, 2.0f, 8.5f)
                        g.d(0.0f, 4.13f, 4.16f, 7.18f, 10.0f, 12.5f)
                        g.d(5.47f, -4.94f, 10.0f, -8.26f, 10.0f, -12.5f)
                        g.c(22.0f, 5.42f, 19.58f, 3.0f, 16.5f, 3.0f)
                        // Ends the first of the three sections; the next section opens with g.j on
                        // the following line.
                        g.b()
                        g.j(10.24f, 16.73f)
                        g.c(6.45f, 13.34f, 4.0f, 11.0f, 4.0f, 8.5f)
                        g.c(4.0f, 6.54f, 5.54f, 5.0f, 7.5f, 5.0f)
                        g.d(0.59f, 0.0f, 1.19f, 0.15f, 1.73f, 0.42f)
                        g.h(7.35f, 12.0f)
                        g.g(3.42f)
                        g.h(10.24f, 16.73f)
                        g.b()
                        g.j(15.13f, 15.53f)
                        g.h(17.69f, 7.0f)
                        g.g(-2.91f)
                        g.i(0.61f, -1.82f)
                        g.c(15.75f, 5.06f, 16.13f, 5.0f, 16.5f, 5.0f)
                        g.c(18.46f, 5.0f, 20.0f, 6.54f, 20.0f, 8.5f)
                        g.c(20.0f, 10.71f, 17.98f, 12.93f, 15.13f, 15.53f)
                        g.b()
                        // This runs once, after all three sections are recorded on g, so g.b
                        // carries every section to builder b along with fill before build() is
                        // called.
                        c2.f_2.a(b, g.b, 0, fill)
                        // build() is reached only on the pass that finds the cache empty, and its
                        // result becomes both the local i and the shared value.
                        val k = b.build()
                        i = k
                        // Storing the value here is what makes the null check above skip the whole
                        // construction on later calls.
                        u0.g_2.c = i
                    }
                    // Uses the same call shape as the other icon-only kinds, with the cached or
                    // freshly built value as the first argument.
                    w0.g3_2.b(i, null, null, 0L, c, 48, 12)
                } else {
                    c.V()
                }
                return u
            }
            9 -> {
                val c = p1 as z0.f0_2
                val b = p2 as Int
                if (c.S(b and 1, (b and 3) != 2)) {
                    w0.n8_2.b(
                        "Ouvrir",
                        null,
                        0L,
                        0L,
                        null,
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
                        c,
                        6,
                        0,
                        262142
                    )
                } else {
                    c.V()
                }
                return u
            }
            10 -> {
                val c = p1 as z0.f0_2
                val b = p2 as Int
                if (c.S(b and 1, (b and 3) != 2)) {
                    // u0.l_2.g() here, like u0.l_2.h() in kind 1, is called again on every run of
                    // its branch. Within this code, only kind 8 keeps its own cached value.
                    w0.g3_2.b(u0.l_2.g(), null, null, 0L, c, 48, 12)
                } else {
                    c.V()
                }
                return u
            }
            11 -> {
                val c = p1 as z0.f0_2
                val b = p2 as Int
                if (c.S(b and 1, (b and 3) != 2)) {
                    w0.n8_2.b(
                        "Comptable, chauffeur, infirmier…",
                        null,
                        0L,
                        0L,
                        null,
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
                        c,
                        6,
                        0,
                        262142
                    )
                } else {
                    c.V()
                }
                return u
            }
            12 -> {
                val c = p1 as z0.f0_2
                val b = p2 as Int
                if (c.S(b and 1, (b and 3) != 2)) {
                    w0.g3_2.b(u0.h_2.j(), null, null, 0L, c, 48, 12)
                } else {
                    c.V()
                }
                return u
            }
            13 -> {
                val c = p1 as z0.f0_2
                val b = p2 as Int
                if (c.S(b and 1, (b and 3) != 2)) {
                    w0.n8_2.b(
                        "Signaler cette annonce ?",
                        null,
                        0L,
                        0L,
                        null,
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
                        c,
                        6,
                        0,
                        262142
                    )
                } else {
                    c.V()
                }
                return u
            }
            14 -> {
                val c = p1 as z0.f0_2
                val b = p2 as Int
                if (c.S(b and 1, (b and 3) != 2)) {
                    // Same call shape as kind 13, which shows the question that this longer
                    // sentence follows. Nothing in this branch shortens or splits the string.
                    w0.n8_2.b(
                        "Arnaque, demande d'argent, contenu choquant ou faux : l'équipe la vérifiera. Après plusieurs signalements, elle est masquée.",
                        null,
                        0L,
                        0L,
                        null,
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
                        c,
                        6,
                        0,
                        262142
                    )
                } else {
                    c.V()
                }
                return u
            }
            15 -> {
                val c = p1 as z0.f0_2
                val b = p2 as Int
                if (c.S(b and 1, (b and 3) != 2)) {
                    // Kinds 15 and 16 are identical. Both call w0.s_2.a.a with null or zero
                    // everywhere except c and 196608, so either kind gives the same call.
                    w0.s_2.a.a(null, 0.0f, 0.0f, null, 0L, c, 196608)
                } else {
                    c.V()
                }
                return u
            }
            16 -> {
                val c = p1 as z0.f0_2
                val b = p2 as Int
                if (c.S(b and 1, (b and 3) != 2)) {
                    w0.s_2.a.a(null, 0.0f, 0.0f, null, 0L, c, 196608)
                } else {
                    c.V()
                }
                return u
            }
            17 -> {
                val c = p1 as z0.f0_2
                val b = p2 as Int
                if (c.S(b and 1, (b and 3) != 2)) {
                    val l = AppTypography.typography
                    // The values from kg.u_2.q(14) and kg.u_2.q(20) are recomputed on each run and
                    // passed in the fourth and tenth slots, with e3.q_2.a sixth and 24582, 48 and
                    // 259950 at the end. Kind 19 repeats this exact shape with a different
                    // sentence.
                    val lineHeight = kg.u_2.q(14)
                    val lineHeight2 = kg.u_2.q(20)
                    w0.n8_2.b(
                        "Pour protéger votre compte, reconnectez-vous avant de déconnecter les autres appareils.",
                        null,
                        0L,
                        lineHeight,
                        null,
                        e3.q_2.a,
                        0L,
                        null,
                        null,
                        lineHeight2,
                        0,
                        false,
                        0,
                        0,
                        null,
                        c,
                        24582,
                        48,
                        259950
                    )
                } else {
                    c.V()
                }
                return u
            }
            18 -> {
                val c = p1 as z0.f0_2
                val b = p2 as Int
                if (c.S(b and 1, (b and 3) != 2)) {
                    val l = AppTypography.typography
                    // Kinds 18 and 20 share this shape: e3.k_2.f and e3.q_2.a in the fifth and
                    // sixth slots, and 1572870, 0 and 261950 at the end. Only the leading string
                    // differs.
                    w0.n8_2.b(
                        "Déconnecter les autres appareils ?",
                        null,
                        0L,
                        0L,
                        e3.k_2.f,
                        e3.q_2.a,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        c,
                        1572870,
                        0,
                        261950
                    )
                } else {
                    c.V()
                }
                return u
            }
            19 -> {
                val c = p1 as z0.f0_2
                val b = p2 as Int
                if (c.S(b and 1, (b and 3) != 2)) {
                    val l = AppTypography.typography
                    val lineHeight = kg.u_2.q(14)
                    val lineHeight2 = kg.u_2.q(20)
                    w0.n8_2.b(
                        "Votre compte sera fermé sur tous les autres téléphones. Ce téléphone reste connecté.",
                        null,
                        0L,
                        lineHeight,
                        null,
                        e3.q_2.a,
                        0L,
                        null,
                        null,
                        lineHeight2,
                        0,
                        false,
                        0,
                        0,
                        null,
                        c,
                        24582,
                        48,
                        259950
                    )
                } else {
                    c.V()
                }
                return u
            }
            20 -> {
                val c = p1 as z0.f0_2
                val b = p2 as Int
                if (c.S(b and 1, (b and 3) != 2)) {
                    val l = AppTypography.typography
                    w0.n8_2.b(
                        "Confirmez que c'est bien vous",
                        null,
                        0L,
                        0L,
                        e3.k_2.f,
                        e3.q_2.a,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        c,
                        1572870,
                        0,
                        261950
                    )
                } else {
                    c.V()
                }
                return u
            }
            21 -> {
                val c = p1 as z0.f0_2
                val b = p2 as Int
                if (c.S(b and 1, (b and 3) != 2)) {
                    w0.n8_2.b(
                        "Clôturer cette annonce ?",
                        null,
                        0L,
                        0L,
                        null,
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
                        c,
                        6,
                        0,
                        262142
                    )
                } else {
                    c.V()
                }
                return u
            }
            22 -> {
                val c = p1 as z0.f0_2
                val b = p2 as Int
                if (c.S(b and 1, (b and 3) != 2)) {
                    w0.n8_2.b(
                        "Elle ne sera plus visible. Vous pourrez en publier une nouvelle.",
                        null,
                        0L,
                        0L,
                        null,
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
                        c,
                        6,
                        0,
                        262142
                    )
                } else {
                    c.V()
                }
                return u
            }
            23 -> {
                val c = p1 as z0.f0_2
                val b = p2 as Int
                if (c.S(b and 1, (b and 3) != 2)) {
                    // Same icon and label as kind 4. Only the tint differs, and here it is the
                    // AppColors value reached through the ScreenColors alias.
                    w0.g3_2.b(ac.b0_2.y(), "Retour", null, ScreenColors.iconTint, c, 3120, 4)
                } else {
                    c.V()
                }
                return u
            }
            24 -> {
                val c = p1 as z0.f0_2
                val b = p2 as Int
                if (c.S(b and 1, (b and 3) != 2)) {
                    // The only "Retour" branch whose icon comes from je.z_2.l(); kinds 4 and 23
                    // use ac.b0_2.y() with the same label.
                    w0.g3_2.b(je.z_2.l(), "Retour", null, SectionTitle.iconTint, c, 3120, 4)
                } else {
                    c.V()
                }
                return u
            }
            25 -> {
                val c = p1 as z0.f0_2
                val b = p2 as Int
                if (c.S(b and 1, (b and 3) != 2)) {
                    // The last label-and-tint branch. It uses the w1.r_2.c tint, as kind 4 does,
                    // rather than AppColors.iconTint.
                    w0.g3_2.b(u0.k_2.g(), "Actualiser", null, w1.r_2.c, c, 3120, 4)
                } else {
                    c.V()
                }
                return u
            }
            26 -> {
                val i = p1 as Int
                // p2 must be a FeedItem, and only its profile's id is read.
                val item = p2 as FeedItem
                // The only branch that returns something other than Unit: whatever q.n_2.g
                // produces from the "flux-" prefix and the item's profile id. Neither c.S nor c.V
                // is involved here.
                return q.n_2.g("flux-", item.profile.id)
            }
            else -> throw IllegalArgumentException("ActionDispatcher: no case $kind")
        }
    }
}
