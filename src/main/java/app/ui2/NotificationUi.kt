/*
 * Renders the notification inbox with Jetpack Compose. NotificationsScreen collects two view-model
 * states and takes a one-shot pending link and filter from InboxFocus. It then shows one of four
 * things: a spinner, the admin list with a moderation queue, an empty state, or a plain list split
 * into unread and read sections. Each notification is drawn by itemCard, which combines itemRow
 * (avatar and badge), relativeTime, itemActions and a hide/unfollow menu, using kindStyle to map
 * the kind string to an icon and tint. For super users, itemList builds a flat row list whose
 * indices match the LazyColumn, so a pending link can scroll to its row once the moderation items
 * are loaded.
 */
package app.ui2

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Bolt
import androidx.compose.material.icons.outlined.Favorite
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.material.icons.outlined.NotificationsNone
import androidx.compose.material.icons.outlined.Sell
import androidx.compose.material.icons.outlined.WarningAmber
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.engagement.InboxItem
import uc.ModerationItem
import app.inbox.InboxFocus
import app.theme.AccentColor
import app.ui.AppTopBar
import app.theme.AppColors.DividerColor
import app.theme.HighlightColor
import app.ui.InfoColor
import app.ui.NotificationHelp
import app.ui.SuccessColor
import app.ui.SurfaceMuted
import app.theme.TextPrimary
import app.theme.TextSecondary
import app.ui.TextTertiary
import app.ui.WhatsAppColor
import coil.compose.AsyncImage
import org.koin.androidx.compose.koinViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import androidx.compose.material.icons.outlined.Call

// Fond d'une notification non lue.
val UnreadCardColor = Color(0xFFEAF1FA)
/**
 * kindStyle reuses these two tones for several related kinds, so for example photo, gallery and
 * appeal items share one tint, and job and post items share another.
 */
val PurpleTone = Color(0xFF7B4FBF)
val TealTone = Color(0xFF0F6E56)

// ── Kind → icône + couleur ────────────────────────────────────────────
// Pour les conseils ("tip"), l'icône dépend du titre.
private fun kindStyle(kind: String, title: String): KindStyle = when (kind) {
    "follow_garde" -> KindStyle(u0.c_2.j(), SuccessColor)
    "follow_hours" -> KindStyle(u0.e_2.p(), AccentColor)
    "follow_photo", "follow_gallery" -> KindStyle(u0.b_2.c(), PurpleTone)
    "follow_job", "jobs" -> KindStyle(u0.m_2.p(), TealTone)
    "follow_new" -> KindStyle(Icons.Outlined.Favorite, Color(0xFFE0245E))
    "boost_end", "boost" -> KindStyle(u0.c_2.n(), InfoColor)
    "moderation" -> KindStyle(u0.i_2.G(), Color(0xFFB42318))
    "adm_photo_removed", "adm_photo_contested" -> KindStyle(u0.i_2.G(), Color(0xFFB42318))
    "adm_ad_review" -> KindStyle(o9.b_2.v(), InfoColor)
    "adm_acpe_down" -> KindStyle(Icons.Outlined.WarningAmber, Color(0xFFB42318))
    "adm_profile_new" -> KindStyle(u0.d_2.h(), SuccessColor)
    "adm_boost_manual" -> KindStyle(u0.c_2.n(), InfoColor)
    "adm_post_hidden", "adm_report" -> KindStyle(u0.g_2.e(), Color(0xFFB42318))
    "adm_request" -> KindStyle(df.o_2.p(), AccentColor)
    "follow_available" -> KindStyle(kg.d_2.n(), SuccessColor)
    "spotlight" -> KindStyle(u0.k_2.k(), HighlightColor)
    "weekly", "daily_stats", "stats", "trend" -> KindStyle(u0.d_2.p(), AccentColor)
    "payment" -> KindStyle(u0.a_2.j(), SuccessColor)
    "reengage", "new_near" -> KindStyle(u0.f_2.f(), SuccessColor)
    "adm_post_live", "adm_post_ai_refused", "adm_post_pending" -> KindStyle(u0.m_2.p(), TealTone)
    "adm_daily", "adm_weekly" -> KindStyle(u0.d_2.e(), AccentColor)
    "ad" -> KindStyle(o9.b_2.v(), InfoColor)
    "tip" -> KindStyle(
        when {
            // Tip titles are tested top to bottom, ignoring case, and the first substring found
            // wins: "Vos horaires et une photo" gets the hours icon because "horaire" is tested
            // before "photo". A title matching none gets the icon in the else branch.
            title.contains("horaire", ignoreCase = true) -> u0.e_2.p()
            title.contains("photo", ignoreCase = true) -> u0.k_2.f()
            title.contains("où vous", ignoreCase = true) -> u0.m_2.k()
            title.contains("WhatsApp", ignoreCase = true) -> je.z_2.n()
            title.contains("mots-clés", ignoreCase = true) -> Icons.Outlined.Sell
            title.contains("actif", ignoreCase = true) -> Icons.Outlined.Bolt
            else -> u0.i_2.J()
        },
        HighlightColor,
    )
    "news" -> KindStyle(o9.b_2.v(), AccentColor)
    "adm_appeal" -> KindStyle(u0.b_2.c(), PurpleTone)
    "contact_wa" -> KindStyle(je.z_2.n(), WhatsAppColor)
    "adm_admin_rights" -> KindStyle(u0.d_2.n(), InfoColor)
    "adm_pay_mismatch", "adm_pay_fail" -> KindStyle(u0.e_2.f(), Color(0xFFB42318))
    "contact_call" -> KindStyle(Icons.Outlined.Call, SuccessColor)
    "adm_pay_ok", "adm_balance" -> KindStyle(u0.a_2.j(), SuccessColor)
    else -> KindStyle(u0.j_2.e(), AccentColor)
}

