/*
 * Draws the admin console's tabs and the closed-console notice. Each public function builds a
 * composable lambda and runs it through show, which casts it to its (Composer, Int) form and sets
 * bit 0 on the flags it was given. Every tab reads one AdminUiState snapshot and sends the admin's
 * actions to DashboardViewModel2, either directly or through the numbered helper kinds. Text
 * colours come from Palette as Longs and pass through color, and section titles share Heading. The
 * add-admin form keeps its own remembered state.
 */
package app.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.core.DeferredAction
import app.directory2.AdminSection
import app.profile.AdminTab
import app.profile.addAdmin
import app.ui2.ShowAction
import app.ui2.runAndNotify
import app.store.ActionDispatcher
import app.ui2.BannerSectionContent
import app.profile.AdminUiState
import app.profile.DashboardViewModel2
import app.theme.Palette
import app.ui2.CardContent
import app.ui2.ProfileCardContent
import app.ui2.ProfileListContent

/**
 * The tabs of the admin console (ContentRenderer kind 2, one per AdminTab) in compiled form, each
 * built from the console's list and card pieces, and the text shown to a user who is not an admin.
 */
@OptIn(ExperimentalLayoutApi::class)
object ContentScreens {
    /**
     * Palette holds colours as Longs; their bits are read back as the packed ULong value of a
     * Color.
     */
    private fun color(packed: Long) = Color(packed.toULong())

