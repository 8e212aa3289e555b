package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.launch
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.material3.TextButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Button
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.data.SupportConfig
import app.directory2.AdminBoostRequest
import app.profile.AdminUiState
import app.theme.Border
import app.theme.Primary
import app.theme.TextPrimary
import app.theme.TextSecondary
import app.theme.White

/** Fixed items of the BOOSTS and ADS lists of ProfileListContent; they capture nothing. */
object ProfileListSingletons {
    val boostsHeading: @Composable LazyItemScope.() -> Unit = { ListHeading("Demandes de boost") }

    val emptyBoosts: @Composable LazyItemScope.() -> Unit = { ListEmpty("Aucune demande de boost.") }

    val emptyPending: @Composable LazyItemScope.() -> Unit = { ListEmpty("Aucune publicit\u00e9 en attente.") }

    /**
     * The ad rules of config/ad_rules (FirestoreViewModel), for the super admin: the rules added to
     * the refusals (custom) and to what is accepted (allowed), each grown by its field
     * (ClearSearchAction), and saved together (AdRulesSync).
     */
    val adRules: @Composable LazyItemScope.() -> Unit = {
        val viewModel: FirestoreViewModel = hiltViewModel()
        val rulesState = viewModel.state.collectAsState()
        val rules by rulesState
        val refused = remember { mutableStateOf("") }
        val accepted = remember { mutableStateOf("") }
        val scope = rememberCoroutineScope()
        ListCard {
            Text("R\u00e8gles des publicit\u00e9s", color = TextPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
            if (rules.loading) {
                Text("Chargement\u2026", color = TextSecondary, fontSize = 13.sp)
            } else {
                if (rules.custom.isEmpty() && rules.allowed.isEmpty()) Text("Aucune r\u00e8gle active.", color = TextSecondary, fontSize = 13.sp)
                rules.custom.forEach { Text("\u2022 Refus\u00e9 : $it", color = TextSecondary, fontSize = 13.sp) }
                rules.allowed.forEach { Text("\u2022 Accept\u00e9 : $it", color = TextSecondary, fontSize = 13.sp) }
            }
            for ((field, variant) in listOf(refused to 0, accepted to 1)) {
                OutlinedTextField(
                    field.value, { field.value = it }, Modifier.fillMaxWidth(), singleLine = true,
                    label = { Text(if (variant == 0) "Refuser aussi" else "Accepter aussi") },
                )
                TextButton(onClick = ClearSearchAction(viewModel, field, variant)) { Text("Ajouter") }
            }
            @Suppress("UNCHECKED_CAST")
            Button(onClick = { scope.launch { AdRulesSync(viewModel, 1).run() } }, enabled = rules.dirty && !rules.saving) {
                ScreenSectionRenderer(rulesState as MutableState<Any?>, 0).invoke(null, currentComposer, 0)
            }
            rules.message?.let { Text(it, color = Primary, fontSize = 13.sp) }
        }
    }

    /** The team's contacts shown on the help screen (SupportConfig), for the super admin. */
    val teamContact: @Composable LazyItemScope.() -> Unit = {
        LaunchedEffect(Unit) { SupportConfig.refresh() }
        val info by SupportConfig.state.collectAsState()
        ListCard {
            Text("Contact de l'\u00e9quipe", color = TextPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
            Text("WhatsApp : " + info.whatsapp.ifBlank { "\u2014" }, color = TextSecondary, fontSize = 13.sp)
            Text("E-mail : " + info.email.ifBlank { "\u2014" }, color = TextSecondary, fontSize = 13.sp)
        }
    }
}

/**
 * Stable lazy-list keys of the admin rows: kind 6 for a boost request, kind 4 for an ad request
 * (both AdminBoostRequest); the prefixes keep them apart from the fixed keys of the same list.
 */
class ListItemKey(private val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = when (kind) {
        6 -> "b:" + (item as AdminBoostRequest).id
        4 -> "a:" + (item as AdminBoostRequest).id
        else -> item.hashCode()
    }
}

/** Heading of the ADS list: the count of ad requests waiting for a decision. */
fun AdminStateContent(state: AdminUiState, kind: Int): @Composable LazyItemScope.() -> Unit = {
    val pending = state.boosts.count { it.isAd && it.status == "pending" }
    ListHeading(if (pending > 0) "Publicit\u00e9s en attente ($pending)" else "Publicit\u00e9s en attente")
    state.message?.let { Text(it, color = Primary, fontSize = 13.sp) }
}

@Composable
private fun ListHeading(text: String) =
    Text(text, color = TextPrimary, fontSize = 17.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(vertical = 8.dp))

@Composable
private fun ListEmpty(text: String) =
    Text(text, color = TextSecondary, fontSize = 14.sp, modifier = Modifier.padding(vertical = 24.dp))

@Composable
private fun ListCard(content: @Composable () -> Unit) {
    val shape = RoundedCornerShape(14.dp)
    Column(
        Modifier.fillMaxWidth().clip(shape).background(White).border(1.dp, Border, shape).padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) { content() }
}
