/*
 * Supplies composable slot contents whose text follows a State: a delete-account label, an import
 * summary and import button text, a broadcast category and send label, a pending-posts count and a
 * save status. Each branch casts state.value to its own UI type, so a kind paired with the wrong
 * state throws ClassCastException. Every branch draws only when composer.S returns true and calls
 * composer.V() otherwise.
 */
package app.ui2

import androidx.compose.runtime.State
import app.profile.ImportUiState as PaperImportUi
import com.evletia.annuairepro242.data.model.CategoryUiModel
import z0.*

/**
 * Contenus composables de boutons et d'éléments de liste, choisis par [kind].
 */
class ListItemLambda(
    val state: State<*>,
    val kind: Int
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as z0.f0_2
        val changed = changedArg as Int
        when (kind) {
            0 -> {
                // The second argument is false only when bits 0x11 of changed equal 16. For
                // example, changed 16 gives false and changed 17 gives true.
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    w0.g3_2.b(s5.r_2.B(), null, null, 0L, composer, 48, 12)
                    w.c_2.g(w.e2_2.q(p1.n_2.a, 6f), composer)
                    w0.n8_2.b(
                        if ((state.value as AboutUiState).deleting) "Suppression…" else "Supprimer mon compte",
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.V()
                }
            }
            1 -> {
                var imported = 0
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val statuses = (state.value as PaperImportUi).log
                    if (!statuses.isEmpty()) {
                        // Counts the log entries whose value is exactly "imported". An empty log
                        // leaves the count at 0.
                        for (mapEntry in statuses.entries) {
                            if (mapEntry.value == "imported") {
                                imported += 1
                            }
                        }
                    }
                    AdminTexts.SectionHeader(
                        "Annuaire papier",
                        ((state.value as PaperImportUi).entries.size.toString() + " fiches lues · ") + imported + " importées · " + (state.value as PaperImportUi).todo().size + " sûres à importer",
                        composer,
                        6
                    )
                } else {
                    composer.V()
                }
            }
            2 -> {
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val message = (state.value as PaperImportUi).progress
                    // A non-null progress message replaces the count-based label for as long as it
                    // is set.
                    w0.n8_2.b(
                        message ?: ue.a_2.f((state.value as PaperImportUi).todo().size, "Importer les ", " fiches sûres"),
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.V()
                }
            }
            3 -> {
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val category: CategoryUiModel? = (state.value as BroadcastUi).category
                    // A null category falls back to "Tous les métiers".
                    val name = category?.name ?: "Tous les métiers"
                    w0.n8_2.b(
                        name, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, composer, 0,
                        24576, 245758
                    )
                } else {
                    composer.V()
                }
            }
            4 -> {
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // The label reads "Envoi…" whenever sending is true.
                    w0.n8_2.b(
                        if ((state.value as BroadcastUi).sending) "Envoi…" else "Envoyer",
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.V()
                }
            }
            5 -> {
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // The label is built from the number of pending posts, so it follows every
                    // change to that list.
                    val text = ue.a_2.f((state.value as AdminPostsUi).pending.size, "À VÉRIFIER (", ")")
                    val fontSize = kg.u_2.p(11.5)
                    val letterSpacing = kg.u_2.p(0.6)
                    val fontWeight = e3.k_2.e
                    val color = w1.a0_2.d(4287271843L)
                    w0.n8_2.b(
                        text, w.c_2.D(p1.n_2.a, 4f, 6f, 0.0f, 0.0f, 12), color, fontSize, fontWeight, null,
                        letterSpacing, null, null, 0L, 0, false, 0, 0, null, composer, 102261168, 0, 261800
                    )
                } else {
                    composer.V()
                }
            }
            else -> {
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // saving takes precedence over dirty and loading. A saving state gives
                    // "Enregistrement…", a dirty or loading state gives an empty string, and any
                    // other state gives "Enregistré ✓".
                    val m = when {
                        (state.value as JobAlertsUi).saving -> "Enregistrement…"
                        (state.value as JobAlertsUi).dirty || (state.value as JobAlertsUi).loading -> ""
                        else -> "Enregistré ✓"
                    }
                    // loading is checked again here, so a state that is both saving and loading
                    // draws nothing. Each path calls b0 with its own key, and both paths are
                    // followed by p(false), so the call pattern is the same either way.
                    if (!ef.k_2.B0(m) && !(state.value as JobAlertsUi).loading) {
                        composer.b0(761393087)
                        w0.n8_2.b(
                            m, null, w1.r_2.c(0.8f, w1.r_2.c), kg.u_2.q(12), null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, composer, 24960, 0, 262122
                        )
                    } else {
                        composer.b0(2121414984)
                    }
                    composer.p(false)
                } else {
                    composer.V()
                }
            }
        }
    }
}
