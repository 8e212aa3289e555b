/*
 * Draws parts of the job-alert filter screen as a composable lambda, picking the body by kind.
 * Kind 0 draws the alert on/off row. Kinds 1 and 2 draw a header plus a chip flow for cities or
 * contract types. Kind 3 and any other value draw only the chips. Kinds 1 and 2 build a nested
 * instance of this class with kind 4 or 3 and pass it as the chip flow's contents. Every instance
 * only reads the shared JobAlertPrefs and sends each toggle to the view model.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.directory2.JobAlertPrefs
import app.theme.AppColors

/**
 * kind picks the branch in invoke. filters supplies checked states and labels. viewModel receives
 * every toggle; nothing here changes the prefs directly.
 */
class JobsFilterContent(
    private val filters: JobAlertPrefs,
    private val viewModel: JobAlertsViewModel2,
    private val kind: Int,
): Function3<Any, Composer, Int, Unit> {
    /**
     * p1 is ignored. p2 is the composer, passed explicitly to AlertItem, ChipFlow and the remember
     * call that wraps each nested chip lambda.
     */
    override fun invoke(p1: Any, p2: Composer, p3: Int) = when(kind) {
        0 -> {
            Row(verticalAlignment = Alignment.CenterVertically) {
                AlertIcon(AlertIcons.Notifications)
                Spacer(Modifier.width(12.dp))
                Column(Modifier.weight(1f)) {
                    Text(
                        "Recevoir les alertes",
                        color = AppColors.textPrimary,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    Text(
                        "5 notifications par jour au plus, à part des autres. Tout reste aussi dans la cloche.",
                        color = AppColors.textSecondary,
                        fontSize = 12.5.sp,
                    )
                }
                // The switch shows filters.enabled of this instance. Flipping it only calls setOn,
                // so the drawn state follows whatever prefs are passed in next.
                Switch(
                    checked = filters.enabled,
                    onCheckedChange = viewModel::setOn,
                    colors = SwitchDefaults.colors(checkedTrackColor = AppColors.accent),
                )
            }
        }
        1 -> {
            // The city subtitle is the fixed text "Jusqu'à 5", not a count of the current
            // selection.
            AlertItem("Villes", "Jusqu'à 5", icon = ListIcons.LifeBouee, composer = p2, changedParam = 432)
            // contents is a nested instance with kind 4, which falls into the else branch and
            // lists city chips. It is wrapped through ComposableLambdaFactory.remember with its
            // own key.
            ChipFlow(
                rowSpace = Arrangement.spacedBy(8.dp),
                groupSpace = Arrangement.spacedBy(8.dp),
                modifier = null,
                contents = ComposableLambdaFactory.remember(-1469667787, JobsFilterContent(filters,viewModel,4), p2)
                ,
                composer = p2,
                changedParam = 1573296
            )
        }
        2 -> {
            run {
                val f = CardGroup.contractIcon()
                val d = filters
                // The subtitle shows "Tous" when no contract is selected; otherwise it joins the
                // selection, e.g. [CDI, Stage] gives "CDI, Stage".
                AlertItem("Type de contrat", if(d.contracts.isEmpty()) "Tous" else d.contracts.joinToString(", "), icon = f, composer = p2, changedParam = 48)
            }
            // Same pattern as the cities section, but the nested instance uses kind 3 to list
            // contract chips.
            ChipFlow(
                rowSpace = Arrangement.spacedBy(8.dp),
                groupSpace = Arrangement.spacedBy(8.dp),
                modifier = null,
                contents = ComposableLambdaFactory.remember(-2027651850, JobsFilterContent(filters,viewModel,3), p2)
                ,
                composer = p2,
                changedParam = 1573296
            )
        }

        3 -> {
            run {
                // Loops over the fixed option list, not the selection, so chip order stays stable.
                // A selected value missing from contractOptions gets no chip.
                for (contractType in JobAlertPrefs.contractOptions) {
                    AlertActionButton(contractType, filters.contracts.contains(contractType)) {
                        viewModel.toggleContract(contractType)
                    }
                }
            }
        }

        else -> {
            run {
                val selected = filters.cities
                // Selected cities first, then the remaining options
                val allCities: List<String> =
                    selected + app.directory2.JobAlertPrefs.cityOptions.filterNot { selected.contains(it) }
                allCities.forEach { name ->
                    val isSelected = selected.contains(name)
                    AlertActionButton(name, isSelected) { viewModel.toggleCity(name) }
                }
            }
        }
    }
}
