/*
 * Draws one of two profile screen sections, selected by the kind set by whichever constructor
 * built the instance. Both constructors fill the same five untyped fields, and invoke casts them
 * back to what its branch needs, so the field names fit kind 0 while kind 1 keeps five click
 * actions in them. Kind 0 shows a list of profiles as cards, or an empty-state block when
 * highlighted is set and the list is empty. Kind 1 shows a series of EspaceGroupItem rows, each
 * wired to one stored action. Both branches call S on the z0.f0_2 argument first and only call V
 * when it returns false.
 */
package app.ui2

import app.database.UserLocation as ProfileCardContext
import com.evletia.annuairepro242.data.model.Profile
import z0.*
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AutoAwesome
import w.b
import y.n

class ProfileSectionLambda : we.f_2<Any?, Any?, Any?, Any?> {

    /**
     * Set to 1 by the action constructor and 0 by the list constructor; invoke treats every value
     * other than 0 as the action branch.
     */
    val kind: Int
    val headerSlot: Function<*>
    val footerSlot: Function<*>
    /**
     * Kind 0 uses it to pick the empty-state block, and kind 1 to show the subtitle "Active" on
     * the "Mettre en avant" row.
     */
    val highlighted: Boolean
    val items: Any?
    val filter: Any?
    val favoriteIds: Any?

    constructor(
        item: we.a_2<Any?>,
        extra1: we.a_2<Any?>,
        extra2: we.a_2<Any?>,
        flag: Boolean,
        boostAction: we.a_2<Any?>,
        homeAdAction: we.a_2<Any?>,
        extraFlag: Boolean,
        extraAction: we.a_2<Any?>,
    ) {
        // Fields are filled across names: item goes to items, extra1 and extra2 to the two slots,
        // boostAction to filter and homeAdAction to favoriteIds. invoke reads them back with the
        // same mapping, so changing one side alone wires a row to the wrong action.
        kind = 1
        items = item
        headerSlot = extra1
        footerSlot = extra2
        highlighted = flag
        filter = boostAction
        favoriteIds = homeAdAction
    }

