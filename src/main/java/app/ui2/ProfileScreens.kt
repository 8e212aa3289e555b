/*
 * Admin console screens and the entry points their compiled route bodies call. Each ProfileScreens
 * method wraps composable content and runs it on the Composer it is given, either by casting a
 * lambda or through runComposable. AdminScreen collects DashboardViewModel2's uiStateFlow and
 * shows one of three things: a spinner, a notice that the screen is for admins only, or the tab
 * chips, message banner and selected section. It hands that same state holder to ContentRenderer.
 * Every card is built from the private AdminCard, CardTitle, CardLine and ActionRow helpers, and
 * BoostRequestCard keeps a per-request refusal draft in remembered state.
 */
package app.ui2

import app.capture.ContentRenderer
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
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import app.profile.rejectAdAndReload
import app.theme.Background
import app.theme.Border
import app.theme.Primary
import app.theme.PrimarySurface
import app.theme.Success
import app.theme.TextPrimary
import app.theme.TextSecondary
import app.theme.White
import app.ui.ScreenTopBar
import java.text.SimpleDateFormat
import java.util.Locale

/** Screens of the professional and admin space, as the compiled route bodies call them. */
object ProfileScreens {
    /** Date and time in the admin lists; ProfileSelector reads it. */
    @JvmField val dateTimeFormat = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.FRANCE)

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
        // The two branches are needed because the viewModel parameter of AdminScreen is non-null.
        // Omitting the argument lets AdminScreen fall back to its hiltViewModel() default, while a
        // given instance is passed through unchanged.
        val content: @Composable () -> Unit = {
            if (viewModel == null) AdminScreen(onBack, openProfile, onRelayJob)
            else AdminScreen(onBack, openProfile, onRelayJob, viewModel)
        }
        // The cast calls the composable lambda directly with the caller's composer, so the admin
        // content becomes part of the caller's composition.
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
                // The contest message is appended in guillemets only when it is not blank. For
                // example, status "pending" with message "flou" gives "Statut : pending · « flou
                // »".
                CardLine("Statut : ${m.status}" + if (m.contestMessage.isNotBlank()) " \u00b7 \u00ab ${m.contestMessage} \u00bb" else "")
                // The only action on this card opens the photo's profile; the view model passed to
                // showPhotoModeration is not read here.
                ActionRow("Voir le profil" to { openProfile(m.profileId) })
            }
        }

    /** A contested gallery photo's card in compiled form (ItemListContent's last kind). */
    @JvmStatic
    fun showGalleryAppeal(a: GalleryAppeal, viewModel: DashboardViewModel2, openProfile: (String) -> Unit, composer: Composer, changed: Int) =
        runComposable(composer) { GalleryAppealCard(a, viewModel, openProfile) }

}

/**
 * This when has no else branch, so any new AdminTab value must get a chip label here before the
 * code compiles.
 */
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

/**
 * Shows only the day, for a boost request's creation date; ProfileScreens.dateTimeFormat is the
 * variant that includes the time.
 */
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
    // The State object itself is kept, alongside the delegated value below, because
    // ContentRenderer receives it and reads the current state on its own.
    val stateHolder = viewModel.uiStateFlow.collectAsState()
    val state by stateHolder
    Column(Modifier.fillMaxSize().background(Background)) {
        ScreenTopBar(
            title = "Administration",
            onBack = onBack,
            subtitle = state.me?.let { me -> me.name.ifBlank { me.email } + if (me.isSuper) " \u00b7 super admin" else "" },
        )
        val tabs = state.visibleTabs()
        // The branch order decides what appears while no admin is known. A spinner shows while
        // loading is true; once loading ends with me still null, the access notice replaces it.
        when {
            state.loading && state.me == null -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = Primary)
            }
            state.me == null -> Box(Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) {
                Text("Acc\u00e8s r\u00e9serv\u00e9 aux administrateurs.", color = TextSecondary, fontSize = 15.sp)
            }
            else -> {
                // The chip row scrolls horizontally, so tabs beyond the screen width can still be
                // reached.
                Row(
                    Modifier.fillMaxWidth().background(White).horizontalScroll(rememberScrollState())
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // A chip is highlighted only when its tab equals state.tab, so if state.tab is
                    // not among the visible tabs, no chip is highlighted. A tap goes through
                    // viewModel.selectTab, and the new state then flows back through uiStateFlow.
                    tabs.forEach { tab -> TabChip(tab.label(), tab == state.tab) { viewModel.selectTab(tab) } }
                }
                // The banner appears whenever message is non-null, above the section content, and
                // stays until the state clears it.
                state.message?.let {
                    Text(it, color = TextPrimary, fontSize = 13.sp, modifier = Modifier.fillMaxWidth().background(PrimarySurface).padding(12.dp))
                }
                // The tab's own content (ContentRenderer kind 2): the section of the selected tab.
                ContentRenderer(viewModel, openProfile, onRelayJob, stateHolder, 2)
                    .invoke(androidx.compose.foundation.layout.PaddingValues(0.dp), currentComposer, 0)
            }
        }
    }
}

@Composable
private fun TabChip(label: String, selected: Boolean, onClick: () -> Unit) {
    val shape = RoundedCornerShape(20.dp)
    // Clip comes before background so the fill follows the rounded shape. Clickable comes before
    // padding so the padded area is part of the touch target.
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
    // Clip, background and border all use the same shape, so the fill and the outline share the 14
    // dp corners.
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
private fun ActionRow(vararg actions: Pair<String, () -> Unit>) {
    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        // Each pair becomes a TextButton, laid out in the order the arguments are given.
        actions.forEach { (label, onClick) -> TextButton(onClick = onClick) { Text(label, color = Primary) } }
    }
}

