/*
 * Draws one of five pharmacy or discover pieces, picked by kind, from two state holders whose
 * contents change with the kind. Kind 0 lays out a grid whose cached content lambda reads both
 * holders. Kinds 1 and 3 draw a toggle button labelled from the expanded flag and the on-duty
 * count. Kind 2 draws the "Tout" filter chip, and any other kind draws a "Découvrir" section
 * title. Each lambda is cached in the composer and rebuilt only when its inputs report a change or
 * the sentinel z0.j_2.a comes back.
 */
package app.ui2

import app.profile.DiscoverUiState
import app.profile.PharmacyUiState
import app.widgets.PharmacyGridContent
import z0.*
import w.b

class PharmacyItemContent(
        val selectedState: z0.v0_2,
        val countState: z0.v0_2,
        val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composerValue: Any?, changedValue: Any?): Any? = when (kind) {
        0 -> {
            val composer = composerValue as z0.f0_2
            val changed = changedValue as Int
            if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                // The padding pair 2f and 16f and an 8f gap are passed to u0.h_2.b along with the
                // cached grid content.
                val padding = w.c_2.d(2f, 16f)
                val spacing = w.i_2.g(8f)
                // PharmacyGridContent is rebuilt only when either holder reports a change through
                // composer.f or P returns the sentinel.
                val invalid = composer.f(selectedState) or composer.f(countState)
                var content = composer.P()
                if (invalid || content === z0.j_2.a) {
                    content = PharmacyGridContent(countState, selectedState, 6)
                    composer.m0(content)
                }
                u0.h_2.b(null, null, padding, spacing, null, null, false, null, content as Function1<Any?, Any?>, composer, 24960, 491)
            } else {
                composer.V()
            }
            Unit
        }

        1 -> {
            val composer = composerValue as z0.f0_2
            val changed = changedValue as Int
            if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                val expanded = selectedState
                // When expanded, the label is "Réduire". Otherwise ue.a_2.f builds it from the
                // number of on-duty pharmacies and the two text pieces around it.
                val label = if (PharmacyComponents.isExpanded(expanded)) "R\u00e9duire"
                else ue.a_2.f((countState.value as PharmacyUiState).onDutyPharmacies.size, "Voir les ", " pharmacies de garde")
                val booleanValue = expanded.value as Boolean
                val invalid = composer.f(expanded)
                var onToggle = composer.P()
                if (invalid || onToggle === z0.j_2.a) {
                    // Kind 1 gives StateActionLambda the code 26, while kind 3 gives 24 for the
                    // same flag.
                    onToggle = StateActionLambda(expanded, 26)
                    composer.m0(onToggle)
                }
                PharmacyComponents.toggleButton(0, label, onToggle as Function0<Any?>, composer, booleanValue)
            } else {
                composer.V()
            }
            Unit
        }

        2 -> {
            val composer = composerValue as z0.f0_2
            val changed = changedValue as Int
            if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                val count = (countState.value as PharmacyUiState).pharmacies.size
                val filter = selectedState
                // The "Tout" chip counts as selected only when the filter string is empty. Its
                // count is the size of the full pharmacies list, not the on-duty one.
                val isAll = (filter.value as String).length == 0
                val invalid = composer.f(filter)
                var onClick = composer.P()
                if (invalid || onClick === z0.j_2.a) {
                    onClick = StateActionLambda(filter, 27)
                    composer.m0(onClick)
                }
                PharmacyComponents.filterChip("Tout", count, isAll, onClick as Function0<Any?>, composer, 6)
            } else {
                composer.V()
            }
            Unit
        }

        3 -> {
            val composer = composerValue as z0.f0_2
            val changed = changedValue as Int
            if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                val expanded = selectedState
                // Matches kind 1 except for the expanded label, "Masquer la liste", and the action
                // code.
                val label = if (PharmacyComponents.isExpanded(expanded)) "Masquer la liste"
                else ue.a_2.f((countState.value as PharmacyUiState).onDutyPharmacies.size, "Voir les ", " pharmacies de garde")
                val booleanValue = expanded.value as Boolean
                val invalid = composer.f(expanded)
                var onToggle = composer.P()
                if (invalid || onToggle === z0.j_2.a) {
                    onToggle = StateActionLambda(expanded, 24)
                    composer.m0(onToggle)
                }
                PharmacyComponents.toggleButton(0, label, onToggle as Function0<Any?>, composer, booleanValue)
            } else {
                composer.V()
            }
            Unit
        }

        else -> {
            val composer = composerValue as z0.f0_2
            val changed = changedValue as Int
            if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                val discover = selectedState
                // A count above zero, say 12, gives "Découvrir · 12 professionnels à " followed by
                // the string in countState; zero or less leaves just "Découvrir".
                SectionTitles.sectionTitle(if ((discover.value as DiscoverUiState).professionalCount > 0)
                    "D\u00e9couvrir \u00b7 ${(discover.value as DiscoverUiState).professionalCount} professionnels \u00e0 ${countState.value as String}"
                else "D\u00e9couvrir", composer, 0)
            } else {
                composer.V()
            }
            Unit
        }
    }
}
