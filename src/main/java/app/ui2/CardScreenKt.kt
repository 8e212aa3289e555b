/*
 * Shows the signed-in user's business card: it loads a profile through the view model and then
 * shows a spinner, an error with a retry button, or the card page. Card settings come from the
 * card stored on the profile when there is one, and otherwise from per-profile keys in the
 * "carte_visite" shared preferences. They are held in Compose state that the theme picker and the
 * editor sheet both replace. The editor's save and dismiss then pass the settings to syncCard,
 * which may push them to the server. Rendering goes through PosterRenderer. Image, status, PDF, A4
 * and poster exports go through CardExporter, which gets a shared busy-state holder and the
 * screen's snackbar host.
 */
package app.ui2

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.ChatBubbleOutline
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material.icons.outlined.Download
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.GridView
import androidx.compose.material.icons.outlined.Image
import androidx.compose.material.icons.outlined.Link
import androidx.compose.material.icons.outlined.Print
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evletia.annuairepro242.data.model.Profile
import app.profile.BusinessCardViewModel
import app.poster.CardData
import app.poster.CardExporter
import app.poster.CardSettings
import app.poster.CardSync
import app.poster.CardTheme
import app.poster.ContactSummary as Layout
import app.poster.ContactMethod as Methods
import app.poster.PosterRenderer
import app.poster.ShareIntents
import app.poster.shareProfile
import app.poster.ShareTextUtils
import app.qr.QrCode
import app.qr.encodeQrCode
import app.theme.HeaderGradientEnd
import app.theme.AppColors
import app.ui.HelpTooltip
import app.util2.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

/**
 * Starts the header gradient on this screen and ends the gradient in the poster thumbnail's header
 * band.
 */
val CardHeaderColor = Color(0xFF061630)

/**
 * Collects the view model's state and picks one of three bodies below a fixed header. One
 * SnackbarHostState is created here and passed down, so messages from exports, link copies and
 * syncs all appear at the bottom of the whole screen.
 */
@Composable
fun CardScreen(onBack: () -> Unit, viewModel: BusinessCardViewModel = koinViewModel()) {
    val state by viewModel.state.collectAsState()
    // Remembered so that the same host survives recomposition; ProfileCard and the coroutines it
    // launches post into this instance.
    val snackbarHostState = remember { SnackbarHostState() }
    // A Box rather than a Column, so the SnackbarHost declared after the Column is drawn over the
    // content instead of being stacked below it.
    Box(Modifier.fillMaxSize().background(AppColors.BackgroundColor, RectangleShape)) {
        Column(Modifier.fillMaxSize()) {
            // The background comes before statusBarsPadding, so the gradient also fills the area
            // under the status bar while the title and back button sit below it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Brush.linearGradient(listOf(CardHeaderColor, HeaderGradientEnd)))
                    .statusBarsPadding()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The clip comes before the background and clickable, so both the translucent fill
                // and the ripple follow the 12dp rounded corners.
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(Color.White.copy(alpha = 0.12f), RectangleShape)
                        .clickable(onClick = onBack),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = "Retour",
                        modifier = Modifier.size(20.dp),
                        tint = Color.White,
                    )
                }
                Text(
                    "Ma carte de visite",
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.SansSerif,
                    letterSpacing = (-0.3).sp,
                )
            }
            // Loading is checked first, so the spinner wins even if a profile from an earlier load
            // is still in the state.
            if (state.isLoading) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(
                        color = AppColors.PrimaryColor,
                        strokeWidth = 2.dp,
                    )
                }
            } else if (state.profile == null) {
                // Falls back to a fixed message when the state carries no error text; the retry
                // button calls loadBusinessCard directly through a method reference.
                ErrorState(message = state.error ?: "Fiche introuvable.", onRetry = viewModel::loadBusinessCard)
            } else {
                // The null check above cannot smart-cast `state.profile` because `state` is a
                // delegated property, so the value is unwrapped with `!!` in this branch.
                val profile = state.profile!!
                ProfileCard(profile = profile, snackbarHostState = snackbarHostState)
            }
        }
        // Declared after the Column so it is drawn on top; navigationBarsPadding keeps snackbars
        // above the system navigation bar.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier.align(Alignment.BottomCenter).navigationBarsPadding(),
            snackbar = { Snackbar(it) },
        )
    }
}

