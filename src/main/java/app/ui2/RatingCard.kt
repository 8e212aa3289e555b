/*
 * Draws the rating card in one invoke call. An outer row holds a score column with the formatted
 * average, five stars taken from its integer part and the review count, then a gap, a 1f divider,
 * another gap, and a weighted picker column. The picker reads selectedRating.value for every star.
 * Each star's click handler is a SectionRating built from onRate, that state and the star index.
 * userRating only picks the title and whether the confirmation text calls the selection the
 * current note. When composer.S(force, mustCompose) is false nothing is emitted and composer.V()
 * runs instead; the result is ie.a0_2.a either way.
 */
package app.ui2

import app.theme.AppTypography
import app.theme.Palette
import app.theme.StatusColors
import z0.*

/**
 * Rating card: the average score with its stars and review count, and a
 * five-star picker for the user's own rating.
 */
class RatingCard(
    val rating: Float,
    val reviewCount: Int,
    val userRating: Int,
    val selectedRating: z0.v0_2,
    val onRate: we.c_2<Any?, Any?>,
) : we.f_2<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composerObj: Any?, changedObj: Any?): Any? {
        val composer = composerObj as z0.f0_2
        val changed = changedObj as Int
        val top = p1.b_2.w
        val mustCompose = (changed and 0x11) != 16
        val force = changed and 1
        composer.a_3
        if (composer.S(force, mustCompose)) {
            // Outer row: score column, divider, picker column
            val center = p1.b_2.x
            val modifier = p1.n_2.a
            val rowModifier = w.e2_2.d(modifier, 1.0f)
            val start = w.i_2.a
            val rowPolicy = w.z1_2.a(start, center, composer, 48)
            val rowKey = composer.T.hashCode()
            val rowLocals = composer.l()
            val rowMaterialized = p1.a_2.c(rowModifier, composer)
            val constructor = p2.g_2.b
            // Each of the five composer.f0() calls in this method (row, score column, stars row,
            // picker column, picker row) is matched by a later composer.p(true), closing in
            // reverse order at the end of its block. Each of the three composer.b0 calls is
            // likewise matched by a composer.p(false). A block added here has to follow the same
            // pairing and nesting.
            composer.f0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.p0()
            }
            val setPolicy = p2.g_2.f
            z0.p_2.H(rowPolicy, setPolicy, composer)
            val setLocals = p2.g_2.e
            z0.p_2.H(rowLocals, setLocals, composer)
            val setKey = p2.g_2.g
            z0.p_2.H(rowKey, setKey, composer)
            val keyBlock = p2.g_2.h
            z0.p_2.D(composer, keyBlock)
            val setModifier = p2.g_2.d
            z0.p_2.H(rowMaterialized, setModifier, composer)

            // Score column
            val columnAlignment = p1.b_2.A
            // The score column takes 80f through w.e2_2.q. The gaps and the divider further down
            // pass 12f and 1f through the same call.
            val columnModifier = w.e2_2.q(modifier, 80f)
            val columnPolicy = w.u_2.a(w.i_2.c, columnAlignment, composer, 48)
            val columnKey = composer.T.hashCode()
            val columnLocals = composer.l()
            val columnMaterialized = p1.a_2.c(columnModifier, composer)
            composer.f0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.p0()
            }
            z0.p_2.H(columnPolicy, setPolicy, composer)
            z0.p_2.H(columnLocals, setLocals, composer)
            q.n_2.r(columnKey, composer, setKey, composer, keyBlock)
            z0.p_2.H(columnMaterialized, setModifier, composer)
            val score = this.rating
            // String.format without an explicit Locale uses the default locale, so a rating of 3.7
            // shows as "3.7" under an English locale and as "3,7" under a French one.
            val scoreText = String.format("%.1f", score)
            val scoreColor = Palette.textPrimary
            val scoreSize = kg.u_2.q(36)
            val scoreWeight = e3.k_2.u
            AppTypography.typography
            val scoreSpacing = kg.u_2.q(-1)
            val fontFamily = e3.q_2.a
            w0.n8_2.b(
                scoreText, null, scoreColor, scoreSize, scoreWeight, fontFamily, scoreSpacing, null, null, 0L, 0,
                false, 0, 0, null, composer, 102260736, 0, 261674
            )

            // Stars of the average score
            val starsPolicy = w.z1_2.a(start, top, composer, 0)
            val starsKey = composer.T.hashCode()
            val starsLocals = composer.l()
            val starsMaterialized = p1.a_2.c(modifier, composer)
            composer.f0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.p0()
            }
            z0.p_2.H(starsPolicy, setPolicy, composer)
            z0.p_2.H(starsLocals, setLocals, composer)
            q.n_2.r(starsKey, composer, setKey, composer, keyBlock)
            z0.p_2.H(starsMaterialized, setModifier, composer)
            composer.b0(-818312060)
            // score.toInt() truncates, so the fractional part never adds a star. For 3.7, stars 0
            // to 2 get u0.k_2.k() and stars 3 and 4 get u0.l_2.j(). A 4.9 average gives four of
            // the first icon, and any score below 1 gives none. Unlike the picker, every star here
            // uses Palette.starActive.
            for (star in 0 until 5) {
                val icon = if (star < score.toInt()) u0.k_2.k() else u0.l_2.j()
                val starColor = Palette.starActive
                w0.g3_2.b(icon, null, w.e2_2.m(modifier, 14f), starColor, composer, 432, 0)
            }
            composer.p(false)
            composer.p(true)
            // The count is inserted as is, with no plural handling: 12 gives "12 avis" and 1 gives
            // "1 avis".
            val reviewText = "$reviewCount avis"
            val reviewColor = Palette.textSecondary
            val reviewSize = kg.u_2.q(11)
            AppTypography.typography
            w0.n8_2.b(
                reviewText, null, reviewColor, reviewSize, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0,
                null, composer, 24576, 0, 261994
            )
            composer.p(true)

            // The same 12f gap is used on both sides of the divider, so the divider sits midway
            // between the score column and the picker.
            val gap = 12f
            w.c_2.g(w.e2_2.q(modifier, gap), composer)
            val dividerWidth = 1f
            w0.p_2.e(w.e2_2.f(w.e2_2.q(modifier, dividerWidth), 60f), dividerWidth, Palette.outline, composer, 54, 0)
            w.c_2.g(w.e2_2.q(modifier, gap), composer)

            // Picker column
            if (!(1.0f > 0.0)) {
                x.a_2.a("invalid weight; must be greater than zero")
            }
            // Only the picker column gets this weight modifier, so it is the one part of the row
            // built from w.j1_2 rather than a fixed size.
            val weight = w.j1_2(1.0f, true)
            val pickerColumnPolicy = w.u_2.a(w.i_2.c, p1.b_2.z, composer, 0)
            val pickerColumnKey = composer.T.hashCode()
            val pickerColumnLocals = composer.l()
            val pickerColumnMaterialized = p1.a_2.c(weight, composer)
            val pickerConstructor = p2.g_2.b
            composer.f0()
            if (composer.S) {
                composer.k(pickerConstructor)
            } else {
                composer.p0()
            }
            val pickerSetPolicy = p2.g_2.f
            z0.p_2.H(pickerColumnPolicy, pickerSetPolicy, composer)
            val pickerSetLocals = p2.g_2.e
            z0.p_2.H(pickerColumnLocals, pickerSetLocals, composer)
            val pickerSetKey = p2.g_2.g
            z0.p_2.H(pickerColumnKey, pickerSetKey, composer)
            val pickerKeyBlock = p2.g_2.h
            z0.p_2.D(composer, pickerKeyBlock)
            val pickerSetModifier = p2.g_2.d
            z0.p_2.H(pickerColumnMaterialized, pickerSetModifier, composer)
            val current = userRating
            // A userRating of 0 or less gives "Votre avis"; any positive value gives "Votre note".
            val title = if (current > 0) "Votre note" else "Votre avis"
            w0.n8_2.b(
                title, null, Palette.textTitle, kg.u_2.q(13), e3.k_2.e, fontFamily, 0L, null, null, 0L, 0, false,
                0, 0, null, composer, 1597440, 0, 261930
            )
            w.c_2.g(w.e2_2.f(modifier, 6f), composer)

            // Clickable stars
            val starSpacing = 4f
            val pickerPolicy = w.z1_2.a(w.i_2.g(starSpacing), top, composer, 6)
            val pickerKey = composer.T.hashCode()
            val pickerLocals = composer.l()
            val pickerMaterialized = p1.a_2.c(modifier, composer)
            composer.f0()
            if (composer.S) {
                composer.k(pickerConstructor)
            } else {
                composer.p0()
            }
            z0.p_2.H(pickerPolicy, pickerSetPolicy, composer)
            z0.p_2.H(pickerLocals, pickerSetLocals, composer)
            q.n_2.r(pickerKey, composer, pickerSetKey, composer, pickerKeyBlock)
            z0.p_2.H(pickerMaterialized, pickerSetModifier, composer)
            composer.b0(-1937089868)
            // index runs from 0 to 4. state is read again from selectedRating on every pass and
            // still holds it after the loop, where its value drives the confirmation message.
            var index = 0
            var state = selectedRating
            while (true) {
                state = selectedRating
                if (index >= 5) {
                    break
                }
                // The value is cast to Number, so a non-numeric value throws ClassCastException.
                // With a value of 3, indices 0, 1 and 2 are filled and drawn in starActive;
                // indices 3 and 4 use outline.
                val filled = index < (state.value as Number).toInt()
                val icon = if (filled) u0.k_2.k() else u0.l_2.j()
                val starNumber = index + 1
                // Descriptions are built from the one-based starNumber (1 to 5) and the "
                // étoile(s)" suffix. The zero-based index is kept for the click handler.
                val description = f3.o_2.i(starNumber, " \u00e9toile(s)")
                val color = if (filled) Palette.starActive else Palette.outline
                val starModifier = w.e2_2.m(modifier, 26f)
                val stateChanged = composer.f(state) or composer.d(index)
                val callback = onRate
                // invalid combines composer.f on the state and on the callback with composer.d on
                // the index. When it is true, or when composer.P() returns z0.j_2.a, a new
                // SectionRating is built from this star's index and handed to composer.m0.
                // Otherwise the object from composer.P() is reused as the click handler.
                val invalid = stateChanged or composer.f(callback)
                var onClick = composer.P()
                if (invalid || onClick === z0.j_2.a) {
                    onClick = SectionRating(callback, state, index)
                    composer.m0(onClick)
                }
                w0.g3_2.b(
                    icon, description, q.o_2.l(starModifier, false, null, null, onClick as we.a_2<Any?>, 15), color,
                    composer, 0, 0
                )
                // The loop advances by reusing starNumber, which is index + 1.
                index = starNumber
            }
            composer.p(false)
            composer.p(true)
            // A selection of 0 draws neither the spacer nor the message. Both branches call
            // composer.b0 with different constants and meet at the same composer.p(false).
            if ((state.value as Number).toInt() > 0) {
                composer.b0(-1672844031)
                w.c_2.g(w.e2_2.f(modifier, starSpacing), composer)
                // The message says "Votre note actuelle" only when userRating is positive and the
                // selection equals it. With userRating 4, selecting 4 gives that text and
                // selecting 2 gives "Merci pour votre avis !". With userRating 0, every positive
                // selection gives the thanks text.
                val message = if (current > 0 && (state.value as Number).toInt() == current) {
                    "Votre note actuelle"
                } else {
                    "Merci pour votre avis !"
                }
                val messageColor = StatusColors.success
                val messageSize = kg.u_2.q(12)
                val messageWeight = e3.k_2.e
                AppTypography.typography
                w0.n8_2.b(
                    message, null, messageColor, messageSize, messageWeight, fontFamily, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composer, 1597440, 0, 261930
                )
            } else {
                composer.b0(-1725793953)
            }
            composer.p(false)
            composer.p(true)
            composer.p(true)
        } else {
            // Taken when composer.S returns false; none of the row, columns or stars are emitted
            // in that case.
            composer.V()
        }
        return ie.a0_2.a
    }
}