    constructor(
        flag: Boolean,
        items: List<*>,
        headerSlot: Function1<*, *>,
        footerSlot: Function1<*, *>,
        filter: ProfileCardContext,
        favoriteIds: Set<*>,
    ) {
        kind = 0
        this.highlighted = flag
        this.items = items
        this.headerSlot = headerSlot
        this.footerSlot = footerSlot
        this.filter = filter
        this.favoriteIds = favoriteIds
    }

    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {

            0 -> {
                val list = items as List<*>
                val onItemClick = headerSlot as Function1<*, *>
                val onFavoriteClick = footerSlot as Function1<*, *>
                val context = filter as ProfileCardContext
                val favorites = favoriteIds as Set<*>
                receiver as y.b_2
                val c = composerArg as z0.f0_2
                val changed = changedArg as Int
                // S gets the lowest bit of changed and whether bits 0 and 4 differ from 0b10000;
                // when it returns false, only V is called.
                if (c.S(changed and 0b0001, (changed and 0b10001) != 0b10000)) {
                    // A non-highlighted empty list still goes to ProfileSection, with no cards.
                    if (highlighted && list.isEmpty()) {
                        // Each branch calls b0 with its own constant before its content and
                        // p(false) after it; keep both calls with the branch when editing.
                        c.b0(390885820)
                        EmptyProfileSection(
                            "Actifs du jour",
                            "Ceux qui font vivre l'annuaire, à tour de rôle",
                            c,
                            54,
                        )
                        c.p(false)
                    } else {
                        c.b0(-767331292)
                        // Every element must be a Profile or the cast throws; cards keep the
                        // list's order and all share the same context and favorites set.
                        val destination = list.map { buildProfileCard(context, favorites, it as Profile) }
                        ProfileSection(
                            "Actifs du jour",
                            destination,
                            onItemClick,
                            onFavoriteClick,
                            "Ceux qui font vivre l'annuaire, à tour de rôle",
                            c,
                            24582,
                            0,
                        )
                        c.p(false)
                    }
                } else {
                    c.V()
                }
                return Unit
            }

            else -> {
                // items, headerSlot, footerSlot, filter and favoriteIds feed the "Mes
                // statistiques", "Ma carte de visite", "Mes annonces", "Mettre en avant" and "Ma
                // pub sur l'accueil" rows, in that order.
                val header = items as we.a_2<Any?>
                val footer = headerSlot as we.a_2<Any?>
                val extraFooter = footerSlot as we.a_2<Any?>
                val state = filter as we.a_2<Any?>
                val onRetry = favoriteIds as we.a_2<Any?>
                receiver as w.x_2

                val c = composerArg as z0.f0_2
                val changed = changedArg as Int
                val condition = changed and 0b0001
                val count = (changed and 0b10001) != 0b10000

                if (c.S(condition, count)) {
                    EspaceGroupItem(u0.d_2.e(), "Mes statistiques", null, null, 0L, false, header, c, 48, 60)

                    // Construit et met en cache l'icône Outlined.Badge
                    var badgeIcon = kg.u_2.i
                    // The vector is built only while kg.u_2.i is null and is then stored there, so
                    // later invocations reuse the same instance.
                    if (badgeIcon == null) {
                        val iconBuilder = c2.f_2("Outlined.Badge", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = c2.i0_2.a
                        val black = w1.r_2.b
                        val firstFill = w1.r0(black)
                        val firstLine = ArrayList<Any?>(32)
                        // The two short parts start at (14, 12) and (14, 15) with the same
                        // relative steps, so they are the same shape 3 units apart.
                        firstLine.add(c2.o_2(14.0f, 12.0f))
                        firstLine.add(c2.u_2(4.0f))
                        firstLine.add(c2.a0_2(1.5f))
                        firstLine.add(c2.u_2(-4.0f))
                        val close = c2.k_2.c
                        firstLine.add(close)
                        c2.f_2.a(iconBuilder, firstLine, 0, firstFill)
                        val secondFill = w1.r0(black)
                        val secondLine = ArrayList<Any?>(32)
                        secondLine.add(c2.o_2(14.0f, 15.0f))
                        secondLine.add(c2.u_2(4.0f))
                        secondLine.add(c2.a0_2(1.5f))
                        secondLine.add(c2.u_2(-4.0f))
                        secondLine.add(close)
                        c2.f_2.a(iconBuilder, secondLine, 0, secondFill)
                        val cardFill = w1.r0(black)
                        val cardPath = ae.e_2()
                        // Traced from (20, 7): left to (15, 7), up to (15, 4), a curve to (13, 2),
                        // left to (11, 2), a curve to (9, 4), down to (9, 7) and left to (4, 7).
                        // It then runs around (2, 9), (2, 20), (4, 22), (20, 22), (22, 20) and
                        // (22, 9) back to (20, 7), spanning 2 to 22 on both axes.
                        cardPath.moveTo(20.0f, 7.0f)
                        cardPath.horizontalLineToRelative(-5.0f)
                        cardPath.verticalLineTo(4.0f)
                        cardPath.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        cardPath.horizontalLineToRelative(-2.0f)
                        cardPath.curveTo(9.9f, 2.0f, 9.0f, 2.9f, 9.0f, 4.0f)
                        cardPath.verticalLineToRelative(3.0f)
                        cardPath.horizontalLineTo(4.0f)
                        cardPath.curveTo(2.9f, 7.0f, 2.0f, 7.9f, 2.0f, 9.0f)
                        cardPath.verticalLineToRelative(11.0f)
                        cardPath.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        cardPath.horizontalLineToRelative(16.0f)
                        cardPath.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        cardPath.verticalLineTo(9.0f)
                        cardPath.curveTo(22.0f, 7.9f, 21.1f, 7.0f, 20.0f, 7.0f)
                        cardPath.close()
                        // The second subpath is the 2 by 5 rectangle from (11, 4) to (13, 9); its
                        // right side is drawn as two vertical steps of 3 and 2.
                        cardPath.moveTo(11.0f, 7.0f)
                        cardPath.verticalLineTo(4.0f)
                        cardPath.horizontalLineToRelative(2.0f)
                        cardPath.verticalLineToRelative(3.0f)
                        cardPath.verticalLineToRelative(2.0f)
                        cardPath.horizontalLineToRelative(-2.0f)
                        cardPath.verticalLineTo(7.0f)
                        cardPath.close()
                        // The third subpath covers x 4 to 20 and y 9 to 20, with its top edge
                        // dipping to y 11 between x 9 and 15, below the rectangle above.
                        cardPath.moveTo(20.0f, 20.0f)
                        cardPath.horizontalLineTo(4.0f)
                        cardPath.verticalLineTo(9.0f)
                        cardPath.horizontalLineToRelative(5.0f)
                        cardPath.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        cardPath.horizontalLineToRelative(2.0f)
                        cardPath.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        cardPath.horizontalLineToRelative(5.0f)
                        cardPath.verticalLineTo(20.0f)
                        cardPath.close()
                        c2.f_2.a(iconBuilder, cardPath.nodes, 0, cardFill)
                        val headFill = w1.r0(black)
                        val headLine = ArrayList<Any?>(32)
                        headLine.add(c2.o_2(9.0f, 13.5f))
                        headLine.add(c2.w_2(-1.5f, 0.0f))
                        headLine.add(c2.s_2(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f))
                        headLine.add(c2.s_2(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f))
                        c2.f_2.a(iconBuilder, headLine, 0, headFill)
                        val bodyFill = w1.r0(black)
                        // The body part ends in a flat base at y 18 running from x 6 to 12.
                        val bodyPath = q.n_2.a(11.08f, 16.18f)
                        bodyPath.curveTo(10.44f, 15.9f, 9.74f, 15.75f, 9.0f, 15.75f)
                        bodyPath.reflectiveCurveToRelative(-1.44f, 0.15f, -2.08f, 0.43f)
                        bodyPath.curveTo(6.36f, 16.42f, 6.0f, 16.96f, 6.0f, 17.57f)
                        bodyPath.verticalLineTo(18.0f)
                        bodyPath.horizontalLineToRelative(6.0f)
                        bodyPath.verticalLineToRelative(-0.43f)
                        bodyPath.curveTo(12.0f, 16.96f, 11.64f, 16.42f, 11.08f, 16.18f)
                        bodyPath.close()
                        c2.f_2.a(iconBuilder, bodyPath.nodes, 0, bodyFill)
                        badgeIcon = iconBuilder.build()
                        kg.u_2.i = badgeIcon
                    }
                    // This row uses the cached badge, while o9.b_2.v() supplies the icon for both
                    // "Mes annonces" and "Ma pub sur l'accueil".
                    EspaceGroupItem(badgeIcon, "Ma carte de visite", null, null, 0L, false, footer, c, 48, 60)
                    EspaceGroupItem(o9.b_2.v(), "Mes annonces", null, null, 0L, false, extraFooter, c, 48, 60)

                    c.b0(-1163559777)
                    // Only this row passes a subtitle and 56 as its last integer; the others pass
                    // null and 60.
                    EspaceGroupItem(
                        Icons.Outlined.AutoAwesome,
                        "Mettre en avant",
                        if (highlighted) "Active" else null,
                        null,
                        0L,
                        false,
                        state,
                        c,
                        48,
                        56,
                    )
                    EspaceGroupItem(o9.b_2.v(), "Ma pub sur l'accueil", null, null, 0L, false, onRetry, c, 48, 60)
                    c.p(false)
                    c.b0(-1186911519)
                    c.p(false)
                } else {
                    c.V()
                }
                return Unit
            }
        }
    }
}
