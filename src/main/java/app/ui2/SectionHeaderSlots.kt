/*
 * Renders one of three list section headers whose wording depends on whether items is empty and,
 * for kinds 0 and 1, on its size. Each branch draws when bits 0x11 of changed differ from 16 or
 * the composer is not skipping. Otherwise it skips to the group end.
 */
package app.ui2

import java.util.ArrayList

/**
 * En-têtes de sections de listes, choisis par [kind].
 */
class SectionHeaderSlots(
    val kind: Int,
    val items: ArrayList<*>
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as z0.f0_2
        val changed = p3 as Int
        when (kind) {
            0 -> if ((changed and 0x11) != 16 || !composer.skipping) {
                AdminTexts.SectionHeader(
                    "Demandes des entreprises",
                    if (items.isEmpty()) "Aucune demande en attente." else f3.o_2.i(items.size, " en attente"),
                    composer,
                    6
                )
            } else {
                composer.skipToGroupEnd()
            }
            1 -> if ((changed and 0x11) != 16 || !composer.skipping) {
                ModerationTexts.Header(
                    "Photos retirées par la revue de nuit",
                    if (items.isEmpty()) "Rien à trancher." else f3.o_2.i(items.size, " à examiner · contestées en premier"),
                    composer,
                    6,
                    0
                )
            } else {
                composer.skipToGroupEnd()
            }
            else -> if ((changed and 0x11) != 16 || !composer.skipping) {
                // In this branch items only picks the label: an empty list gives "Récentes" and
                // any other list gives "Plus tôt".
                NotificationUi.SectionLabel(if (items.isEmpty()) "Récentes" else "Plus tôt", composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
        }
    }
}
