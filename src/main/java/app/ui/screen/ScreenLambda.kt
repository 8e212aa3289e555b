/*
 * Dispatches one three-argument invoke to one of several screen callbacks chosen by kind, casting
 * target to whatever that branch captured. Kinds 1, 2, 4, 5, 7, 8, 9 and 10 take the composer as
 * second argument and a changed bitmask as third, and either emit UI (an admin statistics grid, a
 * send label or progress indicator, link and icon buttons, a job application label with a cached
 * icon, category rows) or take the else path when the bit test fails. Kinds 3 and 6 read all three
 * arguments as form or moderation data and launch a SuspendTask or ModerationTask on the view
 * model's scope, and kind 16 builds and starts a map view intent. Every handled branch returns
 * unit, and an unknown kind throws IllegalStateException.
 */
package app.ui.screen

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.evletia.annuairepro242.data.model.Profile

import app.directory2.AdminStats
import app.directory2.ExtJob
import app.profile.ListingFormViewModel
import app.profile.RequestFormState
import app.tasks.ItemClickAction
import app.tasks.SuspendTask
import app.theme.Palette
import app.ui.AppColors
import app.theme.AppTypography
import app.theme.TypeColors
import app.ui2.AboutScreenKt
import app.ui2.ActionButtons
import app.ui2.AdminTexts
import app.ui2.ComposeLambda2
import app.ui2.LauncherAction
import app.ui2.ModerationTask
import app.ui2.PharmacyUiKt
import app.ui2.RatingViewModel
import app.util.ModerationItem
import app.util2.AppUtils
import z0.*
import a3.b
import f3.b
import m3.M
import m3.b
import n2.b
import w.b
import f3.a
import m3.a
import n2.a
import n2.f
import w.a
import n2.e0

/**
 * Several three-argument callbacks merged into one class; [kind] selects which one runs
 * and [target] is the value it captured.
 */
class ScreenLambda(@JvmField val target: Any?, @JvmField val kind: Int) : we.f_2<Any?, Any?, Any?, Any?> {


