/*
 * Draws one profile row for a health pick: an avatar beside a column holding the name, a subtitle
 * built from the category label and district, the opening status, reason tags and contact actions.
 * The kind passed to the constructor selects one of two layouts in invoke. Both layouts build a
 * row node and a nested column node through the same sequence of composer calls, and the column
 * reuses the setters fetched for the row. The layouts differ in avatar size, in where the opening
 * status goes, in the name's text size and in whether a sponsored tag is added. A ProfileActions
 * contact handler is read back through composer.P and replaced through composer.m0 only when its
 * dependencies change or nothing usable was read.
 */
package app.ui2

import android.content.Context
import app.engagement.CareCategories
import app.engagement.HealthPick
import app.ui.AppColors
import app.ui.ProfileAvatarUi
import com.evletia.annuairepro242.data.model.Profile
import z0.*
import w.c

/**
 * Body of a profile row: kind 0 renders it inside a card, any other kind inside the hero frame.
 */
class ProfileCardContent2(
  val state: HealthPick,
  val profile: Profile,
  val context: Context,
  val kind: Int,
) : we.f_2<Any?, Any?, Any?, Any?> {

  /**
   * Each branch casts receiver, composerArg and changedArg itself, and an argument of the wrong
   * type throws ClassCastException.
   */
  override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
    when (kind) {
      0 -> {
        receiver as w.x_2
        val composer = composerArg as z0.f0_2
        val changed = changedArg as Int
        // Only bits 0x01 and 0x10 of changed matter. With changed = 16 the masked value is 16, so
        // shouldRender is false; with 17 or 0 it is true. The low bit and this flag go to
        // composer.S, and when that returns false the else branch calls composer.V instead of
        // drawing.
        val shouldRender = (changed and 0x11) != 16
        if (composer.S(changed and 1, shouldRender)) {
          // Row: avatar followed by a weighted column of texts
          val rowPolicy = w.z1_2.a(w.i_2.a, p1.b_2.x, composer, 48)
          val rowKeyHash = composer.T.hashCode()
          val rowLocals = composer.l()
          val rowModifier = p1.a_2.c(p1.n_2.a, composer)
          val nodeFactory = p2.g_2.b
          composer.f0()
          // This reads the field S, not the S(...) call above, and chooses between composer.k with
          // the node factory and composer.p0.
          if (composer.S) {
            composer.k(nodeFactory)
          } else {
            composer.p0()
          }
          // The setters fetched here are reused for the column below, so the row and the column
          // set measure policy, locals, key hash and modifier in the same order.
          val setMeasurePolicy = p2.g_2.f
          z0.p_2.H(rowPolicy, setMeasurePolicy, composer)
          val setLocals = p2.g_2.e
          z0.p_2.H(rowLocals, setLocals, composer)
          val setKeyHash = p2.g_2.g
          z0.p_2.H(rowKeyHash, setKeyHash, composer)
          val setCompositeKey = p2.g_2.h
          z0.p_2.D(composer, setCompositeKey)
          val setModifier = p2.g_2.d
          z0.p_2.H(rowModifier, setModifier, composer)
          // The same spacing value goes to the avatar call and, as the first value after the
          // weighted modifier, to w.c_2.D for the column.
          val spacing = 12f
          ProfileAvatarUi.ProfileAvatar(profile, 46f, spacing, null, composer, 432)
          if (!(1.0f > 0.0)) {
            x.a_2.a("invalid weight; must be greater than zero")
          }
          val columnModifier = w.c_2.D(w.j1_2(1.0f, true), spacing, 0.0f, 0.0f, 0.0f, 14)
          val columnPolicy = w.u_2.a(w.i_2.c, p1.b_2.z, composer, 0)
          val columnKeyHash = composer.T.hashCode()
          val columnLocals = composer.l()
          val columnMaterialized = p1.a_2.c(columnModifier, composer)
          composer.f0()
          if (composer.S) {
            composer.k(nodeFactory)
          } else {
            composer.p0()
          }
          z0.p_2.H(columnPolicy, setMeasurePolicy, composer)
          z0.p_2.H(columnLocals, setLocals, composer)
          // Here the column sets its key hash and composite key in one q.n_2.r call, where the row
          // used separate H and D calls.
          q.n_2.r(columnKeyHash, composer, setKeyHash, composer, setCompositeKey)
          z0.p_2.H(columnMaterialized, setModifier, composer)
          w0.n8_2.b(profile.name, null, AppColors.primaryText, kg.u_2.p(15.5), e3.k_2.f, null, 0L, null, null, 0L, 2, false, 1, 0, null, composer, 1597824, 24960, 241578)
          // Category label and district, blank parts skipped
          val categoryLabel = CareCategories.categoriesByKey[state.categoryId] as String?
          val subtitle = listOf(categoryLabel ?: "", profile.district)
            .filterNot { it.isBlank() }
            .joinToString(" \u00b7 ")
          w0.n8_2.b(subtitle, null, AppColors.secondaryText, kg.u_2.q(13), null, null, 0L, null, null, 0L, 2, false, 1, 0, null, composer, 24960, 24960, 241642)
          // There are two composer.f0 calls above, one for the row and one for the column, and
          // composer.p(true) is likewise called twice: here after the texts and again after the
          // opening status.
          composer.p(true)
          // In this layout the opening status comes after the text column; the other kind shows it
          // inside the column, above the name.
          ComposeStatusUi.showOpeningStatus(state.km, composer, 0)
          composer.p(true)
          // For example, reasons ["Ouvert", "Proche"], with "Ouvert" among openStatusLabels and an
          // active sponsorship, become ["Proche", "★ Sponsorisé"].
          val visibleReasons = state.reasons.filterNot { ComposeStatusUi.openStatusLabels.contains(it) }
          ComposeStatusUi.showItemList(
            visibleReasons + if (profile.isSponsoredActive) listOf("\u2605 Sponsoris\u00e9") else emptyList(),
            composer,
            0,
          )
          val phone = profile.phone
          // The operator is or, not ||, so both h calls run on every pass.
          val dependenciesChanged = composer.h(context) or composer.h(profile)
          // Remembered contact handler, recreated when context or profile change
          var onContact = composer.P()
          if (dependenciesChanged || onContact === z0.j_2.a) {
            // This layout builds its handler with 1, while the other layout passes 2.
            onContact = ProfileActions(context, profile, 1)
            composer.m0(onContact)
          }
          ComposeStatusUi.showContactActions(phone, context, onContact as we.a_2<*>, composer, 0)
        } else {
          composer.V()
        }
      }
      else -> {
        // The structure matches kind 0, with a larger avatar, a separately padded column and the
        // opening status placed first inside the column.
        receiver as w.x_2
        val composer = composerArg as z0.f0_2
        val changed = changedArg as Int
        val shouldRender = (changed and 0x11) != 16
        if (composer.S(changed and 1, shouldRender)) {
          // Row: avatar followed by a padded, weighted column of texts
          val rowPolicy = w.z1_2.a(w.i_2.a, p1.b_2.x, composer, 48)
          val rowKeyHash = composer.T.hashCode()
          val rowLocals = composer.l()
          val modifier = p1.n_2.a
          val rowModifier = p1.a_2.c(modifier, composer)
          val nodeFactory = p2.g_2.b
          composer.f0()
          if (composer.S) {
            composer.k(nodeFactory)
          } else {
            composer.p0()
          }
          val setMeasurePolicy = p2.g_2.f
          z0.p_2.H(rowPolicy, setMeasurePolicy, composer)
          val setLocals = p2.g_2.e
          z0.p_2.H(rowLocals, setLocals, composer)
          val setKeyHash = p2.g_2.g
          z0.p_2.H(rowKeyHash, setKeyHash, composer)
          val setCompositeKey = p2.g_2.h
          z0.p_2.D(composer, setCompositeKey)
          val setModifier = p2.g_2.d
          z0.p_2.H(rowModifier, setModifier, composer)
          ProfileAvatarUi.ProfileAvatar(profile, 52f, 14f, null, composer, 432)
          val paddedModifier = w.c_2.D(modifier, 12f, 0.0f, 0.0f, 0.0f, 14)
          if (!(1.0f > 0.0)) {
            x.a_2.a("invalid weight; must be greater than zero")
          }
          // The padding is applied first and the weight is chained after it with c, the reverse of
          // kind 0, which starts from the weight modifier.
          val columnModifier = paddedModifier.c(w.j1_2(1.0f, true))
          val columnPolicy = w.u_2.a(w.i_2.c, p1.b_2.z, composer, 0)
          val columnKeyHash = composer.T.hashCode()
          val columnLocals = composer.l()
          val columnMaterialized = p1.a_2.c(columnModifier, composer)
          composer.f0()
          if (composer.S) {
            composer.k(nodeFactory)
          } else {
            composer.p0()
          }
          z0.p_2.H(columnPolicy, setMeasurePolicy, composer)
          z0.p_2.H(columnLocals, setLocals, composer)
          q.n_2.r(columnKeyHash, composer, setKeyHash, composer, setCompositeKey)
          z0.p_2.H(columnMaterialized, setModifier, composer)
          // The opening status precedes the name here, inside the column rather than after it.
          ComposeStatusUi.showOpeningStatus(state.km, composer, 0)
          w0.n8_2.b(profile.name, null, AppColors.primaryText, kg.u_2.q(18), e3.k_2.t, null, 0L, null, null, 0L, 2, false, 2, 0, null, composer, 1597824, 24960, 241578)
          // Category label and district, blank parts skipped
          val categoryLabel = CareCategories.categoriesByKey[state.categoryId] as String?
          val subtitle = listOf(categoryLabel ?: "", profile.district)
            .filterNot { it.isBlank() }
            .joinToString(" \u00b7 ")
          w0.n8_2.b(subtitle, null, AppColors.secondaryText, kg.u_2.q(13), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122)
          composer.p(true)
          composer.p(true)
          val visibleReasons = state.reasons.filterNot { ComposeStatusUi.openStatusLabels.contains(it) }
          // Reasons are filtered the same way as in kind 0, but this layout adds no sponsored tag.
          ComposeStatusUi.showItemList(visibleReasons, composer, 0)
          val phone = profile.phone
          val dependenciesChanged = composer.h(context) or composer.h(profile)
          // Remembered contact handler, recreated when context or profile change
          var onContact = composer.P()
          if (dependenciesChanged || onContact === z0.j_2.a) {
            onContact = ProfileActions(context, profile, 2)
            composer.m0(onContact)
          }
          ComposeStatusUi.showContactActions(phone, context, onContact as we.a_2<*>, composer, 0)
        } else {
          composer.V()
        }
      }
    }
    return Unit
  }
}