    /**
     * Every public function here goes through this one call, so a change to the cast or to the
     * flags changes all the tabs at once.
     */
    private fun show(composer: Composer, changed: Int, content: @Composable () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed or 1)
    }

    /**
     * A tab missing here falls back to its enum name when a shortcut chip is labelled.
     */
    private val tabLabels = mapOf(
        AdminTab.HOME to "Accueil", AdminTab.PROFILES to "Fiches", AdminTab.BOOSTS to "Boosts",
        AdminTab.ADS to "Publicités", AdminTab.ANNUAIRE to "Annuaire", AdminTab.MESSAGES to "Messages",
        AdminTab.POSTS to "Annonces", AdminTab.REPORTS to "Signalements", AdminTab.ADMINS to "Administrateurs",
    )

    @Composable
    private fun Heading(text: String) {
        Text(text, color = color(Palette.textPrimary), fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
    }

    /** No signed-in admin: the console stays closed. */
    @JvmStatic
    fun Placeholder(changed: Int, composer: Composer) = show(composer, changed) {
        // Centred in the whole space with 32 dp of padding.
        Box(Modifier.fillMaxSize().padding(32.dp), contentAlignment = Alignment.Center) {
            Text(
                "Accès réservé aux administrateurs.", color = color(Palette.textSecondary), fontSize = 15.sp,
                textAlign = TextAlign.Center,
            )
        }
    }

    /** DASHBOARD: shortcuts to the other tabs the admin may open, the pending work, a refresh, the figures and the desk. */
    @JvmStatic
    fun OverviewSection(state: AdminUiState, viewModel: DashboardViewModel2, composer: Composer, changed: Int) = show(composer, changed) {
        // The padding comes after verticalScroll, so it lies inside the scrolled content and
        // scrolls with it.
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Heading("Raccourcis")
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Chips follow the order of visibleTabs, so only the tabs the admin may open get a
                // shortcut.
                for (tab in state.visibleTabs()) {
                    // This function draws the dashboard itself, so a chip leading to it is left
                    // out.
                    if (tab == AdminTab.DASHBOARD) continue
                    AssistChip(onClick = { viewModel.selectTab(tab) }, label = { Text(tabLabels[tab] ?: tab.name) })
                }
            }
            Heading("À traiter")
            // Only reports whose status is exactly "pending" are counted; with no reports the line
            // reads 0.
            Text("Signalements en attente : " + state.reports.count { it.status == "pending" }, color = color(Palette.textSecondary))
            // boosts holds both boost requests and ads, told apart by isAd; this line and the next
            // split the pending ones, e.g. 3 pending including one ad give 2 and 1.
            Text("Demandes de boost : " + state.boosts.count { !it.isAd && it.status == "pending" }, color = color(Palette.textSecondary))
            Text("Publicités en attente : " + state.boosts.count { it.isAd && it.status == "pending" }, color = color(Palette.textSecondary))
            TextButton(onClick = { viewModel.loadDashboard() }) { Text("Actualiser") }
            // The figures appear only when stats is non-null; until then the whole block, heading
            // included, is left out.
            state.stats?.let { stats ->
                Heading("Chiffres")
                Text(
                    "Profils : ${stats.profiles} · Vérifiés : ${stats.verified} · Sponsorisés : ${stats.sponsored} · Masqués : ${stats.hidden}\n" +
                        "Boosts en attente : ${stats.pendingBoosts} · Signalements en attente : ${stats.pendingReports}\n" +
                        "Vues : ${stats.totalViews} · Appels : ${stats.totalCalls}",
                    color = color(Palette.textSecondary),
                )
            }
            // The moderation desk (RatingViewModel): money, withdrawal and the queue to decide.
            app.ui2.AdminDeskPanel()
        }
    }

    /** HOME: the settings cards of the home page (hero texts and images, the bottom banner), and their save. */
    @JvmStatic
    fun InfoSection(state: AdminUiState, viewModel: DashboardViewModel2, composer: Composer, changed: Int) = show(composer, changed) {
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // The three home-settings cards come from ProfileCardContent kinds 2, 3 and 4, always
            // in this order, and all of them work on state.home.
            for (kind in intArrayOf(2, 3, 4)) {
                ProfileCardContent(state.home, state, viewModel, kind).invoke(null, currentComposer, 0)
            }
            // The edits stay a draft until saved to config/home (ActionDispatcher kind 8).
            Button(
                onClick = { ActionDispatcher(0, viewModel, DashboardViewModel2::class.java, "saveHome", "saveHome()V", 0, 8).invoke() },
                enabled = state.homeDirty && !state.busy,
            ) { BannerSectionContent(2, state)() }
        }
    }

    /** PROFILES: search the listings, sponsor or delete one, and the AI's rules; a tap hands the profile id to [onOpen]. */
    @JvmStatic
    fun ListSection(state: AdminUiState, viewModel: DashboardViewModel2, onOpen: (Any?) -> Unit, composer: Composer, changed: Int) =
        show(composer, changed) {
            // Unlike the scrolled Columns of the other tabs, this list composes only the rows on
            // screen.
            LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                item {
                    // Each keystroke goes to setQuery; the list below is reloaded only by the
                    // Rechercher button.
                    OutlinedTextField(
                        value = state.query, onValueChange = { viewModel.setQuery(it) }, modifier = Modifier.fillMaxWidth(),
                        singleLine = true, label = { Text("Rechercher une fiche") },
                    )
                }
                item { TextButton(onClick = { viewModel.loadProfiles() }) { Text("Rechercher") } }
                // The rules the photo AI learned (config/ai_rules), each taken back by DeferredAction kind 24.
                if (state.aiRules.isNotEmpty()) item { Heading("Règles de l'IA") }
                // Each rule is a map; a missing "text" entry shows as an empty line that can still
                // be taken back.
                items(state.aiRules) { rule ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(rule["text"]?.toString().orEmpty(), Modifier.weight(1f), color = color(Palette.textSecondary), fontSize = 13.sp)
                        TextButton(onClick = { DeferredAction(24, viewModel, rule).invoke() }) { Text("Retirer") }
                    }
                }
                // Rows are keyed by profile id, and lazy list keys must be unique, so
                // state.profiles must not hold two profiles with the same id.
                items(state.profiles, key = { it.id }) { profile ->
                    Column(Modifier.fillMaxWidth().clickable { onOpen(profile.id) }.padding(vertical = 6.dp)) {
                        Text(profile.name, color = color(Palette.textPrimary), fontSize = 15.sp, fontWeight = FontWeight.Medium)
                        // Blank parts are dropped before joining: a blank district with the city
                        // "Dolisie" gives "Dolisie", and when both are blank no line is drawn.
                        val place = listOf(profile.district, profile.city).filter { it.isNotBlank() }.joinToString(", ")
                        if (place.isNotBlank()) Text(place, color = color(Palette.textSecondary), fontSize = 13.sp)
                    }
                    // Sponsoring, and the deletion of the profile with its server data (ShowAction kind 0: /revoke).
                    Row {
                        // isSponsoredActive picks the button; the second argument is 0 to stop
                        // sponsoring and 7 for the seven-day sponsoring the label names.
                        if (profile.isSponsoredActive) TextButton(onClick = { viewModel.setSponsoring(profile, 0) }) { Text("Arrêter le sponsoring") }
                        else TextButton(onClick = { viewModel.setSponsoring(profile, 7) }) { Text("Sponsoriser 7 j") }
                        // The tap only hands the view model and the profile to ShowAction kind 0.
                        TextButton(onClick = { ShowAction(0, viewModel, profile).invoke() }) { Text("Supprimer") }
                    }
                    HorizontalDivider()
                }
            }
        }

    /** BOOSTS: the boost settings and requests. */
    @JvmStatic
    fun SearchSection(state: AdminUiState, viewModel: DashboardViewModel2, onOpen: (Any?) -> Unit, composer: Composer, changed: Int) =
        show(composer, changed) {
            // BOOSTS and ADS share ProfileListContent and differ only in its kind: 0 here, 1 in
            // FormSection.
            LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), content = ProfileListContent(state, viewModel, onOpen, 0))
        }

    /** ADS: the ad settings and the ads waiting for review. */
    @JvmStatic
    fun FormSection(state: AdminUiState, viewModel: DashboardViewModel2, onOpen: (Any?) -> Unit, composer: Composer, changed: Int) =
        show(composer, changed) {
            LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), content = ProfileListContent(state, viewModel, onOpen, 1))
        }

    /** REPORTS: the reports, pending first, each as a report card (CardContent kind 0) with its actions. */
    @JvmStatic
    fun ManageSection(state: AdminUiState, viewModel: DashboardViewModel2, onOpen: (Any?) -> Unit, composer: Composer, changed: Int) =
        show(composer, changed) {
            LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                item { Heading("Signalements") }
                // The heading stays when there are no reports; only this line takes the place of
                // the list.
                if (state.reports.isEmpty()) {
                    item { Text("Aucun signalement.", color = color(Palette.textSecondary)) }
                }
                // sortedBy on a Boolean puts false first, so pending reports lead; the sort is
                // stable, so [done A, pending B, done C, pending D] becomes [B, D, A, C].
                items(state.reports.sortedBy { it.status != "pending" }, key = { it.id }) { report ->
                    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                        // onOpen is cast to a function that returns a value, the type CardContent
                        // takes.
                        @Suppress("UNCHECKED_CAST")
                        CardContent(0, report, onOpen as (Any?) -> Any?, viewModel, true).invoke(null, currentComposer, 0)
                    }
                    HorizontalDivider()
                }
            }
        }

    /** ADMINS: the team, with each admin's role; a super admin removes and adds admins. */
    @JvmStatic
    fun StatsSection(state: AdminUiState, viewModel: DashboardViewModel2, composer: Composer, changed: Int) = show(composer, changed) {
        LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            item { Heading("Administrateurs") }
            // Keyed by uid, so each admin in state.admins needs a distinct uid.
            items(state.admins, key = { it.uid }) { admin ->
                Column(Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
                    // An admin with a blank name is titled by e-mail.
                    Text(admin.name.ifBlank { admin.email }, color = color(Palette.textPrimary), fontSize = 15.sp, fontWeight = FontWeight.Medium)
                    // A super admin's role reads as one phrase; any other admin lists the keys of
                    // its perms joined by ", ", which is empty when it has none.
                    val role = if (admin.isSuper) "Super administrateur" else admin.perms.joinToString(", ") { it.key }
                    // Blank parts are dropped: an admin with no perms shows just the e-mail, and
                    // one with no e-mail and no perms shows an empty line.
                    Text(listOf(admin.email, role).filter { it.isNotBlank() }.joinToString(" · "), color = color(Palette.textSecondary), fontSize = 13.sp)
                    // A super admin takes the rights of the others away (DeferredAction kind 22).
                    if (state.me?.isSuper == true && admin.uid != state.me.uid) {
                        // The button is offered only to a super admin and never on the signed-in
                        // admin's own row, so no one removes themselves here.
                        TextButton(onClick = { DeferredAction(22, viewModel, admin).invoke() }) { Text("Retirer") }
                    }
                }
                HorizontalDivider()
            }
            // The add form is one more item at the end of the list, and only a super admin gets
            // it.
            if (state.me?.isSuper == true) item { AddAdminForm(viewModel) }
        }
    }

    /** A super admin names an admin by uid: super, or an admin with the sections ticked (ShowAction kind 1). */
    @Composable
    private fun AddAdminForm(viewModel: DashboardViewModel2) {
        // The form's fields live in this composable's remembered state, not in the view model, and
        // are not cleared after a submit.
        var uid by remember { mutableStateOf("") }
        var email by remember { mutableStateOf("") }
        var isSuper by remember { mutableStateOf(false) }
        // perms stays a state object rather than a delegated var because ShowAction kind 1 is
        // given the state itself.
        val perms = remember { mutableStateOf(emptySet<AdminSection>()) }
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Heading("Ajouter un administrateur")
            // Trimming on every change strips spaces at either end as they are typed, so a pasted
            // uid loses its surrounding blanks.
            OutlinedTextField(uid, { uid = it.trim() }, Modifier.fillMaxWidth(), singleLine = true, label = { Text("UID du compte") })
            OutlinedTextField(email, { email = it.trim() }, Modifier.fillMaxWidth(), singleLine = true, label = { Text("E-mail") })
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Ticking super hides the section chips, but perms keeps its value and is still
                // passed on submit.
                FilterChip(isSuper, { isSuper = !isSuper }, { Text("Super admin") })
                if (!isSuper) for (section in AdminSection.entries) {
                    // A chip shows as selected while its section is in perms.value; a tap hands
                    // the section and the state to ShowAction kind 1.
                    FilterChip(section in perms.value, { ShowAction(1, section, perms).invoke() }, { Text(section.key) })
                }
            }
            // Enabled once uid is non-blank, while the e-mail may stay empty; the role is "super"
            // or "admin" from the switch, and runAndNotify is given the text that goes with the
            // addAdmin call.
            Button(
                onClick = {
                    val role = if (isSuper) "super" else "admin"
                    viewModel.runAndNotify("Droits d'administration enregistrés.") { viewModel.addAdmin(uid, role, perms.value, "", email) }
                },
                enabled = uid.isNotBlank(),
            ) { Text("Ajouter") }
        }
    }
}
