package app.ui2

import app.ui.runComposable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.directory2.AdminBoostRequest
import app.directory2.GalleryAppeal
import app.directory2.PhotoModeration
import app.profile.AdminTab
import app.profile.AdminUiState
import app.profile.DashboardViewModel2
import app.theme.Background
import app.theme.Border
import app.theme.ErrorRed
import app.theme.Primary
import app.theme.PrimarySurface
import app.theme.Success
import app.theme.TextPrimary
import app.theme.TextSecondary
import app.theme.White
import app.ui.ScreenTopBar
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Screens of the professional and admin space, as the compiled route bodies call them. */
object ProfileScreens {
    /**
     * The admin console in compiled form (route `admin`, CityRouteHandler kind 1): a null view
     * model takes the screen's default (hiltViewModel()).
     */
    @JvmStatic
    fun showAdminScreen(
        onBack: () -> Unit,
        openProfile: (String) -> Unit,
        onRelayJob: () -> Unit,
        viewModel: DashboardViewModel2?,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ) {
        val content: @Composable () -> Unit = {
            if (viewModel == null) AdminScreen(onBack, openProfile, onRelayJob)
            else AdminScreen(onBack, openProfile, onRelayJob, viewModel)
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 1)
    }

    /** A boost request's card in compiled form (ItemListContent kind 0). */
    @JvmStatic
    fun showSection(request: AdminBoostRequest, viewModel: DashboardViewModel2, openProfile: (String) -> Unit, composer: Composer, changed: Int) =
        runComposable(composer) { BoostRequestCard(request, viewModel, openProfile) }

    /** A moderated photo's card in compiled form (ItemListContent kind 1): why, its status, its profile. */
    @JvmStatic
    fun showPhotoModeration(m: PhotoModeration, viewModel: DashboardViewModel2, openProfile: (String) -> Unit, composer: Composer, changed: Int) =
        runComposable(composer) {
            AdminCard {
                CardTitle("Photo ${m.field}")
                CardLine(m.reason)
                CardLine("Statut : ${m.status}" + if (m.contestMessage.isNotBlank()) " \u00b7 \u00ab ${m.contestMessage} \u00bb" else "")
                ActionRow("Voir le profil" to { openProfile(m.profileId) })
            }
        }

    /** A contested gallery photo's card in compiled form (ItemListContent's last kind). */
    @JvmStatic
    fun showGalleryAppeal(a: GalleryAppeal, viewModel: DashboardViewModel2, openProfile: (String) -> Unit, composer: Composer, changed: Int) =
        runComposable(composer) { GalleryAppealCard(a, viewModel, openProfile) }

}

private fun AdminTab.label(): String = when (this) {
    AdminTab.DASHBOARD -> "Tableau de bord"
    AdminTab.HOME -> "Accueil"
    AdminTab.PROFILES -> "Profils"
    AdminTab.BOOSTS -> "Boosts"
    AdminTab.ADS -> "Publicit\u00e9s"
    AdminTab.ANNUAIRE -> "Annuaire"
    AdminTab.MESSAGES -> "Messages"
    AdminTab.POSTS -> "Annonces"
    AdminTab.REPORTS -> "Signalements"
    AdminTab.ADMINS -> "Admins"
}

private val dayFormat = SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE)

/**
 * The admin console: the tabs the signed-in admin may open (AdminUiState.visibleTabs), each with
 * what the view model loads for it. [onRelayJob] relays a job offer; [openProfile] opens a
 * profile of the lists.
 */