// ── Format heure relatif ──────────────────────────────────────────────
// "À l'instant" < 1 min, "Il y a X min" < 1 h, "Il y a Y h" le même jour,
// "Hier", puis jour de la semaine sur six jours, sinon la date.
private fun relativeTime(whenMs: Long, now: Long = System.currentTimeMillis()): String {
    // Integer division truncates, so a 150_000 ms gap gives 2 and "Il y a 2 min". A timestamp in
    // the future gives a negative gap, which coerceAtLeast turns into 0, so it reads "À
    // l'instant".
    val mins = ((now - whenMs) / 60000).coerceAtLeast(0)
    if (mins < 1) return "À l'instant"
    // The minute checks run before the calendar checks, so an item from 23:30 seen at 00:10 reads
    // "Il y a 40 min" rather than "Hier".
    if (mins < 60) return "Il y a $mins min"

    // Début de la journée en heure locale de l'appareil.
    val calendar = java.util.Calendar.getInstance()
    calendar.timeInMillis = now
    // Clearing the hour, minute, second and millisecond moves the calendar to local midnight of
    // the day containing now, in the default time zone that Calendar.getInstance() uses.
    calendar.set(java.util.Calendar.HOUR_OF_DAY, 0)
    calendar.set(java.util.Calendar.MINUTE, 0)
    calendar.set(java.util.Calendar.SECOND, 0)
    calendar.set(java.util.Calendar.MILLISECOND, 0)
    val startOfToday = calendar.timeInMillis
    val startOfYesterday = startOfToday - 86_400_000L
    // Both earlier boundaries come from subtracting whole 24-hour spans from that midnight;
    // sixDaysAgo marks the oldest day that still gets a weekday name.
    val sixDaysAgo = startOfToday - 6 * 86_400_000L

    return when {
        // Here mins is at least 60, so the hour count is at least 1; a gap of 150 minutes shows
        // "Il y a 2 h".
        whenMs >= startOfToday -> "Il y a ${mins / 60} h"
        whenMs >= startOfYesterday -> "Hier"
        whenMs >= sixDaysAgo -> {
            val formatter = SimpleDateFormat("EEEE", Locale.FRANCE)
            // EEEE with the French locale gives a lowercase weekday such as "mardi";
            // replaceFirstChar turns it into "Mardi".
            formatter.format(whenMs).replaceFirstChar { it.uppercase() }
        }
        else -> SimpleDateFormat("d MMM", Locale.FRANCE).format(whenMs)
    }
}