/**
 * Draws one face of the card as a bitmap produced by PosterRenderer.renderCard, sized to the
 * preview's measured width in pixels. A tap only reports back through onTap; the caller owns the
 * flipped flag.
 */
@Composable
fun CardPreview(data: CardData, theme: CardTheme, flipped: Boolean, onTap: () -> Unit) {
    val context = LocalContext.current
    val shape = RoundedCornerShape(12.dp)
    // The aspect ratio sets height to width / 1.5454545; for example, 340px wide gives 220px tall.
    // The 1dp grey border is added only for themes whose isDark is false. The clip comes before
    // the background so the fill keeps the rounded shape.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1.5454545f)
            .shadow(10.dp, shape, ambientColor = Color(0x33061630), spotColor = Color(0x33061630))
            .clip(shape)
            .background(Color(theme.background), RectangleShape)
            .then(if (!theme.isDark) Modifier.border(1.dp, Color(0xFFD6D9E0), shape) else Modifier)
            .clickable(onClick = onTap),
    ) {
        // maxWidth is in pixels, so the rendered bitmap matches the on-screen size and fillMaxSize
        // does not scale it.
        val width = constraints.maxWidth
        // The bitmap is rebuilt only when the content, theme, face or width changes; flipping
        // re-renders instead of reusing the other face.
        val face = remember(data, theme, flipped, width) {
            PosterRenderer.renderCard(context, data, theme, flipped, width)
        }
        Image(bitmap = face.asImageBitmap(), contentDescription = null, modifier = Modifier.fillMaxSize())
    }
}

/**
 * Holds all card state for one profile and wires it to the preview, theme swatches, editor sheet,
 * export buttons, link row and poster section. Settings live in cardSettings. They combine with
 * the asynchronously loaded photo into cardData, and the renderer's layout pass derives nameLayout
 * from that. The export buttons share busyAction, so each shows a spinner while its own export
 * runs.
 */