@Composable
internal fun BoostRequestCard(r: AdminBoostRequest, viewModel: DashboardViewModel2, openProfile: (String) -> Unit) {
    AdminCard {
        // A blank profile name falls back to the profile id.
        CardTitle(r.profileName.ifBlank { r.profileId })
        // A blank plan label falls back to the product. For example, planLabel "", product
        // "boost", days 7 and amount 5000 give "boost · 7 jour(s) · 5000 FCFA".
        CardLine("${r.planLabel.ifBlank { r.product }} \u00b7 ${r.days} jour(s) \u00b7 ${r.amount} FCFA")
        CardLine("${r.operator.uppercase()} \u00b7 ${r.payerPhone}" + if (r.transactionRef.isNotBlank()) " \u00b7 r\u00e9f. ${r.transactionRef}" else "")
        // The status is green for "approved" or "paid" and grey otherwise. The creation day is
        // appended only when createdAt is non-null.
        CardLine(
            "Statut : ${r.status}" + (r.createdAt?.let { " \u00b7 " + dayFormat.format(it) } ?: ""),
            if (r.status == "approved" || r.status == "paid") Success else TextSecondary,
        )
        if (r.aiVerdict.isNotBlank()) CardLine("IA : ${r.aiVerdict}" + if (r.aiReason.isNotBlank()) " (${r.aiReason})" else "")
        if (r.adminNote.isNotBlank()) CardLine("Note : ${r.adminNote}")
        val open: Pair<String, () -> Unit> = "Voir le profil" to { TextCallbackAction(openProfile, r, 0).invoke() }
        // ModerationAction's variants: 1 approves a boost, 2 rejects it, 3 publishes an ad's banner,
        // 0 takes a live banner off the home; an ad is refused with a note (rejectAdAndReload).
        var refusing by remember(r.id) { mutableStateOf(false) }
        // Both values are remembered with r.id as the key. They survive recomposition of the same
        // request and reset when the card is reused for another one.
        var note by remember(r.id) { mutableStateOf("") }
        when {
            // The first two branches cover every non-ad request: a pending one can be approved or
            // refused, and any other status only opens the profile. Every later branch therefore
            // handles an ad. Because "live" is checked before refusing, a live ad never shows the
            // refusal form.
            r.product != "ad" && r.status == "pending" -> ActionRow(
                open, "Valider" to ModerationAction(viewModel, r, 1), "Refuser" to ModerationAction(viewModel, r, 2),
            )
            r.product != "ad" -> ActionRow(open)
            r.adStatus == "live" -> ActionRow(open, "Retirer de l'accueil" to ModerationAction(viewModel, r, 0))
            refusing -> {
                // The field edits the remembered note. Its text stays until the card's request id
                // changes.
                OutlinedTextField(note, { note = it }, Modifier.fillMaxWidth(), label = { Text("Motif du refus") })
                // "Annuler" only hides the form, so a note already typed is still there when
                // "Refuser" reopens it.
                ActionRow("Annuler" to { refusing = false }, "Confirmer le refus" to {
                    // The form closes before the request runs. The note is trimmed first, so "
                    // flou " is sent as "flou".
                    refusing = false
                    viewModel.runAndNotify("Banni\u00e8re refus\u00e9e.") { viewModel.rejectAdAndReload(r, note.trim()) }
                })
            }
            // A paid ad whose banner is not live yet can be published from here.
            r.adImageUrl.isNotBlank() && r.adStatus != "refused" ->
                ActionRow(open, "Publier la banni\u00e8re" to ModerationAction(viewModel, r, 3), "Refuser" to { refusing = true })
            else -> ActionRow(open)
        }
    }
}

/** A contested gallery photo: publish it, refuse it, or open its profile. */
@Composable
private fun GalleryAppealCard(a: GalleryAppeal, viewModel: DashboardViewModel2, openProfile: (String) -> Unit) {
    AdminCard {
        // slot is shown as it stands in the title, for example "Photo 2" when slot is 2.
        CardTitle("Photo ${a.slot}")
        // The AI refusal reason and the owner's message each appear only when they are not blank.
        if (a.aiReason.isNotBlank()) CardLine("Refus IA : ${a.aiReason}")
        if (a.message.isNotBlank()) CardLine("\u00ab ${a.message} \u00bb", TextPrimary)
        // "Publier" and "Refuser" make the same reviewPhoto call with two empty strings. They
        // differ only in the boolean: true to publish, false to refuse.
        ActionRow(
            "Publier" to { viewModel.reviewPhoto(a, true, "", "") },
            "Refuser" to { viewModel.reviewPhoto(a, false, "", "") },
            "Profil" to { openProfile(a.profileId) },
        )
    }
}

/** [AdminCard] under an optional outer modifier (null: none), as the admin list rows call it. */
@Composable
fun AdminCard(modifier: Modifier?, content: @Composable () -> Unit) {
    // A null modifier becomes a plain Modifier. The outer Box carries the caller's modifier, while
    // the inner card keeps its own width, clip, border and padding.
    Box(modifier ?: Modifier) { AdminCard(content) }
}