@Composable
fun AdminScreen(
    onBack: () -> Unit,
    openProfile: (String) -> Unit,
    onRelayJob: () -> Unit,
    viewModel: DashboardViewModel2 = hiltViewModel(),
) {
    val state by viewModel.uiStateFlow.collectAsState()
    Column(Modifier.fillMaxSize().background(Background)) {
        ScreenTopBar(
            title = "Administration",
            onBack = onBack,
            subtitle = state.me?.let { me -> me.name.ifBlank { me.email } + if (me.isSuper) " \u00b7 super admin" else "" },
        )
        val tabs = state.visibleTabs()
        when {
            state.loading && state.me == null -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = Primary)
            }
            state.me == null -> Box(Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) {
                Text("Acc\u00e8s r\u00e9serv\u00e9 aux administrateurs.", color = TextSecondary, fontSize = 15.sp)
            }
            else -> {
                Row(
                    Modifier.fillMaxWidth().background(White).horizontalScroll(rememberScrollState())
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    tabs.forEach { tab -> TabChip(tab.label(), tab == state.tab) { viewModel.selectTab(tab) } }
                }
                state.message?.let {
                    Text(it, color = TextPrimary, fontSize = 13.sp, modifier = Modifier.fillMaxWidth().background(PrimarySurface).padding(12.dp))
                }
                // The push broadcast has its own scrolling form (DirectoryViewModel's BroadcastUi).
                if (state.tab == AdminTab.MESSAGES) app.screens.BroadcastForm.Screen(null, currentComposer, 0)
                else LazyColumn(
                    Modifier.fillMaxSize(),
                    contentPadding = androidx.compose.foundation.layout.PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    if (state.busy) item { Text("Traitement en cours\u2026", color = TextSecondary, fontSize = 13.sp) }
                    when (state.tab) {
                        AdminTab.DASHBOARD -> { dashboardSection(state, onRelayJob); deskSection() }
                        AdminTab.HOME -> homeSection(state)
                        AdminTab.PROFILES, AdminTab.ANNUAIRE -> profilesSection(state, viewModel, openProfile)
                        AdminTab.BOOSTS -> boostsSection(state, viewModel, openProfile, ads = false)
                        AdminTab.ADS -> boostsSection(state, viewModel, openProfile, ads = true)
                        AdminTab.REPORTS -> reportsSection(state, viewModel, openProfile)
                        AdminTab.ADMINS -> adminsSection(state)
                        AdminTab.POSTS -> adminPostsSection()
                        AdminTab.MESSAGES -> item { EmptyText("Rien \u00e0 traiter pour le moment.") }
                    }
                }
            }
        }
    }
}

@Composable
private fun TabChip(label: String, selected: Boolean, onClick: () -> Unit) {
    val shape = RoundedCornerShape(20.dp)
    Text(
        label,
        color = if (selected) White else Primary,
        fontSize = 13.sp,
        fontWeight = FontWeight.SemiBold,
        modifier = Modifier.clip(shape).background(if (selected) Primary else PrimarySurface)
            .clickable(onClick = onClick).padding(horizontal = 14.dp, vertical = 7.dp),
    )
}

@Composable
private fun AdminCard(content: @Composable () -> Unit) {
    val shape = RoundedCornerShape(14.dp)
    Column(
        Modifier.fillMaxWidth().clip(shape).background(White).border(1.dp, Border, shape).padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) { content() }
}

@Composable
private fun CardTitle(text: String) = Text(text, color = TextPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)

@Composable
private fun CardLine(text: String, color: Color = TextSecondary) = Text(text, color = color, fontSize = 13.sp)

@Composable
private fun EmptyText(text: String) = Text(text, color = TextSecondary, fontSize = 14.sp, modifier = Modifier.padding(vertical = 24.dp))

@Composable
private fun ActionRow(vararg actions: Pair<String, () -> Unit>) {
    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        actions.forEach { (label, onClick) -> TextButton(onClick = onClick) { Text(label, color = Primary) } }
    }
}

private fun LazyListScope.dashboardSection(state: AdminUiState, onRelayJob: () -> Unit) {
    val stats = state.stats
    if (stats == null) {
        item { EmptyText("Statistiques en cours de chargement\u2026") }
    } else {
        val lines = listOf(
            "Profils" to stats.profiles.toString(),
            "V\u00e9rifi\u00e9s" to stats.verified.toString(),
            "Sponsoris\u00e9s" to stats.sponsored.toString(),
            "Masqu\u00e9s" to stats.hidden.toString(),
            "Boosts en attente" to stats.pendingBoosts.toString(),
            "Signalements en attente" to stats.pendingReports.toString(),
            "Vues" to stats.totalViews.toString(),
            "Appels" to stats.totalCalls.toString(),
        )
        items(lines) { (label, value) ->
            AdminCard {
                CardLine(label)
                Text(value, color = TextPrimary, fontSize = 22.sp, fontWeight = FontWeight.Bold)
            }
        }
    }
    item { ActionRow("Relayer une offre d\u2019emploi" to onRelayJob) }
}

