/*
 * Renders one of two composable bodies, picked by kind, which each secondary constructor fixes.
 * Kind 0 shows a hint text, the current tags as chips and a count out of 10; while fewer than 10
 * tags exist it also shows either a button or tappable suggestions, then a text field. Any other
 * kind shows a featured section built from the sponsored profiles in the query's DiscoverUiState.
 * The untyped fields categoryList, tagList and onAddTag hold different types per kind, and invoke
 * casts them back; invoke reads only its second and third arguments.
 */
package app.ui2

import com.evletia.annuairepro242.data.model.Profile
import app.database.UserLocation
import app.ui.StringCallback
import app.ui.ClearTextAction
import app.ui.AppColors
import app.theme.AppTypography
import app.profile.DiscoverUiState
import app.profile.LocationViewModel
import z0.*

/**
 * Composable content in two forms: the keyword-tag editor (kind 0) and the
 * "À la une" block of sponsored profiles (kind 1).
 */
class JobAlertsSectionFunction private constructor(
    val kind: Int,
    val categoryList: Any,
    val onTagClick: we.c_2<Any?, Any?>,
    val tagList: Any,
    val onAddTag: Any,
    val hasTags: Boolean,
    val onRemoveTag: we.c_2<Any?, Any?>,
    val query: z0.v0_2,
) : we.f_2<Any?, Any?, Any?, Any?> {

    // Builds kind 0: the lists and the callback keep the slots their names suggest, and onAddTag
    // must be a zero-argument callback, as invoke casts it to we.a_2.
    constructor(
        categoryList: List<*>,
        onTagClick: we.c_2<Any?, Any?>,
        tagList: List<*>,
        onAddTag: we.a_2<Any?>,
        hasTags: Boolean,
        onRemoveTag: we.c_2<Any?, Any?>,
        query: z0.v0_2,
    ) : this(0, categoryList, onTagClick, tagList, onAddTag, hasTags, onRemoveTag, query)

    // Builds kind 1: viewModel is stored in categoryList, location in tagList and set in onAddTag,
    // and invoke casts each back from that slot.
    constructor(
        hasTags: Boolean,
        viewModel: LocationViewModel,
        onTagClick: we.c_2<Any?, Any?>,
        onRemoveTag: we.c_2<Any?, Any?>,
        query: z0.v0_2,
        location: UserLocation,
        set: Set<*>,
    ) : this(1, viewModel, onTagClick, location, set, hasTags, onRemoveTag, query)

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val empty = z0.j_2.a
        when (kind) {
            0 -> {
                val categories = categoryList as List<String>
                val queries = tagList as List<String>
                val onClear = onAddTag as we.a_2<Any?>
                val composer = o1 as z0.f0_2
                val changed = o2 as Int
                // The body runs only when composer.S returns true; otherwise composer.V() is
                // called instead. The second argument is false only when bits 0x11 of changed
                // equal 16: changed = 16 gives false, while changed = 17 or 0 gives true.
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val hint = AppColors.textMuted
                    val fontSize = kg.u_2.q(12)
                    val typography = AppTypography.typography
                    val lineHeight = kg.u_2.q(18)
                    val fontWeight = e3.q_2.a
                    w0.n8_2.b(
                        "Les tags permettent d'apparaître dans des recherches plus précises.\nEx: fièvre, palu, devis gratuit, urgence…",
                        null,
                        hint,
                        fontSize,
                        null,
                        fontWeight,
                        0L,
                        null,
                        null,
                        lineHeight,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        24582,
                        48,
                        259946,
                    )
                    // Each branch calls b0 with its own key, and the single p(false) after the if
                    // closes whichever branch ran; the same pairing recurs at each later b0/p
                    // pair.
                    if (categories.isEmpty()) {
                        composer.b0(1056426228)
                    } else {
                        composer.b0(1088177265)
                        // Existing tags use a fixed colour value and the same onTagClick callback
                        // that the constructor received.
                        TagChips(categories, w1.a0_2.d(4279201366L), onTagClick, composer, 48)
                    }
                    composer.p(false)
                    // The counter turns to the warning colour once the 10-tag limit is reached.
                    val span = if (categories.size >= 10) AppColors.warning else hint
                    // The count is the current tag count shown against 10, in span's colour and at
                    // size 11.
                    w0.n8_2.b(
                        f3.o_2.i(categories.size, " / 10"),
                        null,
                        span,
                        kg.u_2.q(11),
                        null,
                        fontWeight,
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
                        24576,
                        0,
                        261994,
                    )
                    val size = categories.size
                    // onRemoveTag serves, under the local name style, as the callback for every
                    // suggestion chip and for the submit action further down.
                    val style = onRemoveTag
                    // At 10 or more tags, neither the button nor the suggestions are shown. For
                    // example, 10 tags take the else branch, which only calls b0 with the shared
                    // empty key.
                    if (size < 10) {
                        composer.b0(1088626238)
                        // When tagList holds no suggestions, a button that runs onAddTag is shown
                        // instead. It is enabled only while hasTags is false, and its content,
                        // TagHint(1, hasTags), receives the same flag.
                        if (queries.isEmpty()) {
                            composer.b0(1088637739)
                            w0.p_2.m(
                                onClear,
                                null,
                                !hasTags,
                                null,
                                null,
                                null,
                                j1.l_2.d(-796718664, TagHint(1, hasTags), composer),
                                composer,
                                805306368,
                                506,
                            )
                            composer.p(false)
                        } else {
                            composer.b0(1089050690)
                            w0.n8_2.b(
                                "✨ Touchez pour ajouter :",
                                null,
                                hint,
                                kg.u_2.q(12),
                                null,
                                fontWeight,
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
                                24582,
                                0,
                                261994,
                            )
                            // The same 6f value is passed to the row arrangement and again as the
                            // last argument of each chip's w.c_2.A call.
                            val spacing = 6f
                            val arrangement = w.i_2.g(spacing)
                            val modifier = p1.n_2.a
                            val rowModifier = q.o_2.t(w.e2_2.d(modifier, 1.0f), q.o_2.s(composer), false)
                            val measurePolicy = w.z1_2.a(arrangement, p1.b_2.w, composer, 6)
                            val compositeKeyHash = composer.T.hashCode()
                            val localMap = composer.l()
                            val materialized = p1.a_2.c(rowModifier, composer)
                            val factory = p2.g_2.b
                            composer.f0()
                            if (composer.S) {
                                composer.k(factory)
                            } else {
                                composer.p0()
                            }
                            z0.p_2.H(measurePolicy, p2.g_2.f, composer)
                            z0.p_2.H(localMap, p2.g_2.e, composer)
                            z0.p_2.H(compositeKeyHash, p2.g_2.g, composer)
                            z0.p_2.D(composer, p2.g_2.h)
                            z0.p_2.H(materialized, p2.g_2.d, composer)
                            composer.b0(37438481)
                            // Each suggestion s becomes a chip labelled "+ " followed by s. The
                            // chip has a rounded shape of radius 20, a 1-unit border in the tag
                            // colour at 0.4, and a click handler.
                            for (s in queries) {
                                val remapped = q.n_2.g("+ ", s)
                                val tagColor = w1.a0_2.d(4279201366L)
                                val chipFontSize = kg.u_2.q(12)
                                val chipTypography = AppTypography.typography
                                val radius = 20f
                                val chipModifier = q.o_2.h(
                                    t1.g_2.b(modifier, e0.e_2.b(radius)),
                                    1f,
                                    w1.r_2.c(0.4f, w1.a0_2.d(4279201366L)),
                                    e0.e_2.b(radius),
                                )
                                // The StringCallback is rebuilt only when f reports a change for
                                // onRemoveTag or for s, or when P returns the z0.j_2.a marker.
                                // Otherwise the object that P returned is passed on unchanged.
                                val changedKeys = composer.f(style) or composer.f(s)
                                var onClick = composer.P()
                                if (changedKeys || onClick == empty) {
                                    onClick = StringCallback(style, s, 13)
                                    composer.m0(onClick)
                                }
                                w0.n8_2.b(
                                    remapped,
                                    w.c_2.A(q.o_2.l(chipModifier, false, null, null, onClick as we.a_2<Unit>, 15), 10f, spacing),
                                    tagColor,
                                    chipFontSize,
                                    null,
                                    fontWeight,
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
                                    24960,
                                    0,
                                    261992,
                                )
                            }
                            ue.a_2.n(composer, false, true, false)
                        }
                    } else {
                        composer.b0(1056426228)
                    }
                    composer.p(false)
                    // The text field uses the same 10-tag limit as the suggestions. The check is
                    // repeated here because the previous group was already closed by p(false).
                    if (categories.size < 10) {
                        composer.b0(1090009303)
                        // For kind 0, query's value is cast to String, so in this form query must
                        // hold the typed text, not the DiscoverUiState that kind 1 reads.
                        val value = query.value as String
                        var onValueChange = composer.P()
                        // onValueChange captures only query, which never changes for this
                        // instance. It is therefore built only when P returns the marker, with no
                        // change check.
                        if (onValueChange == empty) {
                            onValueChange = app.capture.ResourceLambda(query, 25)
                            composer.m0(onValueChange)
                        }
                        val styleChanged = composer.f(style)
                        var onSubmit = composer.P()
                        // onSubmit captures both onRemoveTag and query through ClearTextAction. It
                        // is rebuilt when f reports onRemoveTag changed or when P returns the
                        // marker.
                        if (styleChanged || onSubmit == empty) {
                            onSubmit = ClearTextAction(style, query, 3)
                            composer.m0(onSubmit)
                        }
                        TagInputField(432, value, "Ajouter un mot-clé…", onSubmit as we.a_2<Any?>, onValueChange as we.c_2<Any?, Any?>, composer)
                    } else {
                        composer.b0(1056426228)
                    }
                    composer.p(false)
                } else {
                    composer.V()
                }
            }
            else -> {
                // Kind 1 reads its slots back as the view model, the user's location and a set of
                // strings, which are used for building cards and the click handler.
                val data = categoryList as LocationViewModel
                val location = tagList as UserLocation
                val marker = onAddTag as Set<String>
                val outerAtoms = o1 as z0.f0_2
                val outerBlockKey = o2 as Int
                if (outerAtoms.S(outerBlockKey and 1, (outerBlockKey and 0x11) != 16)) {
                    // When hasTags is true, only EmptyProfileSection is shown, with the same title
                    // and subtitle that ProfileSection uses below, and no cards are built.
                    if (hasTags) {
                        outerAtoms.b0(1543382788)
                        EmptyProfileSection("À la une", "Professionnels sponsorisés", outerAtoms, 54)
                        outerAtoms.p(false)
                    } else {
                        outerAtoms.b0(600311920)
                        // Each sponsored profile is turned into a card by toGridCard, using the
                        // same location and string set for every profile, in list order.
                        val featured = (query.value as DiscoverUiState).sponsored
                        val counts = featured.map { profile: Profile -> toGridCard(location, marker, profile) }
                        val result = outerAtoms.h(data)
                        val end6 = onTagClick
                        // The click handler is rebuilt when h reports the view model changed, when
                        // f reports onTagClick changed, or when P returns the marker.
                        // LambdaDispatcher(3, data, end6) captures both values.
                        val changedKeys = result or outerAtoms.f(end6)
                        var onClick = outerAtoms.P()
                        if (changedKeys || onClick == empty) {
                            onClick = LambdaDispatcher(3, data, end6)
                            outerAtoms.m0(onClick)
                        }
                        // onRemoveTag is passed straight through as ProfileSection's second
                        // callback, next to the rebuilt click handler.
                        ProfileSection(
                            "À la une",
                            counts,
                            onClick as we.c_2<Any?, Any?>,
                            onRemoveTag,
                            "Professionnels sponsorisés",
                            outerAtoms,
                            24582,
                            0,
                        )
                        outerAtoms.p(false)
                    }
                } else {
                    outerAtoms.V()
                }
            }
        }
        return Unit
    }
}