@Composable
fun ProfileCard(profile: Profile, snackbarHostState: SnackbarHostState) {
    // Captured by the save, sync and export callbacks below, which all need a Context for
    // preferences, files or intents.
    var context = LocalContext.current
    val composableScope = rememberCoroutineScope()
    // The public profile link is remembered per profile id, and the QR code is encoded once per
    // link rather than on every recomposition.
    val profileUrl = remember(profile.id) { "https://directory.example/f/" + profile.id }
    val qr = remember(profileUrl) { encodeQrCode(profileUrl) }
    val shortMeta = ShareIntents.primaryCategory(profile)
    // Used only for the poster. District and city are trimmed, blanks are dropped, and the rest
    // are joined with " · ". For example, " Plateau " and "" give "Plateau", two filled values
    // give "A · B", and two blanks give "".
    val lieu = listOf(profile.district, profile.city).map { it.trim() }.filter { it.isNotBlank() }.joinToString(" · ")
    // While true, the poster section shows a progress row instead of the save link. savePoster is
    // the only code here that receives it.
    val isSaving = remember { mutableStateOf(false) }
    val pid = profile.id
    // Keyed only on the profile id, so settings are read once per profile and later profile
    // objects with the same id do not reset them. A card stored on the profile takes precedence.
    // Otherwise each field is read from shared preferences by passing pid with a short field key.
    val cardSettings = remember(pid) {
        val savedCard = profile.card
        val globalPreference = if (savedCard != null) {
            AppUtils.readCardSettings(savedCard)
        } else {
            val multiUserPrefs: SharedPreferences = context.getSharedPreferences("carte_visite", Context.MODE_PRIVATE)
            // An unknown or missing theme name makes valueOf throw, and runCatching turns that
            // into NUIT. By default phone, WhatsApp, e-mail, photo and counter are shown, while
            // site and visible are off.
            CardSettings(
                theme = runCatching { CardTheme.valueOf(AppUtils.getPrefString(multiUserPrefs, pid, "theme")) }.getOrDefault(CardTheme.NUIT),
                name = AppUtils.getPrefString(multiUserPrefs, pid, "name"),
                title = AppUtils.getPrefString(multiUserPrefs, pid, "title"),
                company = AppUtils.getPrefString(multiUserPrefs, pid, "company"),
                address = AppUtils.getPrefString(multiUserPrefs, pid, "address"),
                slogan = AppUtils.getPrefString(multiUserPrefs, pid, "slogan"),
                showPhone = AppUtils.getPrefBoolean(multiUserPrefs, pid, "phone", true),
                showWhatsapp = AppUtils.getPrefBoolean(multiUserPrefs, pid, "wa", true),
                showEmail = AppUtils.getPrefBoolean(multiUserPrefs, pid, "mail", true),
                showSite = AppUtils.getPrefBoolean(multiUserPrefs, pid, "site", false),
                showPhoto = AppUtils.getPrefBoolean(multiUserPrefs, pid, "photo", true),
                visible = AppUtils.getPrefBoolean(multiUserPrefs, pid, "visible", false),
                showCount = AppUtils.getPrefBoolean(multiUserPrefs, pid, "count", true),
            )
        }
        // Wrapped in state so that assignments from the swatches and the editor recompose the
        // preview and derived values.
        mutableStateOf(globalPreference)
    }
    // Starts true only when the profile already carries a stored card. syncCard reads it to decide
    // whether to push, and CardSync.push receives it.
    val syncWithServer = remember(pid) { mutableStateOf(profile.card != null) }
    val photoObj = remember { mutableStateOf<Bitmap?>(null) }
    // Keyed on the photo URL: a new URL cancels any running load and starts another, and the photo
    // stays null until the first load finishes.
    LaunchedEffect(profile.effectivePhotoUrl) {
        photoObj.value = PosterRenderer.loadPhoto(context, profile)
    }
    // Recomputed when settings, photo or profile change, so the preview first renders without the
    // photo and again once it arrives.
    val cardData = remember(cardSettings.value, photoObj.value, profile) {
        cardSettings.value.toCardContent(profile, photoObj.value, profileUrl)
    }
    // Only the second element of the pair from buildNameLayout is kept; its methods list names the
    // contact lines that were dropped for lack of space.
    val nameLayout = remember(cardData) { PosterRenderer.buildNameLayout(cardData).second }
    val isFlipped = remember { mutableStateOf(false) }
    val isEditing = remember { mutableStateOf(false) }
    // Holds the key of the running export ("image", "statut", "pdf" or "a4") or null. Each button
    // compares it with its own key to show a spinner and block clicks.
    val busyAction = remember { mutableStateOf<String?>(null) }
    // Depends on the current card name, so the exported file name follows edits to the name field.
    val shareFileName = "carte-visite-${ShareTextUtils.slugify(cardData.name)}"
    // The sheet stays open after a save; only dismissing it resets isEditing. A save writes
    // preferences and may sync, and dismissing may sync again using the already-saved settings.
    if (isEditing.value) {
        CardEditorSheet(
            profile = profile,
            settings = cardSettings.value,
            layout = nameLayout,
            onDismiss = {
                isEditing.value = false
                syncCard(composableScope, syncWithServer, snackbarHostState, pid, cardSettings.value)
            },
            onSave = { updated ->
                cardSettings.value = updated
                updated.save(context, pid)
                syncCard(composableScope, syncWithServer, snackbarHostState, pid, updated)
            },
        )
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 20.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        // The flipped flag is one of the preview's remember keys, so each tap re-renders the other
        // face.
        CardPreview(cardData, cardSettings.value.theme, isFlipped.value, onTap = { isFlipped.value = !isFlipped.value })
        Text(
            text = if (isFlipped.value) "Verso · touchez la carte pour revenir au recto" else "Touchez la carte pour voir le verso",
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = AppColors.SecondaryColor,
            fontSize = 12.sp,
            fontFamily = FontFamily.SansSerif,
        )
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // One swatch per theme. The selected ring is drawn before the clip and followed by 3dp
            // of padding, so the fill shrinks inside the ring instead of covering it.
            CardTheme.entries.forEach { theme ->
                val selected = theme == cardSettings.value.theme
                Box(
                    Modifier
                        .padding(end = 10.dp)
                        .size(26.dp)
                        .then(
                            if (selected) Modifier.border(2.dp, AppColors.AccentColor, CircleShape).padding(3.dp) else Modifier
                        )
                        .clip(CircleShape)
                        .then(
                            if (theme.isFlag) {
                                // Each colour is repeated, so the sweep shows three flat sectors
                                // with short blends between them rather than one continuous blend.
                                Modifier.background(
                                    Brush.sweepGradient(
                                        listOf(
                                            Color(0xFF009543), Color(0xFF009543),
                                            Color(0xFFFBDE4A), Color(0xFFFBDE4A),
                                            Color(0xFFDC241F), Color(0xFFDC241F),
                                        )
                                    )
                                )
                            } else {
                                Modifier.background(Color(theme.background))
                            }
                        )
                        .border(1.dp, Color(0x22000000), CircleShape)
                        .clickable {
                            // A swatch tap saves the theme to preferences but does not call
                            // syncCard, unlike a save from the editor.
                            val updated = cardSettings.value.copy(theme = theme)
                            cardSettings.value = updated
                            updated.save(context, pid)
                        }
                )
            }
            // Takes all leftover width, pushing the "Modifier" link to the row's right edge after
            // the swatches.
            Spacer(Modifier.weight(1f))
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .clickable { isEditing.value = true }
                    .padding(horizontal = 6.dp, vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(Icons.Outlined.Edit, null, modifier = Modifier.size(15.dp), tint = AppColors.BrandColor)
                Spacer(Modifier.width(5.dp))
                Text(
                    "Modifier",
                    color = AppColors.BrandColor,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = FontFamily.SansSerif,
                )
            }
        }
        // The warning shows only when the last layout pass dropped some contact method.
        if (nameLayout.methods.isNotEmpty()) {
            Text(
                hiddenContactLabel(nameLayout),
                color = Color(0xFF8A5A00),
                fontSize = 12.sp,
                fontFamily = FontFamily.SansSerif,
                lineHeight = 17.sp,
            )
        }
        Box(Modifier.fillMaxWidth().height(1.dp).background(AppColors.OutlineColor))
        // The export buttons pass the same scope, busy-state holder and snackbar host, along with
        // the current card data and settings. "Partager" has no busy key and is never shown as
        // loading.
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            ActionButton(Icons.Outlined.Image, "Image", busyAction.value == "image", onClick = {
                CardExporter.shareImage(shareFileName, context, cardData, cardSettings.value, composableScope, busyAction, snackbarHostState)
            })
            ActionButton(Icons.Outlined.ChatBubbleOutline, "Statut", busyAction.value == "statut", Color(0xFF0E7A3E), onClick = {
                CardExporter.shareStatus(composableScope, busyAction, context, shareFileName, cardData, cardSettings.value, snackbarHostState)
            })
            ActionButton(Icons.Outlined.Print, "Imprimer", busyAction.value == "pdf", onClick = {
                CardExporter.printPdf(shareFileName, context, cardData, cardSettings.value, composableScope, busyAction, snackbarHostState)
            })
            ActionButton(Icons.Outlined.GridView, "Planche A4", busyAction.value == "a4", onClick = {
                CardExporter.printSheet(shareFileName, context, cardData, cardSettings.value, composableScope, busyAction, snackbarHostState)
            })
            ActionButton(Icons.Outlined.Share, "Partager", false, onClick = {
                ShareIntents.shareProfile(context, profile)
            })
        }
        Spacer(Modifier.height(4.dp))
        Row(
            modifier = Modifier
                .padding(top = 6.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(14.dp))
                .background(Color.White)
                .border(1.dp, AppColors.OutlineColor, RoundedCornerShape(14.dp))
                .padding(start = 14.dp, top = 10.dp, end = 10.dp, bottom = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(Icons.Outlined.Link, null, modifier = Modifier.size(18.dp), tint = AppColors.SecondaryColor)
            Text(
                profileUrl.removePrefix("https://"),
                modifier = Modifier.weight(1f),
                color = AppColors.MutedColor,
                fontSize = 13.sp,
                fontFamily = FontFamily.SansSerif,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .clickable { CardExporter.copyLink(context, profileUrl, composableScope, snackbarHostState) },
                contentAlignment = Alignment.Center,
            ) {
                Icon(Icons.Outlined.ContentCopy, "Copier le lien", modifier = Modifier.size(18.dp), tint = AppColors.BrandColor)
            }
        }
        Text(
            "L'affiche à imprimer",
            modifier = Modifier.padding(top = 10.dp),
            color = AppColors.TitleColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.SansSerif,
            letterSpacing = (-0.3).sp,
        )
        // The thumbnail is a schematic drawn from Compose shapes plus the real QR code, not a
        // render of the saved poster.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(6.dp, AppColors.CardShape, ambientColor = Color(0x1A101828), spotColor = Color(0x1A101828))
                .clip(AppColors.CardShape)
                .background(Color.White)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
                PosterThumbnail(qr)
                Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text(
                        "Format A4, haute définition",
                        color = AppColors.TitleColor,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily.SansSerif,
                    )
                    Text(
                        "Votre nom, votre métier et un grand QR code. À poser sur le comptoir, la vitrine ou le véhicule.",
                        color = AppColors.SecondaryColor,
                        fontSize = 13.sp,
                        fontFamily = FontFamily.SansSerif,
                        lineHeight = 19.sp,
                    )
                }
            }
            // Swapping the save link for the progress row means this button cannot start a second
            // save while one is running.
            if (isSaving.value) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(52.dp)
                        .clip(RoundedCornerShape(14.dp))
                        .background(AppColors.SurfaceTint),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    CircularProgressIndicator(Modifier.size(18.dp), color = AppColors.BrandColor, strokeWidth = 2.dp)
                    Spacer(Modifier.width(10.dp))
                    Text(
                        "Préparation de l'affiche…",
                        color = AppColors.MutedColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = FontFamily.SansSerif,
                    )
                }
            } else {
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .clickable {
                            // The poster receives the full link, the primary category and the
                            // place line computed above, not the card settings.
                            CardExporter.savePoster(
                                composableScope, isSaving, profileUrl, context, profile, shortMeta, lieu, snackbarHostState
                            )
                        }
                        .padding(horizontal = 2.dp, vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(Icons.Outlined.Download, null, modifier = Modifier.size(16.dp), tint = AppColors.BrandColor)
                    Spacer(Modifier.width(6.dp))
                    Text(
                        "Enregistrer l'affiche",
                        color = AppColors.BrandColor,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = FontFamily.SansSerif,
                    )
                }
            }
        }
        Spacer(Modifier.height(24.dp))
    }
}

