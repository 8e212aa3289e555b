/*
 * Renders the job board screen in Jetpack Compose: a search bar, a row of filter pills and a lazy
 * list that mixes user ads, directory profiles and external offers, plus bottom sheets for offer
 * and ad details and a dialog for reporting an ad. JobsScreen reads JobAlertsViewModel's state
 * flow and sends search, sort, filter, save, view and report actions back to the view model, while
 * navigation leaves through its callback parameters. The cards and detail sheets hold no data
 * state of their own and get their data and callbacks from JobsScreen. Three remembered states in
 * JobsScreen hold the open offer, the open ad and the ad being reported, and the dialog and sheets
 * open or close by setting them. Shared helpers format elapsed time and dates, compute days left
 * before a deadline and start external apps through startIntentSafely. The JvmName annotation
 * exposes these top-level functions to Java callers under the class name JobScreensKt.
 */
@file:JvmName("JobScreensKt")

package app.ui2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.outlined.BookmarkBorder
import androidx.compose.material.icons.outlined.Campaign
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Flag
import androidx.compose.material.icons.outlined.Image
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.material.icons.outlined.NotificationsNone
import androidx.compose.material.icons.outlined.PersonSearch
import androidx.compose.material.icons.outlined.PhotoCamera
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material.icons.outlined.Shield
import androidx.compose.material.icons.outlined.Storefront
import androidx.compose.material.icons.outlined.SwapVert
import androidx.compose.material.icons.outlined.Work
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewModelScope
import app.config.AppConfig
import app.database.ExactLocation
import app.database.UserLocation
import app.util.AppHelpers
import app.directory2.JobAlertPrefs
import app.poster.JobOffer
import app.directory2.UserPost
import app.directory2.ExtJob
import app.share.ShareCards
import app.poster.JobOfferUtils
import app.theme.AppColors
import app.ui.ScreenTopBar
import app.util.normalizePhone
import coil.compose.AsyncImage
import com.evletia.annuairepro242.data.model.OffreEmploi
import com.evletia.annuairepro242.data.model.Profile
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

// ── PALETTE ───────────────────────────────────────────────────────────────
val ColorPrimary  = Color(0xFF0F6E56)
/**
 * Top-level colours shared by every composable below. The badges use them as text/background
 * pairs: ColorPrimary with ColorAmber for contract types, ColorWarning with ColorRed for deadlines
 * of three days or less, and ColorDanger with ColorSurface for later deadlines and
 * directory-company labels.
 */
val ColorAmber    = Color(0xFFE1F5EE)
val ColorSuccess  = Color(0xFF185FA5)
val ColorDanger   = Color(0xFFB45309)
val ColorSurface  = Color(0xFFFDF1D8)
val ColorWarning  = Color(0xFFB42318)
val ColorRed      = Color(0xFFFCEBEB)

// ── PALETTE DÉGRADÉS JOBTAG ───────────────────────────────────────────────
// Paires (couleur du texte, couleur du fond), choisies selon le nom affiché
val TagGradients = listOf(
    Color(0xFF534AB7) to Color(0xFFEEEDFE),
    Color(0xFF0F6E56) to Color(0xFFE1F5EE),
    Color(0xFF993C1D) to Color(0xFFFAECE7),
    Color(0xFF185FA5) to Color(0xFFE6F1FB),
    Color(0xFF854F0B) to Color(0xFFFAEEDA)
)

/**
 * Square tile with rounded corners that shows initials drawn from a label. The corner radius is
 * 30% of the size and the font size is 36% of it, so a tile keeps its proportions at any size.
 * With the default 46 the radius is 13.8 dp and the text is about 16.6 sp.
 */
@Composable
fun JobTag(label: String, size: Int = 46) {
    val key = label.lowercase()
    // Masking with 0x7fffffff clears the sign bit, so the modulo never yields a negative index,
    // including for a negative hashCode. The result is always in 0..4 for the five pairs. Because
    // the key is lowercased first, "ACME" and "acme" get the same colour pair.
    val gradientIndex = (key.hashCode() and 0x7fffffff) % TagGradients.size
    val (darkColor, lightColor) = TagGradients[gradientIndex]

    Box(
        modifier = Modifier
            .size(size.dp)
            .clip(RoundedCornerShape((0.3f * size).dp))
            .background(lightColor),
        contentAlignment = Alignment.Center
    ) {
        // The label goes through capitalize and then split. Pieces that are blank or that start
        // with a non-letter are dropped, at most two pieces are kept, and the first character of
        // each is uppercased and joined with no separator.
        val initials = capitalize(label).split(*charArrayOf())
            .filter { it.isNotBlank() && it[0].isLetter() }
            .take(2)
            .joinToString("") { it.take(1).uppercase() }
        // When no piece starts with a letter, for example a label that begins with a digit,
        // initials is empty and the tile shows a coloured square with no text.
        Text(
            text = if (initials.isBlank()) "" else initials,
            color = darkColor,
            fontSize = (size * 0.36f).sp,
            fontWeight = FontWeight.Bold
        )
    }
}

// ── BOUTONS D'ACTION ──────────────────────────────────────────────────────
@Composable
fun ActionButtons(onCompose: (Boolean, Boolean) -> Unit) {
    // Compose prompt card. Its callback takes two flags, and each control below passes a fixed
    // combination of them, so changing a flag changes what the caller opens.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(18.dp))
            .background(Color.White)
            .padding(12.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier
                    .size(38.dp)
                    .clip(CircleShape)
                    .background(Color(0xFFE6F1FB)),
                contentAlignment = Alignment.Center
            ) {
                Icon(Icons.Outlined.Campaign, null, Modifier.size(22.dp), tint = ColorSuccess)
            }
            Spacer(modifier = Modifier.width(10.dp))
            // The grey prompt text is a button in its own right and passes (false, false), the
            // same flags as the "Offre d'emploi" action below.
            Text(
                text = "Vous recrutez ? Vous cherchez un pro ?",
                modifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(20.dp))
                    .background(Color(0xFFF1F3F6))
                    .clickable { onCompose(false, false) }
                    .padding(horizontal = 14.dp, vertical = 10.dp),
                color = Color(0xFF6B7585),
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(modifier = Modifier.width(6.dp))
            // The camera icon is the only control that passes true as the second flag.
            Icon(
                Icons.Outlined.PhotoCamera,
                "Remplir avec une photo",
                Modifier
                    .size(38.dp)
                    .clip(CircleShape)
                    .clickable { onCompose(false, true) }
                    .padding(8.dp),
                tint = ColorPrimary
            )
        }
        Row(
            modifier = Modifier.padding(start = 48.dp, top = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // "Offre d'emploi" passes (false, false) and "Je cherche un pro" passes (true, false).
            // The start padding of 48 dp lines these buttons up with the prompt text, after the 38
            // dp icon and the 10 dp spacer.
            ActionButton(Icons.Outlined.Work, "Offre d'emploi") { onCompose(false, false) }
            ActionButton(Icons.Outlined.PersonSearch, "Je cherche un pro") { onCompose(true, false) }
        }
    }
}