  /**
   * The shared values are read once before the dispatch. The value empty is compared by identity
   * against composer.P() in kinds 4 and 5, rectangleShape is reused in kinds 1 and 10, and unit is
   * the return value of every branch.
   */
  override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
    val rectangleShape: w1.l0_2 = w1.a0_2.b
    val empty: z0.c_2 = z0.j_2.a
    val modifier: androidx.compose.ui.Modifier.Companion = p1.n_2.a
    val unit: Unit = ie.a0_2.a
    val receiver = target
    when (kind) {
      1 -> {
        // A null AdminStats shows the placeholder text through AdminTexts.emptyState instead of
        // the grid.
        val stats = receiver as AdminStats?
        val composer = second as z0.f0_2
        val changed = third as Int
        val horizontalAlignment: p1.g_2 = p1.b_2.z
        // Skip test used by every composable branch: with changed = 16, changed and 0x11 is 16, so
        // the second argument is false; with changed = 0 or 17 it is true. When the call returns
        // false the else branch runs and nothing is emitted.
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
          if (stats == null) {
            composer.b0(1560817534)
            AdminTexts.emptyState(null, AboutScreenKt.statsPlaceholder, composer, 48)
            composer.p(false)
          } else {
            composer.b0(1140821658)
            // Eight label and value pairs in a fixed order; each count is turned into text with
            // toString, so for example totalViews 1200 shows as "1200".
            val pairs = arrayOf(
                ie.j_2("Fiches", stats.profiles.toString()),
                ie.j_2("V\u00e9rifi\u00e9es", stats.verified.toString()),
                ie.j_2("Sponsoris\u00e9es", stats.sponsored.toString()),
                ie.j_2("Masqu\u00e9es", stats.hidden.toString()),
                ie.j_2("Vues totales", stats.totalViews.toString()),
                ie.j_2("Appels totaux", stats.totalCalls.toString()),
                ie.j_2("Boosts en attente", stats.pendingBoosts.toString()),
                ie.j_2("Signalements", stats.pendingReports.toString()),
            )
            val cards = g8.a_2.N(*pairs)
            // The same 10f gap is passed both to the outer column and to each row, so vertical and
            // horizontal spacing between cards match.
            val spacing = 10f

            // Outer column
            val columnPolicy = w.u_2.a(w.i_2.g(spacing), horizontalAlignment, composer, 6)
            val columnHash = composer.T.hashCode()
            val columnLocals = composer.l()
            val columnModifier = p1.a_2.c(modifier, composer)
            val columnFactory: p2.f_2 = p2.g_2.b
            composer.f0()
            if (composer.S) {
              composer.k(columnFactory)
            } else {
              composer.p0()
            }
            z0.p_2.H(columnPolicy, p2.g_2.f, composer)
            z0.p_2.H(columnLocals, p2.g_2.e, composer)
            z0.p_2.H(columnHash, p2.g_2.g, composer)
            z0.p_2.D(composer, p2.g_2.h)
            z0.p_2.H(columnModifier, p2.g_2.d, composer)

            composer.b0(1922457018)
            // rows is walked as a list of lists: each element is cast to List and each entry to a
            // pair, so a different element type would throw ClassCastException.
            val rows = je.m_2.R0(cards, 2, 2)
            val size = rows.size
            var idx = 0
            // idx is advanced right after reading, so the loop ends after rows.size passes.
            while (idx < size) {
              val row = rows.get(idx)
              idx++
              val rowItems = row as List<*>

              // One row of two cards
              val rowPolicy = w.z1_2.a(w.i_2.g(spacing), p1.b_2.w, composer, 6)
              val rowHash = composer.T.hashCode()
              val rowLocals = composer.l()
              val rowModifier = p1.a_2.c(modifier, composer)
              val rowFactory: p2.f_2 = p2.g_2.b
              composer.f0()
              if (composer.S) {
                composer.k(rowFactory)
              } else {
                composer.p0()
              }
              z0.p_2.H(rowPolicy, p2.g_2.f, composer)
              z0.p_2.H(rowLocals, p2.g_2.e, composer)
              z0.p_2.H(rowHash, p2.g_2.g, composer)
              z0.p_2.D(composer, p2.g_2.h)
              z0.p_2.H(rowModifier, p2.g_2.d, composer)

              composer.b0(2064585375)
              for (item in rowItems) {
                // Both halves of each pair were built as Strings above, which makes the two casts
                // below hold.
                val pair = item as ie.j_2<*, *>
                val label = pair.first as String
                val value = pair.second as String
                if (!(1.0f > 0.0)) {
                  x.a_2.a("invalid weight; must be greater than zero")
                }
                // Every card is given the same modifier chain with an equal 1.0f argument, so
                // cards in one row receive identical size arguments.
                val cardModifier: p1.q_2 = w.c_2.z(
                    q.o_2.f(t1.g_2.b(w.j1_2(1.0f, true), e0.e_2.b(16)), w1.r_2.c, rectangleShape), 14)

                // Card content column
                val cardPolicy = w.u_2.a(w.i_2.c, horizontalAlignment, composer, 0)
                val cardHash = composer.T.hashCode()
                val cardLocals = composer.l()
                val cardMaterialized = p1.a_2.c(cardModifier, composer)
                val cardFactory: p2.f_2 = p2.g_2.b
                composer.f0()
                if (composer.S) {
                  composer.k(cardFactory)
                } else {
                  composer.p0()
                }
                z0.p_2.H(cardPolicy, p2.g_2.f, composer)
                z0.p_2.H(cardLocals, p2.g_2.e, composer)
                z0.p_2.H(cardHash, p2.g_2.g, composer)
                z0.p_2.D(composer, p2.g_2.h)
                z0.p_2.H(cardMaterialized, p2.g_2.d, composer)

                // The value is drawn at size 24 with Palette.textPrimary above the label at 12.5
                // with Palette.textSecondary.
                val valueSize = kg.u_2.q(24)
                val valueWeight = e3.k_2.t
                w0.n8_2.b(value, null, Palette.textPrimary, valueSize, valueWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 1597824, 0, 262058)
                val labelSize = kg.u_2.p(12.5)
                w0.n8_2.b(label, null, Palette.textSecondary, labelSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 24960, 0, 262122)
                composer.p(true)
              }
              composer.p(false)
              composer.p(true)
            }
            ue.a_2.n(composer, false, true, false)
          }
        } else {
          composer.V()
        }
        return unit
      }
      2 -> {
        // While isSending is true a 20-unit indicator in AppColors.buttonContent replaces the
        // "Envoyer ma demande" label, so the content follows the form state each time this runs.
        val state = receiver as RequestFormState
        val composer = second as z0.f0_2
        val changed = third as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
          if (state.isSending) {
            composer.b0(-16953118)
            val indicatorColor = AppColors.buttonContent
            w0.d5_2.a(w.e2_2.m(modifier, 20f), indicatorColor, 2f, 0L, 0, 0.0f, composer, 438, 56)
            composer.p(false)
          } else {
            composer.b0(-1247469217)
            val fontSize = kg.u_2.q(16)
            val fontWeight = e3.k_2.f
            val typography: w0.y8 = AppTypography.typography
            w0.n8_2.b("Envoyer ma demande", null, 0L, fontSize, fontWeight, e3.q_2.a, 0L, null, null, 0L, 0, false, 0, 0,
                null, composer, 14180358, 0, 261934)
            composer.p(false)
          }
        } else {
          composer.V()
        }
        return unit
      }
      3 -> {
        // Arguments arrive in the order whatsapp, email, site web.
        val viewModel = receiver as ListingFormViewModel
        val whatsapp = first as String
        val email = second as String
        val siteWeb = third as String
        // The task is launched only when ef.k_2.B0 returns false for listingId; otherwise the
        // branch returns unit without side effects.
        if (!ef.k_2.B0(viewModel.listingId)) {
          hf.f0_2.y(androidx.lifecycle.q0_2.i(viewModel), null, SuspendTask(viewModel, whatsapp, email, siteWeb, null, 15), 3)
        }
        return unit
      }
      4 -> {
        val context = receiver as Context
        val itemScope = first as y.b_2
        val composer = second as z0.f0_2
        // When bits 6 of changed are clear, bit 4 is added if composer.f(itemScope) returns true
        // and bit 2 otherwise. Example: changed = 0 with f true becomes 4, which makes
        // scopeChanged true below.
        var changed = third as Int
        if ((changed and 6) == 0) {
          changed = changed or (if (composer.f(itemScope)) 4 else 2)
        }
        // This branch masks with 0x13 instead of 0x11 because of the extra scope bits: changed =
        // 18 gives 18 and skips, while changed = 20 gives 16 and renders.
        if (composer.S(changed and 1, (changed and 0x13) != 18)) {
          val scopeChanged = (changed and 0xe) == 4
          val invalid = composer.h(context) or scopeChanged
          // The value from composer.P() is reused unless context or the scope bit changed or it is
          // still the empty sentinel; only then is a new ItemClickAction built and passed to
          // composer.m0.
          var onClick = composer.P()
          if (invalid || onClick === empty) {
            onClick = ItemClickAction(itemScope, context)
            composer.m0(onClick)
          }
          PharmacyUiKt.linkButton(54, "Liste officielle des pharmacies de garde", onClick as we.a_2<Any?>, composer, false)
        } else {
          composer.V()
        }
        return unit
      }
      5 -> {
        val launcher = receiver as d.n_2
        val composer = second as z0.f0_2
        val changed = third as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
          val icon: c2.g_2 = u0.g_2.g()
          val containerColor = w1.a0_2.d(4293587451L)
          val contentColor = Palette.textPrimary
          // Same reuse rule as kind 4, keyed only on launcher, so a new LauncherAction is built
          // when the launcher differs.
          val invalid = composer.h(launcher)
          var onClick = composer.P()
          if (invalid || onClick === empty) {
            onClick = LauncherAction(launcher, 3)
            composer.m0(onClick)
          }
          PharmacyUiKt.iconButton(28080, containerColor, contentColor, icon, "Activer", onClick as we.a_2<Any?>, composer)
        } else {
          composer.V()
        }
        return unit
      }
      6 -> {
        // Argument order is item, approve flag, note. This branch has no condition, so every call
        // reaches the launch of a ModerationTask.
        val viewModel = receiver as RatingViewModel
        val item = first as ModerationItem
        val approve = second as Boolean
        val note = third as String
        hf.f0_2.y(androidx.lifecycle.q0_2.i(viewModel), null, ModerationTask(viewModel, item, approve, note, null), 3)
        return unit
      }
      7 -> {
        val job = receiver as ExtJob
        val composer = second as z0.f0_2
        val changed = third as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
          // One source value is swapped for a fixed display string; any other src is appended to
          // "Postuler sur " unchanged.
          val source = job.src
          w0.n8_2.b("Postuler sur " + (if (source == "acpe") "acpe.cg" else source), null, 0L,
              0L, e3.k_2.f, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078)
          w.c_2.g(w.e2_2.q(modifier, 6f), composer)
          // hg.a_2.g holds the built icon: the first call finds it null, builds the vector and
          // stores it, and later calls skip straight to drawing.
          var icon: c2.g_2? = hg.a_2.g
          if (icon == null) {
            // Lazily builds and caches the "open in new" icon
            val builder = c2.f_2("AutoMirrored.Outlined.OpenInNew", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0,
                true, 96)
            val fillType = c2.i0_2.a
            val fill = w1.r0(w1.r_2.b)
            val path = ae.e_2()
            // The first subpath outlines a square frame spanning 3 to 21 with its top-right corner
            // left open, from x 12 along the top and down to y 12 on the right side.
            path.moveTo(19.0f, 19.0f)
            path.horizontalLineTo(5.0f)
            path.verticalLineTo(5.0f)
            path.horizontalLineToRelative(7.0f)
            path.verticalLineTo(3.0f)
            path.horizontalLineTo(5.0f)
            path.curveToRelative(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            path.verticalLineToRelative(14.0f)
            path.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
            path.horizontalLineToRelative(14.0f)
            path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.verticalLineToRelative(-7.0f)
            path.horizontalLineToRelative(-2.0f)
            path.verticalLineToRelative(7.0f)
            path.close()
            // The second subpath draws an arrow from near (8.5, 15.5) toward the open corner, its
            // head bounded by (14, 3) and (21, 10).
            path.moveTo(14.0f, 3.0f)
            path.verticalLineToRelative(2.0f)
            path.horizontalLineToRelative(3.59f)
            path.lineToRelative(-9.83f, 9.83f)
            path.lineToRelative(1.41f, 1.41f)
            path.lineTo(19.0f, 6.41f)
            path.verticalLineTo(10.0f)
            path.horizontalLineToRelative(2.0f)
            path.verticalLineTo(3.0f)
            path.horizontalLineToRelative(-7.0f)
            path.close()
            c2.f_2.a(builder, path.nodes, 0, fill)
            icon = builder.build()
            hg.a_2.g = icon
          }
          // The icon is drawn at size 16, after the 6-unit spacer that separates it from the text.
          w0.g3_2.b(icon, null, w.e2_2.m(modifier, 16f), 0L, composer, 432, 8)
        } else {
          composer.V()
        }
        return unit
      }
      8 -> {
        val content = receiver as we.e_2<Any?, Any?, Any?>
        val composer = second as z0.f0_2
        val changed = third as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
          // The captured content is forwarded unchanged to ActionButtons.render with 0 as the last
          // argument.
          ActionButtons.render(content, composer, 0)
        } else {
          composer.V()
        }
        return unit
      }
      9 -> {
        val pickerState = receiver as w0.q2_2
        val composer = second as z0.f0_2
        val changed = third as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
          // The captured picker state is passed as the first argument, with the remaining optional
          // arguments null or false.
          w0.p2_2.b(pickerState, null, null, null, null, null, false, null, composer, 1572864)
        } else {
          composer.V()
        }
        return unit
      }
      10 -> {
        val profile = receiver as Profile
        val composer = second as z0.f0_2
        val changed = third as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
          // The dot color is taken once from the profile type and reused for every category row;
          // an empty categories list emits no rows.
          val dotColor = TypeColors.forType(profile.type)
          for (category in profile.categories) {
            val centerVertically: p1.h_2 = p1.b_2.x
            val arrangement: w.g_2 = w.i_2.g(8f)
            val rowModifier: p1.q_2 = w.c_2.B(modifier, 0.0f, 3f, 1)
            val rowPolicy = w.z1_2.a(arrangement, centerVertically, composer, 54)
            val rowHash = composer.T.hashCode()
            val rowLocals = composer.l()
            val rowMaterialized = p1.a_2.c(rowModifier, composer)
            val rowFactory: p2.f_2 = p2.g_2.b
            composer.f0()
            if (composer.S) {
              composer.k(rowFactory)
            } else {
              composer.p0()
            }
            z0.p_2.H(rowPolicy, p2.g_2.f, composer)
            z0.p_2.H(rowLocals, p2.g_2.e, composer)
            z0.p_2.H(rowHash, p2.g_2.g, composer)
            z0.p_2.D(composer, p2.g_2.h)
            z0.p_2.H(rowMaterialized, p2.g_2.d, composer)
            // Each row starts with a 6-unit dot in dotColor, followed by the category text 8 units
            // to its right, with 3 units of vertical padding per row.
            w.o_2.a(q.o_2.f(t1.g_2.b(w.e2_2.m(modifier, 6f), e0.e_2.a), dotColor, rectangleShape), composer, 0)
            val textColor = AppColors.chipText
            val fontSize = kg.u_2.q(14)
            val fontWeight = e3.k_2.e
            val typography: w0.y8 = AppTypography.typography
            w0.n8_2.b(category, null, textColor, fontSize, fontWeight, e3.q_2.a, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                1597440, 0, 261930)
            composer.p(true)
          }
        } else {
          composer.V()
        }
        return unit
      }
      16 -> {
        val activity = receiver as c.l_2
        // Coordinates take priority: when both latitude and longitude are non-null the query is
        // ignored. Example: 1.5 and 2.5 give "google.navigation:q=1.5,2.5&mode=d".
        val latitude = first as Double?
        val longitude = second as Double?
        val query = third as String
        val uri: Uri
        if (latitude != null && longitude != null) {
          uri = Uri.parse("google.navigation:q=" + latitude + "," + longitude + "&mode=d")
        } else {
          // If either coordinate is null and ef.k_2.B0 returns true for query, no intent is built
          // or started.
          if (ef.k_2.B0(query)) {
            return unit
          }
          // The query is passed through Uri.encode so spaces and reserved characters survive
          // inside the geo URI.
          uri = Uri.parse("geo:0,0?q=" + Uri.encode(query))
        }
        val intent = Intent("android.intent.action.VIEW", uri)
        // setPackage restricts the intent to that maps package, so startActivity throws
        // ActivityNotFoundException when it is not installed; the catch then sends a fresh intent
        // with the same uri and no package, plus a message string.
        intent.setPackage("com.google.android.apps.maps")
        try {
          activity.startActivity(intent)
        } catch (e: Exception) {
          // Falls back to any app able to open the location
          AppUtils.startActivitySafely(activity, Intent("android.intent.action.VIEW", uri),
              "Aucune application de cartes disponible.")
        }
        return unit
      }
      else -> throw IllegalStateException("ScreenLambda kind $kind is library-internal (ScreenLambdaLibraryCases.kt)")
    }
  }
}