/**
 * Pushes the settings to the server in the caller's scope, so the push is cancelled if ProfileCard
 * leaves the composition. A card that was never synced and has showSpecialties off returns without
 * pushing. Once synced is true, every call pushes, including ones that turn the flag off.
 */
fun syncCard(
    scope: CoroutineScope,
    synced: MutableState<Boolean>,
    snackbarHostState: SnackbarHostState,
    profileId: String,
    settings: CardSettings,
) {
    // Only cards that are published or already stored on the server are pushed.
    if (!settings.showSpecialties && !synced.value) return
    // Nothing is awaited here; CardSync.push receives the snackbar host and the synced state.
    scope.launch { CardSync.push(snackbarHostState, profileId, settings, synced) }
}

/**
 * Edits a private draft and hands it to onSave only when "Enregistrer" is pressed. The draft is
 * created once when the sheet is first composed, so later changes to `settings` do not reset it
 * while the sheet is open.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CardEditorSheet(
    profile: Profile,
    settings: CardSettings,
    layout: Layout,
    onDismiss: () -> Unit,
    onSave: (CardSettings) -> Unit,
) {
    val draft = remember { mutableStateOf(settings) }
    // Swiping or tapping outside calls onDismiss; the caller closes the sheet there, so pressing
    // save alone leaves it open.
    ModalBottomSheet(onDismissRequest = onDismiss, containerColor = Color.White) {
        val current = draft.value
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Each change copies the whole draft with one field replaced, so the other fields keep
            // their edits; all placeholders are empty.
            CardTextField("Nom", current.name, "") { draft.value = draft.value.copy(name = it) }
            CardTextField("Titre", current.tagline, "") { draft.value = draft.value.copy(title = it) }
            CardTextField("Entreprise", current.company, "") { draft.value = draft.value.copy(company = it) }
            CardTextField("Adresse", current.address, "") { draft.value = draft.value.copy(address = it) }
            CardTextField("Slogan", current.slogan, "") { draft.value = draft.value.copy(slogan = it) }
            // Every toggle here is passed enabled = true, so the "Non renseigné sur votre fiche"
            // hint never appears in this sheet.
            CardToggleRow("Téléphone", current.showPhone, true) { draft.value = draft.value.copy(showPhone = it) }
            CardToggleRow("WhatsApp", current.showWhatsapp, true) { draft.value = draft.value.copy(showWhatsapp = it) }
            CardToggleRow("E-mail", current.showEmail, true) { draft.value = draft.value.copy(showEmail = it) }
            CardToggleRow("Site web", current.showWebsite, true) { draft.value = draft.value.copy(showSite = it) }
            CardToggleRow("Photo", current.showPhoto, true) { draft.value = draft.value.copy(showPhoto = it) }
            CardToggleRow("Visible", current.showSpecialties, true) { draft.value = draft.value.copy(visible = it) }
            CardToggleRow("Compteur", current.showStats, true) { draft.value = draft.value.copy(showCount = it) }
            // `layout` comes from the last saved settings, not the draft, so this warning reflects
            // draft edits only after they are saved and rendered.
            if (layout.methods.isNotEmpty()) {
                Text(hiddenContactLabel(layout), color = Color(0xFF8A5A00), fontSize = 12.sp)
            }
            Button(onClick = { onSave(draft.value) }, modifier = Modifier.fillMaxWidth()) {
                Text("Enregistrer")
            }
        }
    }
}

/**
 * Stateless single-line field: the caller holds the value and must write each change back, or
 * typing has no visible effect.
 */