// ── Vue principale ────────────────────────────────────────────────────
@Composable
fun NotificationsScreen(
    onBack: () -> Unit,
    onLink: (String) -> Unit,
    viewModel: FeedViewModel = koinViewModel(),
    settingsVM: RatingViewModel = koinViewModel(),
) {
    val state by viewModel.uiState.collectAsState()
    val settings by settingsVM.uiState.collectAsState()
    // Affiche le bloc d'aide sous la barre du haut.
    var isPushAllowed by remember { mutableStateOf(false) }
    val context = LocalContext.current
    // Lien et filtre en attente, consommés une seule fois à l'ouverture.
    val pending = remember {
        // Copying InboxFocus into a remembered pair and then nulling the globals makes the link
        // and filter apply to this screen entry only. They survive recompositions but are gone the
        // next time the screen opens.
        val entry = Pair(InboxFocus.pending, InboxFocus.filter)
        InboxFocus.pending = null
        InboxFocus.filter = null
        entry
    }
    var categoryFilter by remember {
        // An explicit filter wins; otherwise a pending link opens on ADMIN, and with neither the
        // screen starts on ALL.
        mutableStateOf(pending.second ?: if (pending.first != null) InboxFilter.ADMIN else InboxFilter.ALL)
    }

    // Refreshes the settings state once, when the screen enters composition.
    LaunchedEffect(Unit) { settingsVM.refresh() }
    // The effect is keyed on the message. clearMessage resets it, which changes the key, so a
    // later message is shown again even if its text is the same.
    LaunchedEffect(settings.message) {
        settings.message?.let { message ->
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            settingsVM.clearMessage()
        }
    }

    Column(Modifier.fillMaxSize().background(Color.White)) {
        // The info button only toggles isPushAllowed, which shows or hides the NotificationHelp
        // block below the bar.
        AppTopBar("Notifications", onBack, actions = {
            IconButton(onClick = { isPushAllowed = !isPushAllowed }) {
                Icon(Icons.Outlined.Info, contentDescription = "Réglages des notifications")
            }
        })
        if (isPushAllowed) {
            Box(Modifier.background(SurfaceMuted).padding(12.dp)) {
                NotificationHelp()
            }
        }
        if (settings.isSuper) {
            InboxFilterBar(categoryFilter, settings.todos.size) { categoryFilter = it }
            HorizontalDivider(color = DividerColor)
        }

        when {
            // Loading takes precedence over every other branch, including the admin list.
            state.loading -> {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = AccentColor)
                }
            }
            // Super users always get itemList, even with no notifications, because itemList adds
            // the moderation queue and its own empty row.
            settings.isSuper -> {
                val items = when (categoryFilter) {
                    InboxFilter.ALL -> state.items
                    // Kinds prefixed "adm_" are the admin notifications; ADMIN keeps only those
                    // and MINE keeps all the others.
                    InboxFilter.ADMIN -> state.items.filter { it.kind.startsWith("adm_") }
                    InboxFilter.MINE -> state.items.filter { !it.kind.startsWith("adm_") }
                }
                itemList(
                    items = items,
                    filter = categoryFilter,
                    settings = settings,
                    pendingLink = pending.first,
                    onLink = onLink,
                    onRead = viewModel::markRead,
                    onHide = viewModel::hideItem,
                    onUnfollow = viewModel::unfollowItem,
                    onOpenWhatsApp = { openWhatsApp(context) },
                    onModerate = { entry, action, note -> settingsVM.moderate(entry, action, note) },
                    onReload = { settingsVM.refresh() },
                    onOpenTarget = { type, id -> settingsVM.openTarget(type, id) },
                )
            }
            // The empty state is reached only by non-super users once loading has finished.
            state.items.isEmpty() -> {
                Column(
                    Modifier.fillMaxSize().padding(32.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Icon(
                        Icons.Outlined.NotificationsNone,
                        contentDescription = null,
                        modifier = Modifier.size(44.dp),
                        tint = TextTertiary,
                    )
                    Text(
                        "Rien de nouveau pour l'instant",
                        Modifier.padding(top = 10.dp),
                        fontWeight = FontWeight.SemiBold,
                    )
                    Text(
                        "Mettez une fiche en \u2665 ou notez-la 4 ou 5 étoiles : vous verrez ici ses nouveautés.",
                        Modifier.padding(top = 4.dp),
                        color = TextTertiary,
                        fontSize = 13.sp,
                    )
                }
            }
            else -> {
                // Unread items come first, then read ones; within each group the order of
                // state.items is kept.
                val unread = state.items.filterNot { it.read }
                val read = state.items.filter { it.read }
                LazyColumn(Modifier.fillMaxSize()) {
                    if (unread.isNotEmpty()) {
                        item { sectionHeader("Nouveau") }
                        // Tapping a card marks it read before forwarding the link, so its unread
                        // styling clears even when navigation follows.
                        items(unread) { item ->
                            itemCard(item, { viewModel.markRead(item); onLink(it) }, viewModel::hideItem, viewModel::unfollowItem) { openWhatsApp(context) }
                        }
                    }
                    if (read.isNotEmpty()) {
                        // The read section is titled "Récentes" when nothing is unread, and "Plus
                        // tôt" when it follows the "Nouveau" block.
                        item { sectionHeader(if (unread.isEmpty()) "Récentes" else "Plus tôt") }
                        items(read) { item ->
                            itemCard(item, { viewModel.markRead(item); onLink(it) }, viewModel::hideItem, viewModel::unfollowItem) { openWhatsApp(context) }
                        }
                    }
                }
            }
        }
    }
}