private fun LazyListScope.homeSection(state: AdminUiState) {
    val home = state.home
    item {
        AdminCard {
            CardTitle("Page d\u2019accueil")
            CardLine(home.heroTitle.replace('\n', ' '))
            CardLine(home.heroSubtitle)
            CardLine("Images du bandeau : ${home.heroImages.size} (mode ${home.heroMode}, ${home.intervalSec} s)")
            CardLine("Bandeau sant\u00e9 : " + if (home.showHealthBanner) "${home.healthImages.size} image(s)" else "masqu\u00e9")
            CardLine("Images talents : ${home.talentImages.size}")
            if (state.homeDirty) CardLine("Modifications non enregistr\u00e9es", ErrorRed)
        }
    }
}

private fun LazyListScope.profilesSection(state: AdminUiState, viewModel: DashboardViewModel2, openProfile: (String) -> Unit) {
    item {
        OutlinedTextField(
            value = state.query,
            onValueChange = viewModel::setQuery,
            label = { Text("Rechercher un profil") },
            singleLine = true,
            shape = RoundedCornerShape(14.dp),
            modifier = Modifier.fillMaxWidth(),
        )
    }
    item { ActionRow("Rechercher" to { viewModel.loadProfiles() }) }
    if (state.loading) item { CircularProgressIndicator(color = Primary) }
    if (state.profiles.isEmpty() && !state.loading) item { EmptyText("Aucun profil.") }
    items(state.profiles, key = { "p:" + it.id }) { p ->
        AdminCard {
            Text(
                p.name.ifBlank { p.id },
                color = TextPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold,
                modifier = Modifier.clickable { openProfile(p.id) },
            )
            CardLine(listOfNotNull(
                p.city.takeIf { it.isNotBlank() },
                "v\u00e9rifi\u00e9".takeIf { p.isVerified },
                "sponsoris\u00e9".takeIf { p.isSponsoredActive },
                "masqu\u00e9".takeIf { p.isHidden },
            ).joinToString(" \u00b7 "))
            ActionRow(
                "Ouvrir" to { openProfile(p.id) },
                if (p.isSponsoredActive) "Arr\u00eater le sponsoring" to { viewModel.setSponsoring(p, 0) }
                else "Sponsoriser 7 j" to { viewModel.setSponsoring(p, 7) },
            )
        }
    }
    if (state.moderations.isNotEmpty()) {
        item { CardTitle("Photos mod\u00e9r\u00e9es") }
        items(state.moderations, key = { "m:" + it.id }) { m ->
            AdminCard {
                CardTitle(m.kindLabel.replaceFirstChar { it.uppercase() })
                CardLine(m.reason)
                CardLine("Statut : ${m.status}" + if (m.contestMessage.isNotBlank()) " \u00b7 \u00ab ${m.contestMessage} \u00bb" else "")
                ActionRow("Voir le profil" to { openProfile(m.profileId) })
            }
        }
    }
}

private fun LazyListScope.boostsSection(
    state: AdminUiState,
    viewModel: DashboardViewModel2,
    openProfile: (String) -> Unit,
    ads: Boolean,
) {
    state.settings?.let { s ->
        item {
            AdminCard {
                CardTitle("Tarifs")
                CardLine("Boost : ${s.boostPricePerDay} FCFA/jour \u00b7 Publicit\u00e9 : ${s.adPricePerDay} FCFA/jour \u00b7 ${s.maxDays} jours max")
                CardLine("Publicit\u00e9s valid\u00e9es automatiquement : " + if (s.adsAutoApprove) "oui" else "non")
            }
        }
    }
    val requests = state.boosts.filter { (it.product == "ad") == ads }
    if (requests.isEmpty()) item { EmptyText(if (ads) "Aucune demande de publicit\u00e9." else "Aucune demande de boost.") }
    items(requests, key = { "b:" + it.id }) { r -> BoostRequestCard(r, viewModel, openProfile) }
    if (ads && state.ads.isNotEmpty()) {
        item { CardTitle("Publicit\u00e9s en ligne") }
        items(state.ads, key = { "a:" + it.id }) { ad ->
            AdminCard {
                CardTitle(ad.profileName.ifBlank { ad.profileId })
                CardLine("Jusqu\u2019au " + dayFormat.format(Date(ad.endsAtMs)))
                if (ad.linkUrl.isNotBlank()) CardLine(ad.linkUrl)
            }
        }
    }
}