@Composable
fun CardTextField(label: String, value: String, placeholder: String, onValueChange: (String) -> Unit) {
    OutlinedTextField(
        value = value,
        onValueChange = { onValueChange(it) },
        modifier = Modifier.fillMaxWidth(),
        label = { Text(label) },
        placeholder = { Text(placeholder) },
        singleLine = true,
        shape = RoundedCornerShape(12.dp),
    )
}

/**
 * Full-screen message with a retry pill; the 48dp spacer lowers the text from the top rather than
 * centring it vertically.
 */
@Composable
fun ErrorState(message: String, onRetry: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(48.dp))
        Text(
            message,
            color = AppColors.TextColor,
            fontSize = 15.sp,
            fontFamily = FontFamily.SansSerif,
            textAlign = TextAlign.Center,
            lineHeight = 22.sp,
        )
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .background(AppColors.PrimaryColor, RectangleShape)
                .clickable(onClick = onRetry)
                .padding(horizontal = 20.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(Icons.Outlined.Refresh, null, modifier = Modifier.size(18.dp), tint = Color.White)
            Text(
                "Réessayer",
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily.SansSerif,
            )
        }
    }
}

/**
 * A 72×102dp miniature poster: a gradient header with a bar, an accent stripe, the QR code in a
 * 40dp square and a grey bar. When qr is null the square is left empty.
 */
