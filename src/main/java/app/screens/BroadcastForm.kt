package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewModelScope
import app.capture.ContentRenderer
import app.engagement.ProfileTransform
import app.theme.Palette
import app.ui2.BroadcastCoroutine
import app.ui2.BroadcastUi
import app.ui2.DirectoryViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

/**
 * Parts of the admin broadcast form (ContentRenderer kind 1) in compiled form: the choice lists
 * as (value, label) pairs, the value being what the form stores in BroadcastUi, a field label and
 * a row of choice chips.
 */
@OptIn(ExperimentalLayoutApi::class)
object BroadcastForm {
    /** Target city; "" sends to the whole country. */
    @JvmField val cities: List<Pair<String, String>> = listOf(
        "" to "Tout le Congo",
        "Brazzaville" to "Brazzaville",
        "Pointe-Noire" to "Pointe-Noire",
        "Dolisie" to "Dolisie",
        "Ouesso" to "Ouesso",
        "Impfondo" to "Impfondo",
        "Nkayi" to "Nkayi",
    )

    /** Who receives it: everyone, the professionals, or the visitors. */
    @JvmField val audiences: List<Pair<String, String>> = listOf(
        "all" to "Tout le monde",
        "pros" to "Les pros",
        "visitors" to "Les visiteurs",
    )

    /** What a tap on the notification opens: the app's home, or one of its screens (route). */
    @JvmField val targets: List<Pair<String, String>> = listOf(
        "" to "L'accueil",
        "jobs" to "Les offres d'emploi",
        "gardes" to "Les pharmacies de garde",
        "search" to "La recherche",
    )

    /** The label above a group of choices. */
    @JvmStatic
    fun Label(text: String, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Text(
                text, Modifier.fillMaxWidth(), color = androidx.compose.ui.graphics.Color(Palette.textSecondary.toULong()),
                fontSize = 13.sp, fontWeight = FontWeight.Medium,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed or 1)
    }

    /** One chip per option; the chip whose value equals [selected] is selected, a tap hands its value to [onSelect]. */
    @JvmStatic
    fun ChoiceRow(options: List<Pair<String, String>>, selected: String, onSelect: (Any?) -> Unit, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            FlowRow(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for ((value, label) in options) {
                    FilterChip(selected = value == selected, onClick = { onSelect(value) }, label = { Text(label) })
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed or 1)
    }

    /**
     * The MESSAGES tab of the admin console: the title and text of a push message, who receives
     * it and what it opens (ContentRenderer kind 1), the job menu, the messages already sent, and
     * the confirmation before it is sent to everyone targeted.
     */
    @JvmStatic
    fun Screen(modifier: Modifier?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { BroadcastScreen(modifier ?: Modifier) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed or 1)
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun BroadcastScreen(modifier: Modifier) {
        val viewModel: DirectoryViewModel = koinViewModel()
        val state = viewModel.state.collectAsState()
        val menuExpanded = remember { mutableStateOf<Any?>(false) }
        val confirmVisible = remember { mutableStateOf<Any?>(false) }
        val current = state.value
        Column(modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            OutlinedTextField(
                value = current.title, modifier = Modifier.fillMaxWidth(), singleLine = true, label = { Text("Titre") },
                onValueChange = { viewModel.updateFilter(ProfileTransform(it, 5) as (BroadcastUi) -> BroadcastUi, false) },
            )
            OutlinedTextField(
                value = current.body, modifier = Modifier.fillMaxWidth(), minLines = 3, label = { Text("Message") },
                onValueChange = { text -> viewModel.updateFilter({ it.copy(body = text.take(300)) }, false) },
            )
            ContentRenderer(viewModel, state, menuExpanded, confirmVisible, 1).invoke(null, currentComposer, 0)
            DropdownMenu(expanded = menuExpanded.value == true, onDismissRequest = { menuExpanded.value = false }) {
                DropdownMenuItem(text = { Text("Tous les métiers") }, onClick = {
                    viewModel.updateFilter({ it.copy(category = null) }, true)
                    menuExpanded.value = false
                })
                for (category in current.categories) {
                    DropdownMenuItem(text = { Text(category.name) }, onClick = {
                        viewModel.updateFilter({ it.copy(category = category) }, true)
                        menuExpanded.value = false
                    })
                }
            }
            // The messages already sent (/admin/broadcasts).
            if (current.history.isNotEmpty()) app.ui2.ScreenSectionRenderer(state as androidx.compose.runtime.MutableState<Any?>, 1).invoke(null, currentComposer, 0)
        }
        if (confirmVisible.value == true) {
            AlertDialog(
                onDismissRequest = { confirmVisible.value = false },
                confirmButton = {
                    TextButton(onClick = {
                        confirmVisible.value = false
                        viewModel.viewModelScope.launch { BroadcastCoroutine(viewModel, 1).invoke(this) }
                    }) { Text("Envoyer") }
                },
                dismissButton = { TextButton(onClick = { confirmVisible.value = false }) { Text("Annuler") } },
                // A count not known yet is shown as 0.
                text = { Text("« " + current.title + " » sera envoyé à " + (current.reach ?: 0) + " personne(s). Impossible de l'annuler.") },
            )
        }
    }
}