/// Ouvre WhatsApp sur le téléphone : cherche WhatsApp Business d'abord
/// (com.whatsapp.w4b), puis WhatsApp classique (com.whatsapp).
fun openWhatsApp(context: Context) {
    // The first package that starts ends the search, so the business app is used when both are
    // installed.
    val packages = listOf("com.whatsapp.w4b", "com.whatsapp")
    for (pkg in packages) {
        // setPackage limits the launcher intent to that one app. FLAG_ACTIVITY_NEW_TASK is needed
        // because the Context may not be an Activity.
        val intent = Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(pkg)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            // startActivity throws ActivityNotFoundException when the package has no launcher
            // activity, which moves the loop on to the next candidate.
            context.startActivity(intent)
            return
        } catch (_: ActivityNotFoundException) {
            // essaie le suivant
        }
    }
    // Reached only when neither package could be started.
    Toast.makeText(context, "WhatsApp n'est pas installé sur ce téléphone.", Toast.LENGTH_SHORT).show()
}

/// En-tête de section.
@Composable
fun sectionHeader(title: String) {
    Text(
        title,
        Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(start = 16.dp, top = 16.dp, bottom = 8.dp),
        color = TextPrimary,
        fontSize = 17.sp,
        fontWeight = FontWeight.SemiBold,
    )
}