@Composable
fun PosterThumbnail(qr: QrCode?) {
    val shape = RoundedCornerShape(8.dp)
    Column(
        modifier = Modifier
            .width(72.dp)
            .height(102.dp)
            .shadow(3.dp, shape, ambientColor = Color(0x1A101828), spotColor = Color(0x1A101828))
            .clip(shape)
            .background(Color.White, RectangleShape),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(34.dp)
                .background(Brush.horizontalGradient(listOf(AppColors.PrimaryColor, CardHeaderColor))),
            contentAlignment = Alignment.Center,
        ) {
            Box(
                Modifier
                    .width(34.dp)
                    .height(4.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(Color.White.copy(alpha = 0.85f), RectangleShape)
            )
        }
        Box(Modifier.fillMaxWidth().height(2.dp).background(AppColors.AccentColor, RectangleShape))
        Spacer(Modifier.height(8.dp))
        Box(Modifier.size(40.dp)) {
            if (qr != null) {
                QrCanvas(qr, AppColors.PrimaryColor, Modifier.fillMaxSize())
            }
        }
        Spacer(Modifier.height(7.dp))
        Box(
            Modifier
                .width(38.dp)
                .height(4.dp)
                .clip(RoundedCornerShape(2.dp))
                .background(AppColors.BackgroundColor, RectangleShape)
        )
    }
}

