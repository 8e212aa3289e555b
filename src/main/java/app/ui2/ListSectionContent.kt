/*
 * Renders one admin list-section block, chosen by an integer kind, reading what it shows from
 * AdminUiState and sending user actions to AdminViewModel. Kind 0 draws a scrollable row of tab
 * shortcuts plus a refresh button, and kind 1 wraps that same block in a section title by calling
 * this function again. Kind 2 hands off to a list header, kind 3 draws a search field with a
 * result count, and any other kind draws a save button. Callbacks are wrapped in remember keyed on
 * the view model, so recompositions reuse the same lambda while the view model stays the same.
 */
package app.ui2

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.profile.AdminTab
import app.profile.AdminUiState
import app.profile.AdminViewModel
import app.ui.AdminIcons
import app.ui.AdminTexts
import app.theme.AppColors

@Composable
internal fun ListSectionContent(
    kind: Int,
    viewModel: AdminViewModel,
    uiState: AdminUiState
) {
    when (kind) {
        0 -> {
            AdminTexts.Heading("Raccourcis")
            Row(
                Modifier.horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The dashboard tab is dropped, so only the other available tabs get a chip. Each
                // chip's click lambda is remembered per view model and tab ordinal, so a chip
                // keeps its lambda while the same tab holds that position.
                uiState.availableTabs().filter { it != AdminTab.DASHBOARD }.forEach { tab ->
                    AdminTexts.Shortcut(
                        AdminIcons.shortcut(),
                        tab.label,
                        remember(viewModel, tab.ordinal) { { viewModel.selectTab(tab) } }
                    )
                }
            }
            // The method reference is remembered once per view model, so tapping refresh calls
            // loadStats without a new lambda on each recomposition.
            TextButton(remember(viewModel) { viewModel::loadStats }) {
                Text("Actualiser")
            }
        }
        1 -> {
            AdminTexts.SectionTitle(null) {
                // The recursion stops after one level because kind 0 never calls back into this
                // function.
                ListSectionContent(0, viewModel, uiState)
            }
        }
        2 -> AdminTexts.ListHeader(uiState.tab, viewModel)
        3 -> {
            val value = uiState.query
            // The field is controlled. It always shows uiState.query, and typed text appears only
            // after onQuery updates that state. The keyboard search action calls search()
            // separately, so typing and submitting stay distinct.
            OutlinedTextField(
                value = value,
                onValueChange = remember(viewModel) { viewModel::onQuery },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text("Rechercher") },
                leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
                trailingIcon = {
                    IconButton(onClick = { viewModel.onQuery("") }) {
                        // Clearing sends an empty string through onQuery, the same path as typing.
                        Icon(Icons.Default.Close, contentDescription = null)
                    }
                },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(
                    onSearch = remember<KeyboardActionScope.() -> Unit>(viewModel) { { viewModel.search() } }
                ),
                singleLine = true,
                shape = RoundedCornerShape(999),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedContainerColor = Color.White,
                    unfocusedContainerColor = Color.White
                )
            )
            // The count comes from the galleries list, not the query text. For example, three
            // galleries give "3 fiche(s)".
            Text(
                "${uiState.galleries.size} fiche(s)",
                Modifier.padding(start = 8.dp, top = 6.dp),
                color = AppColors.SecondaryColor,
                fontSize = 12.sp
            )
        }
        else -> {
            val onSave = remember(viewModel) { viewModel::saveHome }
            // The button is enabled only when home is true and homeDirty is false.
            val enabled =
                uiState.home && !uiState.homeDirty
            Button(
                onSave,
                Modifier.fillMaxWidth().height(52.dp),
                enabled = enabled,
                shape = RoundedCornerShape(999),
                colors = ButtonDefaults.buttonColors(containerColor = AppColors.PrimaryColor)
            ) {
                // The label switches on the same homeDirty flag that feeds the enabled check.
                Text(if (uiState.homeDirty) "Enregistrement…" else "Enregistrer")
            }
        }
    }
}
