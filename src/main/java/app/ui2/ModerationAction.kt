/*
 * Runs one moderation step on card, chosen by variant. Variants 0, 1 and 2 pass runAndNotify a
 * message along with a ModerationTask coded 3, 0 and 2, while 3 and any other value call
 * publishBanner.
 */
package app.ui2

import app.directory2.AdminBoostRequest
import app.profile.DashboardViewModel2
import app.profile.ModerationTask
import app.util.StringUtils

class ModerationAction(
    val viewModel: DashboardViewModel2,
    val card: AdminBoostRequest,
    val variant: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (variant) {
            0 -> {
                viewModel.runAndNotify(
                    "Bannière retirée de l'accueil.",
                    ModerationTask(viewModel, card, null, 3),
                )
            }
            1 -> {
                // The message places card.days between the two text pieces.
                viewModel.runAndNotify(
                    StringUtils.join(
                        card.days,
                        "Boost validé : la fiche est sponsorisée ",
                        " jours.",
                    ),
                    ModerationTask(viewModel, card, null, 0),
                )
            }
            2 -> {
                viewModel.runAndNotify(
                    "Demande refusée.",
                    ModerationTask(viewModel, card, null, 2),
                )
            }
            3 -> viewModel.publishBanner(card)
            else -> viewModel.publishBanner(card)
        }
    }
}