/**
 * Draws the code with one filled square for each module where get returns true. The cell size is
 * the smaller side divided by the module count; for example, a 110px square with 25 modules gives
 * 4.4px cells. On a non-square canvas the extra length on the longer side stays blank.
 */
@Composable
fun QrCanvas(qr: QrCode, color: Color, modifier: Modifier) {
    Canvas(modifier) {
        val cell = size.minDimension / qr.size
        for (y in 0 until qr.size) {
            for (x in 0 until qr.size) {
                if (qr.get(x, y)) {
                    drawRect(color, Offset(x * cell, y * cell), Size(cell, cell))
                }
            }
        }
    }
}

/**
 * While isLoading is true, the click is disabled and a spinner in the tint colour replaces the
 * icon. The label doubles as the icon's content description.
 */
@Composable
fun ActionButton(
    icon: ImageVector,
    label: String,
    isLoading: Boolean,
    tintColor: Color = AppColors.PrimaryColor,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .clickable(enabled = !isLoading, onClick = onClick)
            .padding(4.dp),
        verticalArrangement = Arrangement.spacedBy(5.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .size(44.dp)
                .clip(CircleShape)
                .background(Color.White, RectangleShape)
                .border(1.dp, AppColors.OutlineColor, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            if (isLoading) {
                CircularProgressIndicator(modifier = Modifier.size(18.dp), color = tintColor, strokeWidth = 2.dp)
            } else {
                Icon(icon, label, modifier = Modifier.size(20.dp), tint = tintColor)
            }
        }
        Text(
            label,
            color = AppColors.TextColor,
            fontSize = 11.5.sp,
            fontFamily = FontFamily.SansSerif,
            maxLines = 1,
        )
    }
}

/**
 * A label with an optional help tooltip and a switch. When enabled is false, the switch shows as
 * off even if checked is true, and a line saying the field is not filled in appears under the
 * label.
 */
@Composable
fun CardToggleRow(
    label: String,
    checked: Boolean,
    enabled: Boolean,
    hint: String? = null,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f).padding(end = 10.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(label, color = AppColors.LabelColor, fontSize = 14.sp, fontFamily = FontFamily.SansSerif)
                if (hint != null) {
                    HelpTooltip(hint)
                }
            }
            if (!enabled) {
                Text(
                    "Non renseigné sur votre fiche",
                    color = AppColors.HintColor,
                    fontSize = 11.5.sp,
                    fontFamily = FontFamily.SansSerif,
                )
            }
        }
        Switch(
            checked = checked && enabled,
            onCheckedChange = onCheckedChange,
            enabled = enabled,
            colors = SwitchDefaults.colors(checkedTrackColor = AppColors.PrimaryColor),
        )
    }
}

/**
 * Builds the warning shown when the card renderer drops contact lines. For example, [PHONE, EMAIL]
 * gives "Le téléphone, l'e-mail masqué faute de place. …". The `when` has no else branch, so a new
 * contact method cannot compile until it gets a phrase.
 */
fun hiddenContactLabel(hidden: Layout): String {
    val labels = hidden.methods.map { method ->
        when (method) {
            Methods.PHONE -> "le téléphone"
            Methods.WHATSAPP -> "le WhatsApp"
            Methods.ADDRESS -> "l'adresse"
            Methods.EMAIL -> "l'e-mail"
            Methods.SITE -> "le site"
        }
    }
    // With an empty list the text would start with " masqué", but both callers check that methods
    // is not empty first.
    val joined = labels.run { joinToString(", ") }
    return "${joined.replaceFirstChar { it.uppercase() }} masqué faute de place. Raccourcissez le nom, l'entreprise ou l'adresse dans « Modifier » pour l'afficher."
}
