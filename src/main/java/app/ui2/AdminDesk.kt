/*
 * Renders the admin console's pieces. AdminDesk loads the desk once per view model, then shows
 * nothing unless the user is a super admin. For a super admin it shows the money totals, a
 * withdrawal form and the moderation rows, and it launches each decision as a ModerationTask in
 * the view model's scope. AdminDeskPanel only resolves the desk's view model through Koin and
 * hands it to DirectoryScreenKt.AdminContent. AdminPosts lists the pending posts, and its two
 * buttons launch AsyncActionCoroutine with true or false.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.capture.ActionCoroutine
import app.theme.Primary
import app.theme.TextPrimary
import app.theme.TextSecondary
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

/**
 * The moderation desk (RatingViewModel) as DirectoryScreenKt.AdminContent shows it: loaded once
 * (ToggleLoadingCoroutine), the money collected (`/admin/money`) with a withdrawal
 * (ActionCoroutine kind 2), then the queue of ModerationPanel with its decisions (ModerationTask);
 * [onRefresh] reloads past the cache.
 */
@Composable
internal fun AdminDesk(onRefresh: () -> Unit, modifier: Modifier, viewModel: RatingViewModel) {
    val state by viewModel.uiState.collectAsState()
    // Keyed on viewModel, so the load runs once per view model instance and restarts only if a
    // different instance is passed.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(viewModel, ToggleLoadingCoroutine(viewModel, null, 0) as suspend CoroutineScope.() -> Unit)
    // The desk is the super admins' only (RatingViewModel.refresh loads nothing for the others).
    if (!state.isSuper) return
    Column(modifier, verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text("Encaissements", color = TextPrimary, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
        val money = state.money
        // When money is null, the unavailable text appears only after moneyLoaded is set. Before
        // that, no money line is shown at all.
        when {
            money != null -> {
                Text("Aujourd\u2019hui : ${formatAmount(money.today)} (${money.todayCount})", color = TextSecondary, fontSize = 13.sp)
                Text("Ce mois : ${formatAmount(money.month)} (${money.monthCount})", color = TextSecondary, fontSize = 13.sp)
                Text("Estimation : ${formatAmount(money.estimate)} \u00b7 Retir\u00e9 : ${formatAmount(money.withdrawn)}", color = TextSecondary, fontSize = 13.sp)
            }
            state.moneyLoaded -> Text("Montants indisponibles.", color = TextSecondary, fontSize = 13.sp)
        }
        // Both inputs are kept only while the desk stays in composition, and they are not cleared
        // after a request.
        var amount by remember { mutableStateOf("") }
        var note by remember { mutableStateOf("") }
        // Only digits are kept, up to 9 of them: "12 500 F" becomes "12500", and the largest value
        // is 999999999. An empty field is sent as 0.
        OutlinedTextField(amount, { amount = it.filter(Char::isDigit).take(9) }, Modifier.fillMaxWidth(), label = { Text("Montant du retrait") }, singleLine = true)
        OutlinedTextField(note, { note = it.take(120) }, Modifier.fillMaxWidth(), label = { Text("Note du retrait") }, singleLine = true)
        // Launched in viewModelScope, so the request outlives this composable. The button is
        // enabled only while state.busy is null.
        TextButton(
            onClick = { viewModel.viewModelScope.launch { ActionCoroutine(viewModel, amount.toLongOrNull() ?: 0L, note, 2).invoke(this) } },
            enabled = state.busy == null,
        ) { Text("Demander un retrait", color = Primary) }
        state.message?.let { Text(it, color = TextPrimary, fontSize = 13.sp) }
        val rows = buildList<Any> {
            add(FixedRow.QUEUE_HEADER)
            add(FixedRow.QUEUE_ACTIONS)
            if (state.todosLoaded && state.todos.isEmpty()) add(FixedRow.QUEUE_EMPTY)
            state.todos.filterIsInstance<uc.ModerationItem>().forEach { add(PendingRow(it)) }
        }
        // A decision is confirmed only when the action is exactly "confirm", and any other action
        // decides false. A null note is sent as an empty string.
        rows.forEach { row ->
            ModerationRow(row, state, InboxFilter.ADMIN, null, null, {}, { entry, action, entryNote ->
                hf.f0_2.y(viewModel.viewModelScope, null, ModerationTask(viewModel, entry, action == "confirm", entryNote.orEmpty(), null), 3)
            }, onRefresh, { _, _ -> })
        }
    }
}

/** The console's place for the desk (Tableau de bord): AdminContent with the Koin view model. */
@Composable
internal fun AdminDeskPanel() {
    val desk: RatingViewModel = koinViewModel()
    // Called in its compiled form, with currentComposer and flags of 0 passed explicitly.
    DirectoryScreenKt.AdminContent(androidx.lifecycle.r0(desk, 28), null, desk, currentComposer, 0, 0)
}

/**
 * The console's Annonces tab: the posts of `/admin/posts` (ui2/ProfileViewModel), each put online
 * or refused through `/admin/posts/decide` (AsyncActionCoroutine variant 1).
 */
@Composable
internal fun AdminPosts(viewModel: ProfileViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsState()
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        state.message?.let { Text(it, color = TextPrimary, fontSize = 13.sp) }
        when {
            // While loading, the empty-queue text is not shown, but any posts already in pending
            // are still listed below.
            state.loading -> Text("Chargement\u2026", color = TextSecondary, fontSize = 14.sp)
            state.pending.isEmpty() -> Text("Rien \u00e0 traiter pour le moment.", color = TextSecondary, fontSize = 14.sp)
        }
        state.pending.forEach { post ->
            Text(post.title.ifBlank { post.metierLabel }, color = TextPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
            // Blank parts are dropped: city "Brazzaville", status "pending" and an empty reason
            // give "Brazzaville · Statut : pending". The status part is never blank because of its
            // prefix.
            Text(listOf(post.city, "Statut : ${post.status}", post.reason).filter { it.isNotBlank() }.joinToString(" \u00b7 "), color = TextSecondary, fontSize = 13.sp)
            Row {
                // Both buttons run the same coroutine on the post, with true to put it online and
                // false to refuse it.
                TextButton({ hf.f0_2.y(viewModel.viewModelScope, null, AsyncActionCoroutine(viewModel, post, true, null), 3) }) { Text("Mettre en ligne", color = Primary) }
                TextButton({ hf.f0_2.y(viewModel.viewModelScope, null, AsyncActionCoroutine(viewModel, post, false, null), 3) }) { Text("Refuser", color = Primary) }
            }
        }
    }
}