// ── COMPOSANT ACTIONBUTTON ────────────────────────────────────────────────
@Composable
fun ActionButton(icon: ImageVector, text: String, onClick: () -> Unit) {
    // Small pill made of an icon and a label, used by ActionButtons. The whole row is the click
    // target, and it is clipped before clickable so the ripple follows the rounded shape.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 8.dp, vertical = 5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(icon, null, Modifier.size(16.dp), tint = ColorSuccess)
        Spacer(modifier = Modifier.width(5.dp))
        Text(
            text = text,
            color = AppColors.TextSecondary,
            fontSize = 12.5.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

// ── COMPOSANT ICONTEXTBUTTON ──────────────────────────────────────────────
@Composable
fun IconTextButton(icon: ImageVector, text: String, onClick: () -> Unit) {
    // Icon-and-text button that the detail sheets and ShareButtons use for share, save, report and
    // profile actions. It differs from ActionButton only in its sizes, padding and text colour.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 8.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(icon, null, Modifier.size(17.dp), tint = ColorSuccess)
        Spacer(modifier = Modifier.width(6.dp))
        Text(
            text = text,
            color = ColorSuccess,
            fontSize = 13.5.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

// ── COMPOSANT ALERTSETTINGSSECTION ────────────────────────────────────────
@Composable
fun AlertSettingsSection(
    title: String,
    subtitle: String,
    onClick: () -> Unit
) {
    // Centred empty-state block with an icon, a title, a subtitle and a "Régler mes alertes" link.
    // JobsScreen shows it when all three filtered lists are empty and passes onAlerts as the click
    // action.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(64.dp)
                .clip(CircleShape)
                .background(Color(0xFFEAF1FB)),
            contentAlignment = Alignment.Center
        ) {
            Icon(Icons.Outlined.Work, null, Modifier.size(30.dp), tint = AppColors.Accent)
        }
        Text(
            text = title,
            modifier = Modifier.padding(top = 12.dp),
            color = AppColors.TextPrimary,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = subtitle,
            modifier = Modifier.padding(top = 4.dp),
            color = AppColors.TextMuted,
            fontSize = 13.sp
        )
        Text(
            text = "Régler mes alertes",
            modifier = Modifier
                .padding(top = 14.dp)
                .clip(RoundedCornerShape(8.dp))
                .clickable(onClick = onClick)
                .padding(8.dp),
            color = AppColors.Accent,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

// ── COMPOSANT OFFERCARD ───────────────────────────────────────────────────
@Composable
fun OfferCard(
    offer: ExtJob,
    saved: Boolean,
    onOpen: () -> Unit,
    onSaveToggle: () -> Unit
) {
    // A single timestamp is read per composition and used for the "new" badge, the deadline badge
    // and the elapsed-time footer, so all three agree with each other.
    val now = System.currentTimeMillis()
    // An offer counts as new while less than 24 hours have passed since firstSeen. For example, an
    // offer first seen 23 hours ago shows the badge, and one seen 25 hours ago does not.
    val isNew = (now - offer.firstSeen) < DAY_MS
    // Null when the offer has no deadline (deadline <= 0), in which case the deadline badge is
    // left out.
    val remaining = daysUntil(offer.deadline, now)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(18.dp))
            .background(Color.White)
            .clickable(onClick = onOpen)
            .padding(14.dp)
    ) {
        JobTag(offer.company)
        Spacer(modifier = Modifier.width(12.dp))
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(3.dp)
        ) {
            Text(
                text = capitalize(offer.title),
                color = AppColors.TextPrimary,
                fontSize = 15.5.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            Text(
                text = capitalize(offer.company) + "" + capitalize(offer.city),
                color = AppColors.TextSecondary,
                fontSize = 13.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // Badge row, in this order: the contract type if it is not blank, "Nouveau" if isNew,
            // then the deadline badge. The deadline badge says "Dernier jour" at 0 days and uses
            // the warning/red pair for 3 days or less, otherwise the danger/surface pair.
            Row(
                modifier = Modifier.padding(top = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                // Type de contrat
                if (offer.contract.isNotBlank()) {
                    LabelText(offer.contract, ColorPrimary, ColorAmber)
                }

                // Badge "Nouveau"
                if (isNew) {
                    LabelText("Nouveau", Color(0xFF0C447C), Color(0xFFEAF1FB))
                }

                // Badge date limite
                remaining?.let { days ->
                    LabelText(
                        text = if (days == 0) "Dernier jour" else "$days",
                        color = if (days <= 3) ColorWarning else ColorDanger,
                        background = if (days <= 3) ColorRed else ColorSurface
                    )
                }
            }

            // Footer with the elapsed time since firstSeen and the source. The source code "acpe"
            // is shown as "acpe.cg", and any other src value is shown as it is.
            Text(
                text = formatElapsed(offer.firstSeen, now) + " · via " +
                    (if (offer.src == "acpe") "acpe.cg" else offer.src),
                modifier = Modifier.padding(top = 2.dp),
                color = AppColors.TextMuted,
                fontSize = 11.5.sp
            )
        }

        // The bookmark has its own click target, separate from the row's onOpen, and its icon,
        // description and tint all follow the saved flag passed in by the caller.
        Icon(
            imageVector = if (saved) Icons.Filled.Bookmark else Icons.Outlined.BookmarkBorder,
            contentDescription = if (saved) "Retirer" else "Enregistrer",
            modifier = Modifier
                .size(34.dp)
                .clip(CircleShape)
                .clickable(onClick = onSaveToggle)
                .padding(6.dp),
            tint = if (saved) AppColors.Accent else AppColors.TextMuted
        )
    }
}

// ── COMPOSANT FILTERPILL ──────────────────────────────────────────────────
@Composable
fun FilterPill(label: String, icon: ImageVector?, selected: Boolean, onClick: () -> Unit) {
    // Selectable chip. When selected, the background and the border both take the accent colour
    // and the text and icon turn white; otherwise the chip is white with a plain border.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(20.dp))
            .background(if (selected) AppColors.Accent else Color.White)
            .border(1.dp, if (selected) AppColors.Accent else AppColors.Border, RoundedCornerShape(20.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 13.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon and the spacer after it are drawn only when an icon is given, so icon-less
        // chips have no leading gap.
        if (icon != null) {
            Icon(
                icon,
                null,
                Modifier.size(16.dp),
                tint = if (selected) Color.White else AppColors.TextSecondary
            )
            Spacer(modifier = Modifier.width(5.dp))
        }
        Text(
            text = label,
            color = if (selected) Color.White else AppColors.TextPrimary,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

// ── COMPOSANT OFFERDETAIL ─────────────────────────────────────────────────
@Composable
fun OfferDetail(
    offer: ExtJob,
    saved: Boolean,
    onSaveToggle: () -> Unit
) {
    // Content of the offer bottom sheet. It shows the header, badges, deadline, facts, a warning
    // banner, an apply button and the share and save actions.
    val context = LocalContext.current
    // Days left are computed again from the current time rather than taken from the card, so the
    // sheet is accurate even if it stays open past midnight.
    val remaining = daysUntil(offer.deadline, System.currentTimeMillis())

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .padding(bottom = 28.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            JobTag(offer.company, 54)
            Spacer(modifier = Modifier.width(14.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = capitalize(offer.title),
                    color = AppColors.TextPrimary,
                    fontSize = 19.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = capitalize(offer.company) + "" + capitalize(offer.city),
                    color = AppColors.TextSecondary,
                    fontSize = 14.sp
                )
            }
        }

        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            if (offer.contract.isNotBlank()) {
                LabelText(offer.contract, ColorPrimary, ColorAmber)
            }
            LabelText(
                "via " + (if (offer.src == "acpe") "acpe.cg" else offer.src),
                AppColors.TextSecondary,
                Color(0xFFF1EFE8)
            )
        }

        // The deadline row is drawn only when the offer has a deadline. It uses the same three-day
        // colour threshold as the card badge.
        if (remaining != null) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                val deadlineColor = if (remaining <= 3) ColorWarning else ColorDanger
                Icon(Icons.Outlined.Schedule, null, Modifier.size(17.dp), tint = deadlineColor)
                Spacer(modifier = Modifier.width(6.dp))
                // At 0 days a fixed "last day" message is shown; otherwise the text gives the day
                // count and the deadline formatted by formatDate.
                Text(
                    text = if (remaining == 0) {
                        "Dernier jour pour postuler"
                    } else {
                        "Il reste $remaining jour" + (if (remaining > 1) "" else "") +
                            " · limite " + formatDate(offer.deadline)
                    },
                    color = deadlineColor,
                    fontSize = 13.5.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }

        // Each fact is included only when its key is present in offer.details, so the grid holds
        // between zero and six entries. Metier goes through capitalize, while experience and
        // salaire only get their first character uppercased.
        val facts = listOfNotNull(
            offer.details["metier"]?.let { "Métier" to capitalize(it) },
            offer.details["experience"]?.let { "Expérience" to it.replaceFirstChar { c -> c.uppercase() } },
            offer.details["postes"]?.let { "Postes" to it },
            offer.details["salaire"]?.let { "Salaire" to it.replaceFirstChar { c -> c.uppercase() } },
            offer.details["secteur"]?.let { "Secteur" to it },
            offer.details["publiee"]?.let { "Publiée le" to it }
        )
        if (facts.isNotEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .background(AppColors.Background)
                    .padding(14.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Facts are laid out two per row, each cell with weight 1. For example, five facts
                // give rows of 2, 2 and 1.
                facts.chunked(2).forEach { pair ->
                    Row {
                        pair.forEach { (label, value) ->
                            Column(modifier = Modifier.weight(1f)) {
                                Text(
                                    text = label.uppercase(),
                                    color = Color(0xFF8A93A3),
                                    fontSize = 10.5.sp,
                                    fontWeight = FontWeight.SemiBold,
                                    letterSpacing = 0.5.sp
                                )
                                Text(
                                    text = value,
                                    color = AppColors.TextPrimary,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Medium,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 2
                                )
                            }
                        }
                        // A lone last cell gets a weighted spacer beside it, so it takes half the
                        // width and lines up with the column above instead of stretching across
                        // the row.
                        if (pair.size == 1) {
                            Spacer(modifier = Modifier.weight(1f))
                        }
                    }
                }
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(14.dp))
                .background(Color(0xFFFFF4DC))
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(Icons.Outlined.Shield, null, Modifier.size(18.dp), tint = Color(0xFF854F0B))
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = "Ne payez jamais pour obtenir un emploi.",
                color = Color(0xFF633806),
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium
            )
        }

        // Opens offer.url with ACTION_VIEW. Any failure to parse or launch is absorbed by
        // startIntentSafely, so the button then does nothing visible.
        Button(
            onClick = {
                startIntentSafely(context, Intent(Intent.ACTION_VIEW, Uri.parse(offer.url)))
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp),
            shape = RoundedCornerShape(14.dp),
            colors = ButtonDefaults.buttonColors(containerColor = AppColors.Accent)
        ) {
            Text(text = "Postuler", fontWeight = FontWeight.SemiBold)
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            // Carte de partage construite seulement si l'offre a un lien partageable
            val link = JobOfferUtils.extractId(offer.id)
            // A share card is built only when JobOfferUtils.extractId returns a link for the offer
            // id. Otherwise no share buttons are shown, and only the spacer and the save button
            // remain.
            val shareCard = if (link != null) {
                // Every case-insensitive "maitrise" in the trimmed experience text becomes
                // "maîtrise", and then the first character is uppercased. A missing experience
                // entry gives an empty string.
                val experience = Regex("maitrise", RegexOption.IGNORE_CASE)
                    .replace((offer.details["experience"] ?: "").trim(), "maîtrise")
                    .replaceFirstChar { it.uppercase() }
                // The JobOffer arguments are positional, so their order must match the
                // constructor. The number of positions defaults to 0 when "postes" is missing or
                // is not an integer, and diplome and salaire default to empty strings.
                JobOffer(
                    link,
                    false,
                    JobOfferUtils.normalizeCase(offer.title),
                    offer.contract,
                    JobOfferUtils.normalizeCase(offer.company),
                    JobOfferUtils.normalizeCase(offer.city),
                    experience,
                    offer.details["diplome"] ?: "",
                    offer.details["postes"]?.toIntOrNull() ?: 0,
                    offer.details["salaire"] ?: "",
                    offer.deadline
                )
            } else {
                null
            }
            // ShareButtons emits its two buttons directly into this Row, which is why it is called
            // inside a Row instead of wrapping its own container.
            if (shareCard != null) {
                ShareButtons(shareCard)
            }
            Spacer(modifier = Modifier.width(10.dp))
            IconTextButton(
                if (saved) Icons.Filled.Bookmark else Icons.Outlined.BookmarkBorder,
                if (saved) "Enregistrée" else "Enregistrer",
                onSaveToggle
            )
        }
    }
}

// ── EXTENSIONS UTILITAIRES ──────────────────────────────────────────────────
fun daysUntil(deadline: Long, now: Long): Int? {
    // A deadline of zero or less means there is no deadline, and null tells callers to hide every
    // deadline UI.
    if (deadline <= 0L) return null
    // Long division truncates toward zero. A deadline 36 hours away gives 1, one 20 hours away
    // gives 0, and one that passed 20 hours ago also gives 0.
    val days = ((deadline - now) / DAY_MS).toInt()
    // Deadlines more than a day in the past give a negative result, which is clamped to 0, so they
    // show as "last day" rather than as a negative count.
    return if (days < 0) 0 else days
}

// Passe un texte tout en majuscules en casse de titre
fun capitalize(value: String): String {
    // Text that is empty or already contains lowercase letters is returned unchanged. Only
    // all-uppercase input is converted, so "Chef de projet" stays as it is.
    if (value.isEmpty() || value != value.uppercase()) return value
    // All-uppercase input is lowercased, split, and the first character of each piece is
    // title-cased, with the pieces joined by spaces. For example, "DIRECTEUR" becomes "Directeur".
    return value.lowercase().split(*charArrayOf())
        .joinToString(" ") { word -> word.replaceFirstChar { it.titlecase() } }
}

// ── ÉCRAN PRINCIPAL ───────────────────────────────────────────────────────
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun JobsScreen(
    onBack: () -> Unit,
    onProfileClick: (String) -> Unit,
    onAlerts: () -> Unit,
    onCompose: (Boolean, Boolean) -> Unit,
    viewModel: JobAlertsViewModel = hiltViewModel()
) {
    // Every read of uiState below comes from this collected state flow, so any change the view
    // model emits recomposes the whole screen.
    val uiState by viewModel.state.collectAsState()
    val context = LocalContext.current
    // These three remembered states drive the overlays: a non-null selectedOffer shows the offer
    // sheet, a non-null selectedAd shows the ad sheet, and a non-null reportedAd shows the report
    // dialog. Setting one to null closes its overlay.
    val selectedOffer = remember { mutableStateOf<ExtJob?>(null) }
    val selectedAd = remember { mutableStateOf<UserPost?>(null) }
    val reportedAd = remember { mutableStateOf<UserPost?>(null) }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Calls refresh on every ON_RESUME. A lifecycle observer added while the owner is already
    // resumed also receives the events up to the current state, so this refreshes on first display
    // too. The observer is removed on dispose or when the owner changes.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                viewModel.refresh()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // Ouvre l'annonce en attente une fois le chargement terminé
    LaunchedEffect(uiState.loading) {
        // This runs again each time the loading flag changes and does nothing while loading, so
        // the pending id is only looked up once the lists are filled.
        if (uiState.loading) return@LaunchedEffect
        // If there is no pending id, nothing opens.
        val pendingId = viewModel.consumePendingId() ?: return@LaunchedEffect
        // The pending id is matched against external offers first and then against user posts. An
        // id found in neither list opens nothing.
        val offer = uiState.ext.firstOrNull { it.id == pendingId }
        val ad = uiState.posts.firstOrNull { it.id == pendingId }
        if (offer != null) {
            selectedOffer.value = offer
        } else if (ad != null) {
            // A matching ad is opened through selectAd, so it also records a view, just like a tap
            // on its card.
            selectAd(viewModel, selectedAd, ad)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.Background)
    ) {
        // Header
        ScreenTopBar(
            title = "Offres d'emploi",
            onBack = onBack,
            subtitle = if (uiState.loading) {
                // While loading, the subtitle is null. Afterwards it shows the visible count
                // followed by the distinct sources of the external offers, joined with commas.
                null
            } else {
                "${uiState.visibleCount()} offre" + (if (uiState.visibleCount() > 1) "" else "") + "" +
                    uiState.ext.map { it.src }.distinct().joinToString(", ")
            },
            actions = {
                IconButton(onClick = onAlerts) {
                    Icon(Icons.Outlined.NotificationsNone, "Alertes", tint = AppColors.TextPrimary)
                }
            }
        )

        // Barre de recherche
        Row(
            modifier = Modifier
                .padding(start = 12.dp, top = 12.dp, end = 12.dp)
                .fillMaxWidth()
                .height(46.dp)
                .clip(RoundedCornerShape(23.dp))
                .background(Color.White)
                .border(1.dp, AppColors.Border, RoundedCornerShape(23.dp))
                .padding(horizontal = 14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(Icons.Outlined.Search, null, Modifier.size(20.dp), tint = AppColors.TextMuted)
            Spacer(modifier = Modifier.width(10.dp))
            Box(modifier = Modifier.weight(1f)) {
                if (uiState.query.isEmpty()) {
                    Text(
                        text = "Métier, entreprise, ville…",
                        color = AppColors.TextMuted,
                        fontSize = 14.5.sp
                    )
                }
                // The text field has no state of its own: every keystroke goes to setQuery and
                // comes back through uiState.query. The placeholder above is drawn under the field
                // only while the query is empty.
                BasicTextField(
                    value = uiState.query,
                    onValueChange = viewModel::setQuery,
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = TextStyle(color = AppColors.TextPrimary, fontSize = 14.5.sp),
                    singleLine = true,
                    cursorBrush = SolidColor(AppColors.Accent)
                )
            }
            // The clear icon appears only while there is text, and it resets the query through the
            // same setQuery path as typing.
            if (uiState.query.isNotEmpty()) {
                Icon(
                    Icons.Outlined.Close,
                    "Effacer",
                    Modifier
                        .size(20.dp)
                        .clip(CircleShape)
                        .clickable { viewModel.setQuery("") },
                    tint = AppColors.TextMuted
                )
            }
        }

        // Chips
        Row(
            modifier = Modifier
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 12.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The sort pill is never drawn as selected. Its label comes from the current sort, and
            // each tap moves to the next sort through cycleSort.
            FilterPill(uiState.sort.label, Icons.Outlined.SwapVert, false) { viewModel.cycleSort() }

            // One pill for each FilterType except ALL, each marked selected when it equals the
            // current filter.
            FilterType.values().filter { it != FilterType.ALL }.forEach { category ->
                val count = when (category) {
                    // Only the SAVED pill gets a count, and it counts only saved ids that match a
                    // loaded offer or post. For example, if three ids are saved but only two are
                    // still loaded, the label ends with "(2)". A count of 0 adds no suffix.
                    FilterType.SAVED -> uiState.saved.count { id ->
                        uiState.ext.any { it.id == id } || uiState.posts.any { it.id == id }
                    }
                    else -> null
                }
                var label = category.label
                if (count != null && count > 0) {
                    label = "$label ($count)"
                }
                FilterPill(label, null, uiState.filter == category) { viewModel.setCategory(category) }
            }

            // Contract pills are limited to the options from JobAlertPrefs that appear in at least
            // one loaded offer or post, so a contract type with no matching item gets no pill.
            JobAlertPrefs.contractOptions
                .filter { type ->
                    uiState.ext.any { it.contract == type } || uiState.posts.any { it.contract == type }
                }
                .forEach { type ->
                    FilterPill(type, null, uiState.contract == type) { viewModel.setContractType(type) }
                }
        }

        // During loading a spinner replaces the whole list, including the compose card.
        if (uiState.loading) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = AppColors.Accent)
            }
        } else {
            LazyColumn(
                contentPadding = PaddingValues(start = 12.dp, end = 12.dp, bottom = 24.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // List order is: the compose card, the empty state if there is one, user posts,
                // directory profiles, then external offers.
                item { ActionButtons(onCompose) }
                // The empty-state block appears only when all three filtered lists are empty. The
                // compose card above is still shown in that case.
                if (uiState.filteredJobs().isEmpty() && uiState.filteredPosts().isEmpty() && uiState.filteredPros().isEmpty()) {
                    item {
                        AlertSettingsSection(
                            "Aucune offre pour le moment",
                            "Activez les alertes pour être prévenu des nouvelles offres.",
                            onAlerts
                        )
                    }
                }
                // Tapping a post opens it through selectAd, which sets the selection and records a
                // view. The bookmark toggles the saved state and shows a toast.
                items(uiState.filteredPosts()) { ad ->
                    AdCard(
                        ad = ad,
                        saved = ad.id in uiState.saved,
                        onOpen = { selectAd(viewModel, selectedAd, ad) },
                        onSaveToggle = { showSavedAdToast(viewModel, context, ad) }
                    )
                }
                // A profile card does not open a sheet; it navigates through onProfileClick with
                // the profile's id.
                items(uiState.filteredPros()) { item ->
                    ApplicationCard(item, uiState.location) { onProfileClick(item.profile.id) }
                }
                // Tapping an offer only sets selectedOffer. Unlike posts, opening an offer records
                // no view.
                items(uiState.filteredJobs()) { offer ->
                    OfferCard(
                        offer = offer,
                        saved = offer.id in uiState.saved,
                        onOpen = { selectedOffer.value = offer },
                        onSaveToggle = { showSavedOfferToast(viewModel, context, offer) }
                    )
                }
            }
        }
    }

    // The saved flag inside the sheet is read from uiState, so toggling it in the sheet updates
    // both the sheet and the list card.
    selectedOffer.value?.let { offer ->
        ModalBottomSheet(
            onDismissRequest = { selectedOffer.value = null },
            containerColor = Color.White,
            dragHandle = { BottomSheetDefaults.DragHandle() }
        ) {
            OfferDetail(
                offer = offer,
                saved = offer.id in uiState.saved,
                onSaveToggle = { showSavedOfferToast(viewModel, context, offer) }
            )
        }
    }

    // Opening the author's profile clears selectedAd first, so the sheet is closed before
    // navigation happens.
    selectedAd.value?.let { ad ->
        ModalBottomSheet(
            onDismissRequest = { selectedAd.value = null },
            containerColor = Color.White,
            dragHandle = { BottomSheetDefaults.DragHandle() }
        ) {
            AdDetail(
                ad = ad,
                saved = ad.id in uiState.saved,
                onSaveToggle = { showSavedAdToast(viewModel, context, ad) },
                onReport = { reportedAd.value = ad },
                onOpenProfile = { profileId ->
                    selectedAd.value = null
                    onProfileClick(profileId)
                }
            )
        }
    }

    // Confirming sends the report to the view model, shows a toast, and then clears both
    // reportedAd and selectedAd, closing the dialog and the ad sheet together. Cancelling closes
    // only the dialog.
    reportedAd.value?.let { ad ->
        AlertDialog(
            onDismissRequest = { reportedAd.value = null },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.report(ad.id)
                    Toast.makeText(context, "Annonce signalée", Toast.LENGTH_SHORT).show()
                    reportedAd.value = null
                    selectedAd.value = null
                }) {
                    Text("Signaler")
                }
            },
            dismissButton = {
                TextButton(onClick = { reportedAd.value = null }) {
                    Text("Annuler")
                }
            },
            icon = { Icon(Icons.Outlined.Flag, null) },
            title = { Text("Signaler cette annonce ?") }
        )
    }
}

// ── NOTIFICATIONS D'ENREGISTREMENT ────────────────────────────────────────
fun showSavedOfferToast(viewModel: JobAlertsViewModel, context: Context, offer: ExtJob) {
    // The toast text comes from toggleSaved's return value: true gives the "saved" message and
    // false the "removed" message. The toggle happens as part of building the toast.
    Toast.makeText(
        context,
        if (viewModel.toggleSaved(offer.id)) "Offre enregistrée" else "Retirée des offres enregistrées",
        Toast.LENGTH_SHORT
    ).show()
}

/**
 * Same as showSavedOfferToast but with the messages for ads. Offers and ads share one set of saved
 * ids in the view model.
 */
fun showSavedAdToast(viewModel: JobAlertsViewModel, context: Context, ad: UserPost) {
    Toast.makeText(
        context,
        if (viewModel.toggleSaved(ad.id)) "Annonce enregistrée" else "Retirée des enregistrées",
        Toast.LENGTH_SHORT
    ).show()
}

@Composable
fun AdSourceLabel(ad: UserPost) {
    // Exactly one source badge is shown. A source of "team" takes precedence, then a non-blank
    // author profile id marks a directory company, and everything else is shown as a private
    // individual.
    if (ad.source == "team") {
        LabelText(
            text = "Relayée par l'équipe",
            color = Color(0xFF0C447C),
            background = Color(0xFFEAF1FB)
        )
    } else {
        if (ad.authorProfileId.isNotBlank()) {
            LabelText(
                text = "Entreprise de l'annuaire",
                color = Color(0xFF854F0B),
                background = ColorSurface
            )
        } else {
            LabelText(
                text = "Particulier",
                color = AppColors.TextSecondary,
                background = Color(0xFFF1EFE8)
            )
        }
    }
}

@Composable
fun AdCard(ad: UserPost, saved: Boolean, onOpen: () -> Unit, onSaveToggle: () -> Unit) {
    // List card for a user post, laid out like OfferCard but with fields and badges that depend on
    // whether the post is a request.
    val now = System.currentTimeMillis()
    val isRequest = ad.isRequest
    // When the author is blank, requests fall back to "Particulier" and other posts fall back to
    // their metier label. AdDetail uses the same rule, so the card and the sheet show the same
    // name.
    val author = ad.author.ifBlank { if (isRequest) "Particulier" else ad.metierLabel }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(18.dp))
            .background(Color.White)
            .clickable(onClick = onOpen)
            .padding(14.dp)
    ) {
        // Requests get a fixed person-search tile, while other posts get a JobTag coloured by the
        // author name.
        if (isRequest) {
            Box(
                modifier = Modifier
                    .size(46.dp)
                    .clip(RoundedCornerShape(14.dp))
                    .background(Color(0xFFEEEDFE)),
                contentAlignment = Alignment.Center
            ) {
                Icon(Icons.Outlined.PersonSearch, null, Modifier.size(24.dp), tint = Color(0xFF534AB7))
            }
        } else {
            JobTag(author)
        }
        Spacer(modifier = Modifier.width(12.dp))
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(3.dp)
        ) {
            Text(
                text = capitalize(ad.title),
                color = AppColors.TextPrimary,
                fontSize = 15.5.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            // Author, city and district are kept only when not blank and are joined with no
            // separator, so the line is never empty whenever the author is set.
            Text(
                text = listOf(author, ad.city, ad.district).filter { !it.isBlank() }.joinToString(""),
                color = AppColors.TextSecondary,
                fontSize = 13.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            Row(
                modifier = Modifier.padding(top = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                if (isRequest) {
                    LabelText(text = "Recherche un pro", color = Color(0xFF534AB7), background = Color(0xFFEEEDFE))
                } else if (ad.contract.isNotBlank()) {
                    LabelText(text = ad.contract, color = ColorPrimary, background = ColorAmber)
                }
                AdSourceLabel(ad)
            }

            // The footer keeps only the parts that apply: the elapsed time always, the number of
            // positions only when above 1, the experience when it is not blank, and the view count
            // only when above 0.
            Text(
                text = listOfNotNull(
                    formatElapsed(ad.createdAt, now),
                    if (ad.postes > 1) "${ad.postes} postes" else null,
                    if (ad.experience.isBlank()) null else ad.experience,
                    if (ad.views > 0) "${ad.views}" + (if (ad.views > 1) "" else "") else null
                ).joinToString(""),
                modifier = Modifier.padding(top = 2.dp),
                color = AppColors.TextMuted,
                fontSize = 11.5.sp
            )
        }

        Icon(
            imageVector = if (saved) Icons.Filled.Bookmark else Icons.Outlined.BookmarkBorder,
            contentDescription = if (saved) "Retirer" else "Enregistrer",
            modifier = Modifier
                .size(34.dp)
                .clip(CircleShape)
                .clickable(onClick = onSaveToggle)
                .padding(6.dp),
            tint = if (saved) AppColors.Accent else AppColors.TextMuted
        )
    }
}

@Composable
fun AdDetail(
    ad: UserPost,
    saved: Boolean,
    onSaveToggle: () -> Unit,
    onReport: () -> Unit,
    onOpenProfile: (String) -> Unit
) {
    // Content of the ad bottom sheet. Contact buttons depend on the post's contact mode, and team
    // contact uses the WhatsApp number from AppConfig.
    val context = LocalContext.current
    val config by AppConfig.settings.collectAsState()
    // AppConfig.load runs once each time the sheet enters composition. Until the settings flow
    // emits, config holds whatever value AppConfig.settings already had.
    LaunchedEffect(Unit) {
        AppConfig.load()
    }
    // Same author fallback as AdCard.
    val author = ad.author.ifBlank { if (ad.isRequest) "Particulier" else ad.metierLabel }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 20.dp)
            .padding(bottom = 28.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            JobTag(author, 54)
            Spacer(modifier = Modifier.width(14.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = capitalize(ad.title),
                    color = AppColors.TextPrimary,
                    fontSize = 19.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = listOf(author, ad.city).filter { !it.isBlank() }.joinToString(""),
                    color = AppColors.TextSecondary,
                    fontSize = 14.sp
                )
            }
        }

        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            if (ad.isRequest) {
                LabelText("Recherche un pro", Color(0xFF534AB7), Color(0xFFEEEDFE))
            } else if (ad.contract.isNotBlank()) {
                LabelText(ad.contract, ColorPrimary, ColorAmber)
            }
            AdSourceLabel(ad)
        }

        // The deadline row appears only when the post has a deadline, using the same 0-day text
        // and three-day colour threshold as OfferDetail.
        daysUntil(ad.deadline, System.currentTimeMillis())?.let { remaining ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                val deadlineColor = if (remaining <= 3) ColorWarning else ColorDanger
                Icon(Icons.Outlined.Schedule, null, Modifier.size(17.dp), tint = deadlineColor)
                Spacer(modifier = Modifier.width(6.dp))
                Text(
                    text = if (remaining == 0) {
                        "Dernier jour pour postuler"
                    } else {
                        "Il reste $remaining jour" + (if (remaining > 1) "" else "") +
                            " · limite " + formatDate(ad.deadline)
                    },
                    color = deadlineColor,
                    fontSize = 13.5.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }

        // Each fact is included only when it has a value: the number of positions when above 0,
        // and experience, diploma and salary when not blank.
        val facts = listOfNotNull(
            ad.postes.takeIf { it > 0 }?.let { "Postes" to it.toString() },
            ad.experience.takeIf { it.isNotBlank() }?.let { "Expérience" to it },
            ad.diplome.takeIf { it.isNotBlank() }?.let { "Diplôme" to it },
            ad.salaire.takeIf { it.isNotBlank() }?.let { "Salaire" to it }
        )
        if (facts.isNotEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .background(AppColors.Background)
                    .padding(14.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                facts.chunked(2).forEach { pair ->
                    Row {
                        pair.forEach { (label, value) ->
                            Column(modifier = Modifier.weight(1f)) {
                                Text(
                                    text = label.uppercase(),
                                    color = Color(0xFF8A93A3),
                                    fontSize = 10.5.sp,
                                    fontWeight = FontWeight.SemiBold,
                                    letterSpacing = 0.5.sp
                                )
                                Text(
                                    text = value,
                                    color = AppColors.TextPrimary,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Medium,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 2
                                )
                            }
                        }
                        if (pair.size == 1) {
                            Spacer(modifier = Modifier.weight(1f))
                        }
                    }
                }
            }
        }

        // Each SectionBlock draws nothing when its body is blank. The first section is titled
        // "Précisions" for requests and "Missions" for offers.
        SectionBlock(if (ad.isRequest) "Précisions" else "Missions", ad.description)
        SectionBlock("Profil recherché", ad.profil)
        SectionBlock("Comment postuler", ad.apply)

        // The attached image is shown only when its URL is not blank. It is capped at 320 dp high
        // and cropped to fill the width.
        if (ad.image.isNotBlank()) {
            AsyncImage(
                model = ad.image,
                contentDescription = "Capture de l'offre",
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 320.dp)
                    .clip(RoundedCornerShape(14.dp)),
                contentScale = ContentScale.Crop
            )
        }

        // The info grid always contains "Publiée", so unlike the facts grid it is never empty and
        // needs no emptiness check. The expiry date appears only when there is no deadline, so the
        // sheet never shows two dates, and the source note appears only for team posts, with a
        // blank label.
        val infos = listOfNotNull(
            ad.metierLabel.takeIf { it.isNotBlank() }?.let { "Métier" to it },
            ad.district.takeIf { it.isNotBlank() }?.let { "Quartier" to it },
            "Publiée" to formatElapsed(ad.createdAt, System.currentTimeMillis()),
            ad.expiresAt.takeIf { it > 0L && ad.deadline <= 0L }?.let { "En ligne jusqu'au" to formatDate(it) },
            ad.sourceNote.takeIf { it.isNotBlank() && ad.source == "team" }?.let { "" to it }
        )
        // Same two-per-row layout as the facts grid, with a spacer for an odd last cell.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(AppColors.Background)
                .padding(14.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            infos.chunked(2).forEach { pair ->
                Row {
                    pair.forEach { (label, value) ->
                        Column(modifier = Modifier.weight(1f)) {
                            Text(
                                text = label.uppercase(),
                                color = Color(0xFF8A93A3),
                                fontSize = 10.5.sp,
                                fontWeight = FontWeight.SemiBold,
                                letterSpacing = 0.5.sp
                            )
                            Text(
                                text = value,
                                color = AppColors.TextPrimary,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2
                            )
                        }
                    }
                    if (pair.size == 1) {
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(14.dp))
                .background(Color(0xFFFFF4DC))
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(Icons.Outlined.Shield, null, Modifier.size(18.dp), tint = Color(0xFF854F0B))
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = "Ne payez jamais pour obtenir un emploi. Signalez toute demande d'argent.",
                color = Color(0xFF633806),
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium
            )
        }

        // The greeting quotes the post title, with wording that differs for requests and offers.
        // It becomes the prefilled message for WhatsApp and the body for e-mail.
        val greeting = if (ad.isRequest)
            "Bonjour, je suis disponible pour votre demande « " + ad.title + ""
        else
            "Bonjour, je suis intéressé(e) par l'offre « " + ad.title + ""
        // The normalized phone is computed once and used for both the phone branch and the
        // WhatsApp branch below.
        val phone = normalizePhone(ad.phone)

        // Moyen de contact selon le mode choisi par l'auteur
        val contact: Pair<String?, () -> Unit> = when {
            // The branches are checked in order, and the first match sets the button label and its
            // action. Team mode always wins and messages the team's WhatsApp number, whatever the
            // post's own phone or e-mail.
            ad.contactMode == "team" -> "Écrire à l'équipe sur WhatsApp" to {
                startIntentSafely(
                    context,
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://wa.me/" + config.teamWhatsApp + "?text=" + Uri.encode(greeting))
                    )
                )
            }
            // E-mail mode applies only when the address contains '@'. For example, e-mail mode
            // with the address "contact" and a non-blank phone falls through to the WhatsApp
            // branch.
            ad.contactMode == "email" && ad.email.contains('@') ->
                (if (ad.isRequest) "Répondre par e-mail" else "Postuler par e-mail") to {
                    startIntentSafely(
                        context,
                        Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + ad.email))
                            .putExtra(Intent.EXTRA_SUBJECT, ad.title)
                            .putExtra(Intent.EXTRA_TEXT, greeting)
                    )
                }
            // Phone mode opens the dialer with the number already filled in, using ACTION_DIAL,
            // which needs no call permission.
            ad.contactMode == "phone" && phone.isNotBlank() -> "Appeler" to {
                startIntentSafely(context, Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)))
            }
            // Any other mode that has a usable phone number falls back to WhatsApp, with the
            // greeting URL-encoded into the text parameter.
            phone.isNotBlank() -> "Répondre sur WhatsApp" to {
                startIntentSafely(
                    context,
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + phone + "?text=" + Uri.encode(greeting)))
                )
            }
            else -> null to {}
        }
        val (contactLabel, contactAction) = contact
        // With no usable contact route the label is null and no contact button is drawn at all.
        if (contactLabel != null) {
            Button(
                onClick = { contactAction() },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp),
                shape = RoundedCornerShape(14.dp),
                colors = ButtonDefaults.buttonColors(containerColor = AppColors.Accent)
            ) {
                Text(text = contactLabel, fontWeight = FontWeight.SemiBold)
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.Center
        ) {
            // The profile link appears only for posts tied to a directory profile, and it goes
            // through onOpenProfile, which closes the sheet before navigating.
            if (ad.authorProfileId.isNotBlank()) {
                IconTextButton(Icons.Outlined.Storefront, "Voir la fiche") { onOpenProfile(ad.authorProfileId) }
                Spacer(modifier = Modifier.width(10.dp))
            }
            // Share buttons appear only when JobOfferUtils.toJobOffer can build a card from the
            // post.
            val shareCard = JobOfferUtils.toJobOffer(ad)
            if (shareCard != null) {
                ShareButtons(shareCard)
            }
            Spacer(modifier = Modifier.width(10.dp))
            IconTextButton(
                if (saved) Icons.Filled.Bookmark else Icons.Outlined.BookmarkBorder,
                if (saved) "Enregistrée" else "Enregistrer",
                onSaveToggle
            )
            Spacer(modifier = Modifier.width(10.dp))
            // Report only raises the confirm dialog through onReport; the report itself is sent
            // from JobsScreen once the user confirms.
            IconTextButton(Icons.Outlined.Flag, "Signaler", onReport)
        }
    }
}

