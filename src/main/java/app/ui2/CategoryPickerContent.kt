/*
 * Draws the job-category section of a job alert settings column. It shows a header with the number
 * of chosen categories, a wrapping row with one chip per selected category plus an add chip, and,
 * when at least one category is chosen, a switch for other offers from the user's cities. Values
 * are read from selection and categoriesState. Taps go to viewModel (toggleCategory, setAllCity)
 * or set filterState, so nothing here changes selection directly.
 */
package app.ui2

import addicons.Add
import app.directory2.JobAlertPrefs
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import closeicons.Close
import app.theme.AppColors
import workicons.Briefcase

/**
 * filterState is only ever set to true by this class, from the add chip.
 */
class CategoryPickerContent(
    val selection: JobAlertPrefs,
    val viewModel: JobAlertsViewModel2,
    val categoriesState: MutableState<JobAlertsUi>,
    val filterState: MutableState<Boolean>,
) : (ColumnScope, Composer, Int) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        val categories = selection.categories
        // The subtitle counts the chosen categories and adds a plural s above one: 1 gives "1
        // choisi" and 3 gives "3 choisis". An empty list gets a fixed text instead.
        SectionHeader(
            Briefcase, "Métiers", if (categories.isEmpty()) "Aucun : toutes les offres de vos villes"
            else "${categories.size} choisi${if (categories.size > 1) "s" else ""}"
        )
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            for (id in categories) {
                // The whole chip is clickable and calls toggleCategory with its id, so a tap
                // anywhere on it goes through the view model. The close icon has no click handler
                // of its own.
                Row(
                    Modifier.clip(ChipShape)
                        .background(AppColors.AccentColor)
                        .clickable { viewModel.toggleCategory(id) }
                        .padding(start = 12.dp, top = 7.dp, end = 8.dp, bottom = 7.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Show the category name when known, else its id.
                    val names = categoriesState.value.categories.associateBy({ it.id }, { it.name })
                    // The id-to-name map is rebuilt for every chip from the current
                    // categoriesState. If two entries share an id, associateBy keeps the name of
                    // the last one.
                    Text(
                        names[id] ?: id,
                        color = Color.White,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    Spacer(Modifier.width(4.dp))
                    Icon(Close, "Retirer", Modifier.size(15.dp), tint = Color.White.copy(alpha = 0.85f))
                }
            }
            // The add chip only sets filterState to true and adds nothing itself, so repeated taps
            // just write the same value.
            Row(
                Modifier.clip(ChipShape)
                    .border(1.dp, AppColors.BorderColor, ChipShape)
                    .clickable { filterState.value = true }
                    .padding(horizontal = 12.dp, vertical = 7.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(Add, null, Modifier.size(16.dp), tint = AppColors.AccentColor)
                Spacer(Modifier.width(4.dp))
                Text(
                    "Ajouter un métier",
                    color = AppColors.AccentColor,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
        // Matches the header, which says that with no categories every offer of the cities is
        // shown, so the switch would have no choice to make.
        if (categories.isNotEmpty()) {
            Row(Modifier.padding(top = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) lets the two texts take the free width and pushes the switch to the
                // row's end.
                Column(Modifier.weight(1f)) {
                    Text(
                        "Aussi les autres offres de mes villes",
                        color = AppColors.PrimaryColor,
                        fontSize = 14.sp
                    )
                    // The hint follows the same allCity flag as the switch, so both always agree.
                    Text(
                        if (selection.allCity) "Vos métiers d'abord, puis le reste."
                        else "Seulement vos métiers.",
                        color = AppColors.SecondaryColor,
                        fontSize = 12.sp
                    )
                }
                // The switch position comes only from selection.allCity, and setAllCity receives
                // the new Boolean. The switch moves once a new selection with that value is passed
                // in.
                Switch(
                    checked = selection.allCity,
                    onCheckedChange = viewModel::setAllCity,
                    colors = SwitchDefaults.colors(checkedTrackColor = AppColors.AccentColor),
                )
            }
        }
    }
    }