/// Trois pastilles colorées superposées, chacune avec une silhouette.
@Composable
fun loadingDots(size: Float) {
    // Each entry in this list draws one disc, so there are three.
    val colors = listOf(Color(0xFFF6D7B0), Color(0xFFCFE3D8), Color(0xFFDCD3F0))
    Box(Modifier.size(size.dp)) {
        // Each disc is offset by index×10 dp to the right and index×8 dp down before it is sized,
        // so later discs overlap earlier ones. With size 56 each disc is 34.72 dp, and the third
        // starts at (20, 16) and ends at 54.72 by 50.72 dp, inside the box.
        colors.forEachIndexed { index, color ->
            Box(
                Modifier
                    .padding(start = (index * 10).dp, top = (index * 8).dp)
                    .size((0.62f * size).dp)
                    .clip(CircleShape)
                    .background(color)
                    .border(2.dp, Color.White, CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                // The icon scales with size too: 0.36 × 56 = 20.16 dp.
                Icon(
                    u0.e_2.n(),
                    contentDescription = null,
                    modifier = Modifier.size((0.36f * size).dp),
                    tint = TextSecondary.copy(alpha = 0.7f),
                )
            }
        }
    }
}

/// Liste des notifications, précédée de la file de modération (hors filtre "MINE").
@Composable
fun itemList(
    items: List<InboxItem>,
    filter: InboxFilter,
    settings: AdminDeskUiState,
    pendingLink: String?,
    onLink: (String) -> Unit,
    onRead: (InboxItem) -> Unit,
    onHide: (InboxItem) -> Unit,
    onUnfollow: (InboxItem) -> Unit,
    onOpenWhatsApp: () -> Unit,
    onModerate: (ModerationItem, String, String?) -> Unit,
    onReload: () -> Unit,
    onOpenTarget: (String, String) -> Unit,
) {
    // Cible "type:id" tirée d'un lien "srv_<kind>:<id>".
    val target: String? = pendingLink?.let { link ->
        val key = link.removePrefix("srv_")
        // A link without ':' gives an empty kind and id, so target becomes null. For example,
        // "srv_adm_report:abc12" gives kind "adm_report" and id "abc12", hence target
        // "report:abc12".
        val kind = key.substringBefore(':', "")
        val id = key.substringAfter(':', "")
        // The id must be 1 to 128 letters, digits, '_' or '-'. Any other id, or a kind outside the
        // when, leaves target null.
        if (id.isNotBlank() && Regex("[A-Za-z0-9_-]{1,128}").matches(id)) {
            when (kind) {
                "adm_ad_review" -> "ad"
                "adm_boost_manual" -> "boost"
                "adm_post_hidden" -> "post"
                "adm_request" -> "request"
                "adm_photo_contested" -> "photo"
                "adm_appeal" -> "appeal"
                "adm_report" -> "report"
                "adm_post_pending" -> "post"
                else -> null
            }?.let { "$it:$id" }
        } else {
            null
        }
    }
    // srvKey makes the link start with exactly one "srv_", so "adm_x:1" and "srv_adm_x:1" both
    // give "srv_adm_x:1". It is compared with notification ids.
    val srvKey = pendingLink?.let { "srv_" + it.removePrefix("srv_") }

    // The indices of rows are exactly the LazyColumn item indices, and the scroll effect below
    // relies on that, so every row added here must also be rendered below.
    val rows = buildList<Any> {
        // Under MINE the whole queue block is left out: header, actions, the optional empty marker
        // and the entries.
        if (filter != InboxFilter.MINE) {
            add(FixedRow.QUEUE_HEADER)
            add(FixedRow.QUEUE_ACTIONS)
            if (settings.todosLoaded && settings.todos.isEmpty()) {
                add(FixedRow.QUEUE_EMPTY)
            }
            for (entry in settings.todos.filterIsInstance<ModerationItem>()) {
                add(PendingRow(entry))
            }
        }
        val unread = items.filterNot { it.read }
        val read = items.filter { it.read }
        if (unread.isNotEmpty()) {
            add(SectionRow("Nouveau"))
            unread.forEach { add(NotificationRow(it)) }
        }
        if (read.isNotEmpty()) {
            add(SectionRow(if (unread.isEmpty()) "Récentes" else "Plus tôt"))
            read.forEach { add(NotificationRow(it)) }
        }
        // EMPTY comes after the queue, so under ALL or ADMIN an empty notification list still
        // shows the queue above it.
        if (items.isEmpty()) {
            add(FixedRow.EMPTY)
        }
    }

    val listState = rememberLazyListState()
    // Vrai une fois le lien en attente traité (ou s'il n'y en a pas).
    var handled by remember { mutableStateOf(pendingLink == null) }
    LaunchedEffect(settings.todosLoaded, items.size) {
        if (handled || !settings.todosLoaded) return@LaunchedEffect
        // A row matches if it is a moderation entry keyed by target or a notification whose id
        // equals srvKey. The first match in row order wins, so queue entries are checked before
        // notifications.
        val index = rows.indexOfFirst { row ->
            (row is PendingRow && row.entry.key == target) ||
                (row is NotificationRow && row.item.id == srvKey)
        }
        if (index >= 0) {
            listState.animateScrollToItem(index)
            // Setting handled after the scroll stops later reloads from jumping back to the linked
            // row.
            handled = true
        }
    }

    LazyColumn(Modifier.fillMaxSize(), state = listState) {
        // SectionRow and NotificationRow are drawn here. Everything else, the FixedRow markers and
        // PendingRow entries, goes to ModerationRow along with target and srvKey.
        items(rows) { row ->
            when (row) {
                is SectionRow -> sectionHeader(row.title)
                is NotificationRow -> itemCard(row.item, { onRead(row.item); onLink(it) }, onHide, onUnfollow, onOpenWhatsApp)
                else -> ModerationRow(row, settings, filter, target, srvKey, onLink, onModerate, onReload, onOpenTarget)
            }
        }
    }
}

/// Carte d'une notification : icône, texte, heure, actions, vignette ou menu.
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun itemCard(
    item: InboxItem,
    onLink: (String) -> Unit,
    onHide: (InboxItem) -> Unit,
    onUnfollow: (InboxItem) -> Unit,
    onOpenWhatsApp: () -> Unit,
) {
    // Each card has its own menuOpen. The long press and the menu button both set it, and
    // dismissing the menu or choosing an entry clears it.
    var menuOpen by remember { mutableStateOf(false) }
    val style = kindStyle(item.kind, item.title)

    Row(
        Modifier
            .fillMaxWidth()
            .background(if (item.read) Color.White else UnreadCardColor)
            .combinedClickable(onLongClick = { menuOpen = true }, onClick = { onLink(item.link) })
            .padding(start = 16.dp, top = 12.dp, end = 8.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        itemRow(item, style)
        Column(Modifier.weight(1f).padding(top = 2.dp)) {
            val text = buildAnnotatedString {
                withStyle(SpanStyle(color = TextPrimary, fontWeight = FontWeight.SemiBold)) {
                    append(item.title)
                }
                if (item.body.isNotBlank()) {
                    // Le corps suit le titre sur la même ligne s'il commence par une minuscule ou ':'.
                    val first = item.body.firstOrNull()
                    // With title "Nouvelle photo", a body "ajoutée hier" stays on the title line
                    // after a space, while a body "Voir la fiche" starts a new line.
                    append(if (first != null && (first.isLowerCase() || first == ':')) " " else "\n")
                    withStyle(SpanStyle(color = TextSecondary)) {
                        append(item.body)
                    }
                }
            }
            Text(text, fontSize = 15.sp, lineHeight = 21.sp)
            // Tips show no timestamp. For other kinds, unread items show the time in the accent
            // colour and medium weight.
            if (item.kind != "tip") {
                Text(
                    relativeTime(item.createdAt),
                    Modifier.padding(top = 4.dp),
                    color = if (item.read) TextTertiary else AccentColor,
                    fontSize = 12.5.sp,
                    fontWeight = if (item.read) FontWeight.Normal else FontWeight.Medium,
                )
            }
            // itemActions draws nothing for kinds that have no buttons.
            itemActions(item, onLink, onOpenWhatsApp)
        }
        Box {
            // When a thumbnail is shown there is no menu button, so the menu opens only by long
            // press. The DropdownMenu sits in this Box in both cases, so it is anchored there.
            if (item.image.isNotBlank()) {
                AsyncImage(
                    model = item.image,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .size(64.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(SurfaceMuted),
                    contentScale = ContentScale.Crop,
                )
            } else {
                IconButton(onClick = { menuOpen = true }, modifier = Modifier.size(36.dp)) {
                    Icon(Icons.Outlined.MoreVert, contentDescription = null)
                }
            }
            DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                DropdownMenuItem(
                    text = { Text("Masquer") },
                    onClick = {
                        menuOpen = false
                        onHide(item)
                    },
                )
                // "Masquer" is offered on every card; unfollow appears only for kinds starting
                // with "follow_".
                if (item.kind.startsWith("follow_")) {
                    DropdownMenuItem(
                        text = { Text("Se désinscrire") },
                        onClick = {
                            menuOpen = false
                            onUnfollow(item)
                        },
                    )
                }
            }
        }
    }
}

/// Boutons contextuels par type de notification.
@Composable
fun itemActions(
    item: InboxItem,
    onLink: (String) -> Unit,
    onOpenWhatsApp: () -> Unit,
) {
    // Labels and callbacks come from separate when blocks keyed on the same kinds. A button is
    // drawn only when both are non-null, so a kind must be added to both blocks.
    val action1Label: String? = when (item.kind) {
        "contact_wa" -> "Ouvrir WhatsApp"
        "follow_job" -> "Voir l'offre"
        "follow_garde" -> "Voir la pharmacie"
        else -> null
    }
    val action1: (() -> Unit)? = when (item.kind) {
        "contact_wa" -> onOpenWhatsApp
        "follow_job" -> { -> onLink(item.link) }
        "follow_garde" -> { -> onLink(item.link) }
        else -> null
    }
    // contact_wa gets both buttons; daily_stats and contact_call get only the outlined one, which
    // sends the fixed link "stats".
    val action2Label: String? = when (item.kind) {
        "daily_stats", "contact_wa", "contact_call" -> "Mes statistiques"
        else -> null
    }
    val action2: (() -> Unit)? = when (item.kind) {
        "daily_stats", "contact_wa", "contact_call" -> { -> onLink("stats") }
        else -> null
    }
    // Returning early avoids an empty Row that would still add 10 dp of top padding.
    if (action1Label == null && action2Label == null) return
    Row(
        Modifier.padding(top = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        if (action1Label != null && action1 != null) {
            Button(
                onClick = action1,
                shape = RoundedCornerShape(10.dp),
                colors = ButtonDefaults.buttonColors(containerColor = AccentColor),
                contentPadding = PaddingValues(horizontal = 18.dp, vertical = 8.dp),
            ) {
                Text(action1Label)
            }
        }
        if (action2Label != null && action2 != null) {
            OutlinedButton(
                onClick = action2,
                shape = RoundedCornerShape(10.dp),
                colors = ButtonDefaults.outlinedButtonColors(containerColor = Color.White, contentColor = TextPrimary),
                contentPadding = PaddingValues(horizontal = 18.dp, vertical = 8.dp),
            ) {
                Text(action2Label)
            }
        }
    }
}

/// Avatar de la notification : image ronde, pastille d'icône ou pile de pastilles,
/// avec un badge d'icône en bas à droite quand une image ou une pile est affichée.
@Composable
fun itemRow(
    item: InboxItem,
    style: KindStyle,
) {
    val icon = style.icon
    val tint = style.tint
    // The outer box is 4 dp larger than the 56 dp avatar, so the 24 dp badge at BottomEnd spans 36
    // to 60 dp and sits partly outside the circle.
    val size = 56.dp
    Box(Modifier.size(size + 4.dp)) {
        // There are three cases: the avatar image, an icon disc for most kinds, or the disc stack
        // for daily_stats and follow_new when there is no avatar.
        if (item.avatar.isNotBlank()) {
            AsyncImage(
                model = item.avatar,
                contentDescription = null,
                modifier = Modifier.size(size).clip(CircleShape).background(SurfaceMuted),
                contentScale = ContentScale.Crop,
            )
        } else if (item.kind != "daily_stats" && item.kind != "follow_new") {
            Box(
                Modifier
                    .size(size)
                    .clip(CircleShape)
                    .background(if (item.kind == "tip") HighlightColor else tint.copy(alpha = 0.14f)),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(28.dp),
                    tint = if (item.kind == "tip") Color.White else tint,
                )
            }
        } else {
            loadingDots(56f)
        }
        // The badge appears exactly when the icon disc is not drawn, so the kind icon always shows
        // in one of the two forms.
        if (item.avatar.isNotBlank() || item.kind == "daily_stats" || item.kind == "follow_new") {
            Box(
                Modifier
                    .align(Alignment.BottomEnd)
                    .size(24.dp)
                    .clip(CircleShape)
                    .background(tint)
                    .border(2.dp, Color.White, CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(13.dp),
                    tint = Color.White,
                )
            }
        }
    }
}

/** The inbox's composables in the compiled form their callers use (composer and changed flags last). */
object NotificationUi {
    /** The section label of the inbox list ("Récentes", "Plus tôt"): [sectionHeader]. */
    @JvmStatic
    fun SectionLabel(title: String, composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        app.ui.runComposable(composer) { sectionHeader(title) }
}