fun formatElapsed(since: Long, now: Long): String {
    // Whole hours elapsed, truncated. A since value in the future gives a negative difference,
    // which is clamped to 0 and reads as "à l'instant".
    val hours = ((now - since) / 3_600_000L).coerceAtLeast(0L)
    // Ranges: under 1 hour, "à l'instant"; 1 to 23, the hour count; 24 to 47, "hier"; 48 and
    // above, whole days. For example, 75 hours gives 75 / 24 = 3.
    return when {
        hours < 1 -> "à l'instant"
        hours < 24 -> "$hours"
        hours < 48 -> "hier"
        else -> "${hours / 24}"
    }
}

/**
 * Formats a day number and an abbreviated month name using the French locale and the device's
 * default time zone. A new formatter is created on every call.
 */
fun formatDate(millis: Long): String = SimpleDateFormat("d MMM", Locale.FRANCE).format(Date(millis))

// ── VALEUR DE RETOUR SÉCURISÉE ────────────────────────────────────────────
fun startIntentSafely(context: Context, intent: Intent): Result<Unit> =
    runCatching {
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context, and addFlags changes
        // the intent that was passed in. runCatching turns any launch failure, such as no app
        // handling the intent, into a failed Result; every call in this file ignores that Result.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

    }

// ── COMPOSANT APPLICATIONCARD ─────────────────────────────────────────────
@Composable
fun ApplicationCard(
    item: ProfileItem,
    userLocation: UserLocation,
    onClick: () -> Unit
) {
    // Card for a directory profile's job offer. Clicking it runs onClick, which JobsScreen wires
    // to profile navigation.
    val profile: Profile = item.profile
    val offer: OffreEmploi = item.offer
    // A distance is shown only when buildDistanceLabel returns an ExactLocation; any other result
    // gives null and the distance is left out.
    val distanceLabel = (AppHelpers.buildDistanceLabel(profile, userLocation) as? ExactLocation)?.text

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(18.dp))
            .background(Color.White)
            .clickable(onClick = onClick)
            .padding(14.dp)
    ) {
        JobTag(profile.name)
        Spacer(modifier = Modifier.width(12.dp))
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(3.dp)
        ) {
            Text(
                text = offer.titre,
                color = AppColors.TextPrimary,
                fontSize = 15.5.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            Text(
                text = profile.name,
                color = AppColors.TextSecondary,
                fontSize = 13.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            Row(
                modifier = Modifier.padding(top = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                LabelText("Entreprise de l'annuaire", Color(0xFF854F0B), ColorSurface)

                // The offer type is matched in lowercase: "emploi" or blank gives "Emploi",
                // "stage" gives "Stage", and "freelance" or "mission" gives "Mission". Any other
                // type is shown with its first character uppercased.
                val typeLabel = when (offer.type.lowercase()) {
                    "emploi", "" -> "Emploi"
                    "stage" -> "Stage"
                    "freelance", "mission" -> "Mission"
                    else -> offer.type.replaceFirstChar { it.uppercase() }
                }
                LabelText(typeLabel, ColorPrimary, ColorAmber)

                // This badge is added only for verified profiles.
                if (profile.isVerified) {
                    LabelText("", Color(0xFF0C447C), Color(0xFFEAF1FB))
                }
            }

            Row(
                modifier = Modifier.padding(top = 2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(Icons.Outlined.LocationOn, null, Modifier.size(13.dp), tint = AppColors.TextMuted)
                Spacer(modifier = Modifier.width(3.dp))
                // District and distance are joined, each included only when present.
                val location = listOfNotNull(
                    if (profile.district.isBlank()) null else profile.district,
                    distanceLabel
                ).joinToString("")
                // When there is neither a district nor a distance, the profile's city is shown
                // instead.
                Text(
                    text = if (location.isBlank()) profile.city else location,
                    color = AppColors.TextMuted,
                    fontSize = 11.5.sp
                )
            }
        }
    }
}

// ── COMPOSANT HINTTEXT ────────────────────────────────────────────────────
@Composable
fun HintText(text: String) {
    // Muted single-line caption, ellipsized when too long, with the same colour and letter spacing
    // as the fact labels in the detail grids.
    Text(
        text = text,
        modifier = Modifier.padding(start = 4.dp, top = 6.dp),
        color = Color(0xFF8A93A3),
        fontSize = 11.5.sp,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = 0.6.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

// ── COMPOSANT SHAREBUTTONS ────────────────────────────────────────────────
@Composable
fun ShareButtons(card: JobOffer) {
    // Emits two buttons and a spacer into the caller's Row: text share, which is immediate, and
    // image share, which runs in a coroutine tied to this composable.
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // True while an image share is running. The flag changes the button label and blocks a second
    // start.
    var generating by remember { mutableStateOf(false) }

    IconTextButton(Icons.Outlined.Share, "Partager") {
        ShareCards.shareText(context, card)
    }
    Spacer(modifier = Modifier.width(10.dp))
    IconTextButton(Icons.Outlined.Image, if (generating) "Image…" else "En image") {
        // Taps while generating is true are ignored.
        if (!generating) {
            scope.launch {
                generating = true
                // The finally block resets the flag even if shareImage throws or the coroutine is
                // cancelled, so the button cannot get stuck showing "Image…".
                try {
                    ShareCards.shareImage(context, card)
                } finally {
                    generating = false
                }
            }
        }
    }
}

// ── COMPOSANT LABELTEXT ───────────────────────────────────────────────────
@Composable
fun LabelText(
    text: String,
    color: Color,
    background: Color
) {
    // Small rounded badge. The clip is applied before the background, so the fill follows the
    // rounded corners, and the padding comes after, so it sits inside the fill.
    Text(
        text = text,
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(background)
            .padding(horizontal = 8.dp, vertical = 3.dp),
        color = color,
        fontSize = 11.5.sp,
        fontWeight = FontWeight.SemiBold
    )
}

// ── CONSTANTES GLOBALES ───────────────────────────────────────────────────
private val DAY_MS = 24L * 60 * 60 * 1_000L

// ── FONCTIONS D'ASSISTANCE ────────────────────────────────────────────────
fun selectAd(viewModel: JobAlertsViewModel, selected: MutableState<UserPost?>, ad: UserPost) {
    // The sheet opens at once through the selection state, and then the view is recorded.
    selected.value = ad
    val id = ad.id
    // Launched in the view model's scope rather than a composition scope, so recording continues
    // when the sheet or screen leaves composition.
    viewModel.viewModelScope.launch {
        viewModel.recordView(id)
    }
}

// ── COMPOSANT SECTIONBLOCK ────────────────────────────────────────────────
@Composable
fun SectionBlock(title: String, body: String) {
    // Draws nothing for a blank body, so optional ad sections take up no space in the sheet.
    if (body.isNotBlank()) {
        Column(
            verticalArrangement = Arrangement.spacedBy(3.dp)
        ) {
            Text(
                text = title,
                color = AppColors.TextPrimary,
                fontSize = 14.5.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = body,
                color = AppColors.TextSecondary,
                fontSize = 14.sp,
                lineHeight = 20.sp
            )
        }
    }
}