@Composable
private fun BoostRequestCard(r: AdminBoostRequest, viewModel: DashboardViewModel2, openProfile: (String) -> Unit) {
    AdminCard {
        CardTitle(r.profileName.ifBlank { r.profileId })
        CardLine("${r.planLabel.ifBlank { r.product }} \u00b7 ${r.days} jour(s) \u00b7 ${r.amount} FCFA")
        CardLine("${r.operator.uppercase()} \u00b7 ${r.payerPhone}" + if (r.transactionRef.isNotBlank()) " \u00b7 r\u00e9f. ${r.transactionRef}" else "")
        CardLine(
            "Statut : ${r.status}" + (r.createdAt?.let { " \u00b7 " + dayFormat.format(it) } ?: ""),
            if (r.status == "approved" || r.status == "paid") Success else TextSecondary,
        )
        if (r.aiVerdict.isNotBlank()) CardLine("IA : ${r.aiVerdict}" + if (r.aiReason.isNotBlank()) " (${r.aiReason})" else "")
        if (r.adminNote.isNotBlank()) CardLine("Note : ${r.adminNote}")
        val open = "Voir le profil" to { openProfile(r.profileId) }
        // A paid ad whose banner is not live yet can be published from here.
        if (r.product == "ad" && r.adImageUrl.isNotBlank() && r.adStatus != "live") {
            ActionRow(open, "Publier la banni\u00e8re" to { viewModel.publishBanner(r) })
        } else {
            ActionRow(open)
        }
    }
}

/** A contested gallery photo: publish it, refuse it, or open its profile. */
@Composable
private fun GalleryAppealCard(a: GalleryAppeal, viewModel: DashboardViewModel2, openProfile: (String) -> Unit) {
    AdminCard {
        CardTitle("Photo ${a.slot}")
        if (a.aiReason.isNotBlank()) CardLine("Refus IA : ${a.aiReason}")
        if (a.message.isNotBlank()) CardLine("\u00ab ${a.message} \u00bb", TextPrimary)
        ActionRow(
            "Publier" to { viewModel.reviewPhoto(a, true, "", "") },
            "Refuser" to { viewModel.reviewPhoto(a, false, "", "") },
            "Profil" to { openProfile(a.profileId) },
        )
    }
}

private fun LazyListScope.reportsSection(state: AdminUiState, viewModel: DashboardViewModel2, openProfile: (String) -> Unit) {
    if (state.galleryAppeals.isNotEmpty()) {
        item { CardTitle("Photos contest\u00e9es") }
        items(state.galleryAppeals, key = { "g:" + it.id }) { a -> GalleryAppealCard(a, viewModel, openProfile) }
    }
    if (state.reports.isEmpty() && state.galleryAppeals.isEmpty()) item { EmptyText("Aucun signalement.") }
    items(state.reports, key = { "r:" + it.id }) { r ->
        AdminCard {
            CardTitle(r.reason.ifBlank { "Signalement" })
            CardLine("Statut : ${r.status}" + (r.createdAt?.let { " \u00b7 " + dayFormat.format(it) } ?: ""))
            ActionRow("Voir le profil" to { openProfile(r.profileId) })
        }
    }
}

private fun LazyListScope.adminsSection(state: AdminUiState) {
    if (state.admins.isEmpty()) item { EmptyText("Aucun administrateur.") }
    items(state.admins, key = { "u:" + it.uid }) { a ->
        AdminCard {
            CardTitle(a.name.ifBlank { a.email.ifBlank { a.uid } })
            CardLine(if (a.isSuper) "Super admin" else a.perms.joinToString(", ") { it.name.lowercase() })
            if (a.email.isNotBlank()) CardLine(a.email)
        }
    }
}

/** [AdminCard] under an optional outer modifier (null: none), as the admin list rows call it. */
@Composable
fun AdminCard(modifier: Modifier?, content: @Composable () -> Unit) {
    Box(modifier ?: Modifier) { AdminCard(content) }
}
