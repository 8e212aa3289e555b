/*
 * Builds the profile list cards for a directory feed and starts contact actions from them.
 * computeHighlights marks each profile in a list as sponsored or merit. ProfileCard turns that
 * mark, the profile's status and its contact details into a cover layout or an avatar layout. Both
 * layouts share ProfileDetails for the text lines and ContactButtons for up to two actions. A
 * tapped button goes to launchContact, which fills in missing details by lookup and opens a
 * dialer, WhatsApp link or mail app, or falls back to the card's open action.
 */
@file:JvmName("ProfileComponents")

package app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.MailOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feed.FeedSlot
import app.profile.fetchContactDetails
import app.engagement.ProfileScoring.completenessScore as profileCompleteness
import app.poster.ShareIntents.EMAIL_REGEX as emailRegex
import coil.compose.AsyncImage
import com.evletia.annuairepro242.App
import com.evletia.annuairepro242.data.model.Profile
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import java.util.Locale
import java.util.regex.Pattern
import app.theme.AppColors
import app.ui.DutyStatus as PharmacyState
import androidx.compose.material.icons.outlined.AccountBalance
import androidx.compose.material.icons.outlined.Call

/**
 * Tone colours shared by the rating and status line in ProfileDetails, the verified icon and the
 * WhatsApp button.
 */
val goodColor = Color(0xFF137A4B)
val badColor = Color(0xFFB42318)
val verifiedColor = Color(0xFF0B5CD6)
val whatsappColor = Color(0xFF0E7A3E)
val whatsappBackground = Color(0xFFE7F6EE)

/**
 * Returns profile id to slot, in list order because the map is a LinkedHashMap. A repeated id
 * keeps only its last mark. Merit picks are made only when no sponsored profile qualified.
 */
fun computeHighlights(list: List<Profile>): LinkedHashMap<String, FeedSlot> {
    // If App.deviceId throws, runCatching falls back to a blank id instead of failing the whole
    // feed.
    val deviceId = runCatching { App.deviceId }.getOrDefault("")
    val highlights = LinkedHashMap<String, FeedSlot>()
    // Starting at Int.MIN_VALUE / 2 keeps index - lastSponsoredIndex positive for the first
    // profile. Plain MIN_VALUE would overflow to a negative gap and reject it. With sponsored
    // profiles at 3, 4 and 5, indexes 3 and 5 are marked.
    var lastSponsoredIndex = Int.MIN_VALUE / 2
    list.forEachIndexed { index, profile ->
        // Sponsored profiles with a cover, never two in a row.
        if (profile.isSponsoredActive && !profile.safeCoverUrl.isBlank() && index - lastSponsoredIndex > 1) {
            highlights[profile.id] = FeedSlot.SPONSORED
            lastSponsoredIndex = index
        }
    }
    // Merit fallback needs at least five profiles, skips the first five positions and caps picks
    // at a tenth of the list (at least one). With 23 profiles, maxMerit is 2.
    if (highlights.isEmpty() && list.size >= 5) {
        val maxMerit = maxOf(1, list.size / 10)
        val size = list.size
        // -10 lets the first eligible index pass the spacing test (5 - (-10) = 15). After that,
        // merit picks sit at least ten positions apart.
        var lastMeritIndex = -10
        var index = 5
        while (index < size && highlights.size < maxMerit) {
            val profile = list[index]
            if (index - lastMeritIndex >= 10 && !profile.safeCoverUrl.isBlank()) {
                var wellRated = false
                if (profile.reviewCount >= 5) {
                    val reviews = profile.reviewCount.coerceAtLeast(0).toDouble()
                    // Bayesian average: a prior of 5 reviews at 3.6 stars.
                    wellRated = (profile.rating.toDouble().coerceIn(0.0, 5.0) * reviews + 18.0) / (reviews + 5.0) >= 4.3
                }
                // A verified profile with completeness of at least 0.8 also qualifies, even with
                // fewer than five reviews.
                if (wellRated || (profile.isVerified && profileCompleteness(profile) >= 0.8)) {
                    // Stable per-device pick of about one eligible profile in five.
                    if (("$deviceId|${profile.id}".hashCode().toLong() and 0x7fffffffL) % 5 == 0L) {
                        highlights[profile.id] = FeedSlot.MERIT
                        lastMeritIndex = index
                    }
                }
            }
            index++
        }
    }
    return highlights
}

/**
 * category decides the layout: a non-null slot plus a cover URL gives the large cover card,
 * anything else the avatar row. onContact is notified before the contact coroutine starts.
 */
@Composable
fun ProfileCard(
    profile: Profile,
    category: FeedSlot?,
    badge: String?,
    onOpen: () -> Unit,
    onContact: (String) -> Unit = {},
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val onDutyIds = LocalOnDutyIds.current
    val contactFlags = profile.contactFlags
    // A contact flag ('p', 'w', 'e') shows the button even when the field itself is blank;
    // launchContact then looks the value up.
    val hasPhone = !profile.phone.isBlank() || contactFlags.contains('p')
    val hasWhatsapp = !profile.whatsapp.isBlank() || contactFlags.contains('w')
    val hasEmail = !profile.effectiveEmail.isBlank() || contactFlags.contains('e')
    // With no flags and no details at all, Appeler is still offered. If nothing turns up,
    // launchContact calls onOpen, which opens the profile.
    val noContactInfo = contactFlags.isEmpty() && profile.phone.isBlank() && profile.whatsapp.isBlank() &&
        profile.effectiveEmail.isBlank()
    val contacts = ContactAvailability(hasPhone || noContactInfo, hasWhatsapp, hasEmail)
    // The coroutine runs in the card's remembered scope, so it is cancelled when the card leaves
    // composition.
    val handleContact: (String) -> Unit = { id ->
        onContact(id)
        scope.launch { launchContact(context, profile, id, onOpen) }
    }
    val sponsored = profile.isSponsoredActive
    // An active sponsorship outranks a merit slot. A SPONSORED slot whose profile is no longer
    // sponsored gets no label.
    val highlight = when {
        sponsored -> CardHighlight.SPONSORED
        category == FeedSlot.MERIT -> CardHighlight.MERIT
        else -> null
    }
    val now = System.currentTimeMillis()
    val allChips = ArrayList<StatusChip>()
    if (profile.isPharmacy()) {
        val status = computeStatus(profile, onDutyIds, now)
        val detail = status.detail
        when (status.state) {
            PharmacyState.ON_DUTY -> allChips.add(StatusChip("De garde", ChipTone.GOOD))
            PharmacyState.OPEN -> allChips.add(StatusChip("Ouvert", ChipTone.GOOD))
            PharmacyState.CLOSED -> allChips.add(StatusChip("Fermé", ChipTone.BAD))
            PharmacyState.UNKNOWN -> Unit
        }
        val officialHours = profile.officialHours
        // Night and 24-hour pharmacies show that fixed label instead of the computed detail. The
        // detail appears only for OPEN or CLOSED and has its first letter lowercased.
        if (officialHours == "nuit") {
            allChips.add(StatusChip("pharmacie de nuit", ChipTone.MUTED))
        } else if (officialHours == "24h") {
            allChips.add(StatusChip("24 h/24", ChipTone.MUTED))
        } else if (status.state != PharmacyState.UNKNOWN && status.state != PharmacyState.ON_DUTY && !detail.isBlank()) {
            allChips.add(StatusChip(detail.replaceFirstChar { it.lowercase(Locale.ROOT) }, ChipTone.MUTED))
        }
    } else if (!profile.horaires.isEmpty()) {
        allChips.add(if (profile.isOpenNow) StatusChip("Ouvert", ChipTone.GOOD) else StatusChip("Fermé", ChipTone.BAD))
    }
    if (profile.isAvailableNow) {
        allChips.add(StatusChip("Disponible", ChipTone.GOOD))
    }
    if (profile.isRecruiting) {
        allChips.add(StatusChip("Recrute", ChipTone.ACCENT))
    }
    // A missing creation time becomes 0, which the check below treats as not new.
    val createdAt = profile.createdAt?.toDate()?.time ?: 0L
    // Listed within the last 14 days.
    if (createdAt > 0L && now - createdAt < 1209600000L) {
        allChips.add(StatusChip("Nouveau sur l’annuaire", ChipTone.MUTED))
    }
    // Only the first two chips are shown, so insertion order is priority. Status comes first, then
    // hours, availability, recruiting and "new". For example, an open pharmacy with a detail drops
    // "Recrute".
    val chips = allChips.take(2)
    // When there is no short description, public profiles fall back to description then bio, and
    // other profiles to bio then description.
    var raw = profile.shortDescription
    if (raw.isBlank()) {
        if (profile.type == "public") {
            raw = profile.description
            if (raw.isBlank()) raw = profile.bio
        } else {
            raw = profile.bio
            if (raw.isBlank()) raw = profile.description
        }
    }
    // Newlines and runs of whitespace collapse to single spaces, so the one-line summary
    // ellipsizes cleanly.
    val summary = Pattern.compile("""\s+""").matcher(raw).replaceAll(" ").trim()
    if (category != null && !profile.safeCoverUrl.isBlank()) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(Color.White)
                .clickable(onClick = onOpen)
                .padding(horizontal = 16.dp, vertical = 12.dp),
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(160.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(AppColors.surfaceVariant)
                    .then(
                        if (sponsored) {
                            Modifier.border(1.5.dp, AppColors.gold, RoundedCornerShape(16.dp))
                        } else {
                            Modifier
                        },
                    ),
            ) {
                // coverPos maps 0..100 to vertical bias -1..1: 0 shows the top of the crop, 50 the
                // centre and 100 the bottom. Values outside that range are clamped.
                AsyncImage(
                    model = profile.safeCoverUrl,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    alignment = BiasAlignment(0f, profile.coverPos.coerceIn(0, 100) / 50f - 1f),
                    contentScale = ContentScale.Crop,
                )
                // "De garde" can only be the first chip when the pharmacy state is ON_DUTY,
                // because that chip is added first.
                if (chips.firstOrNull()?.text == "De garde") {
                    Text(
                        text = "● De garde",
                        modifier = Modifier
                            .padding(10.dp)
                            .clip(CircleShape)
                            .background(Color.White)
                            .padding(horizontal = 10.dp, vertical = 4.dp),
                        color = Color(0xFF0E7A5F),
                        fontSize = 11.5.sp,
                        fontWeight = FontWeight.Bold,
                        softWrap = false,
                        maxLines = 1,
                    )
                }
            }
            Column(modifier = Modifier.padding(top = 10.dp)) {
                ProfileDetails(
                    profile = profile,
                    highlight = highlight,
                    badge = badge,
                    summary = summary,
                    chips = chips,
                    modifier = Modifier.fillMaxWidth(),
                )
                ContactButtons(contacts = contacts, onContact = handleContact)
            }
        }
    } else {
        // The avatar row gets a tinted background when sponsored, since it has no cover border to
        // mark it.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(if (sponsored) Color(0xFFFFFCF5) else Color.White)
                .clickable(onClick = onOpen)
                .padding(horizontal = 16.dp, vertical = 14.dp),
        ) {
            ProfileAvatar(
                profile = profile,
                sponsored = sponsored,
            )
            Spacer(Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                ProfileDetails(
                    profile = profile,
                    highlight = highlight,
                    badge = badge,
                    summary = summary,
                    chips = chips,
                    modifier = Modifier.fillMaxWidth(),
                )
                ContactButtons(contacts = contacts, onContact = handleContact)
            }
        }
    }
}

/**
 * Picks the avatar in order: photo URL, pharmacy icon, public-service icon, then ProfilePhoto for
 * all remaining profiles. Sponsored avatars get a gold ring with 2 dp of padding inside it.
 */
@Composable
fun ProfileAvatar(
    profile: Profile,
    sponsored: Boolean,
) {
    val avatarSize = 52.dp
    Box(
        modifier = if (sponsored) {
            Modifier
                .border(1.5.dp, AppColors.gold, CircleShape)
                .padding(2.dp)
        } else {
            Modifier
        },
    ) {
        if (!profile.effectivePhotoUrl.isBlank()) {
            ProfilePhoto(profile, avatarSize, avatarSize / 2, null)
        } else if (profile.isPharmacy()) {
            ProfileIcon(u0.c_2.j(), Color(0xFFE6F4F1), Color(0xFF0E7064))
        } else if (profile.type == "public") {
            ProfileIcon(Icons.Outlined.AccountBalance, Color(0xFFEEF0F3), AppColors.textSecondary)
        } else {
            ProfilePhoto(profile, avatarSize, avatarSize / 2, null)
        }
    }
}

/**
 * Draws the 52 dp circular icon avatar, matching the photo size ProfileAvatar uses, with a 24 dp
 * tinted icon centred in it.
 */
@Composable
fun ProfileIcon(
    icon: ImageVector,
    background: Color,
    tint: Color,
) {
    Box(
        modifier = Modifier
            .size(52.dp)
            .clip(CircleShape)
            .background(background),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = tint,
        )
    }
}

/**
 * Draws a 1 dp separator, inset 16 dp on both sides to line up with the card's horizontal padding.
 */
@Composable
fun ProfileDivider() {
    Box(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .height(1.dp)
            .background(Color(0xFFF0F1F4)),
    )
}

/**
 * Lays out up to five one-line rows: highlight label, name with verified mark, subtitle, summary,
 * then rating and status. Each row is skipped when it has nothing to show.
 */
@Composable
fun ProfileDetails(
    profile: Profile,
    highlight: CardHighlight?,
    badge: String?,
    summary: String,
    chips: List<StatusChip>,
    modifier: Modifier,
) {
    Column(modifier = modifier) {
        when (highlight) {
            CardHighlight.SPONSORED -> Text(
                text = "Sponsorisé",
                color = AppColors.sponsoredLabel,
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
                softWrap = false,
                maxLines = 1,
            )
            CardHighlight.MERIT -> Text(
                text = "Bien noté",
                color = goodColor,
                fontSize = 11.sp,
                fontWeight = FontWeight.SemiBold,
                softWrap = false,
                maxLines = 1,
            )
            null -> Unit
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = profile.name,
                modifier = Modifier.weight(1f, fill = false),
                color = AppColors.textPrimary,
                fontSize = 15.5.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            if (profile.isVerified) {
                Spacer(Modifier.width(4.dp))
                Icon(
                    imageVector = u0.m_2.o(),
                    contentDescription = "Vérifié",
                    modifier = Modifier.size(16.dp),
                    tint = verifiedColor,
                )
            }
        }

        var primaryCategory = profile.categories.firstOrNull() ?: ""
        if (primaryCategory.isBlank()) {
            primaryCategory = if (profile.type == "public") "Service public" else ""
        }
        // District takes precedence over city. Blank parts are removed before joining, so no stray
        // " · " separators appear.
        val subtitleParts = listOf(
            primaryCategory,
            if (profile.district.isBlank()) profile.city else profile.district,
            badge.orEmpty(),
        ).filter { !it.isBlank() }
        val subtitle = subtitleParts.joinToString(" · ")
        if (!subtitle.isBlank()) {
            Text(
                text = subtitle,
                modifier = Modifier.padding(top = 2.dp),
                color = AppColors.textMuted,
                fontSize = 13.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }

        if (!summary.isBlank()) {
            Text(
                text = summary,
                modifier = Modifier.padding(top = 3.dp),
                color = AppColors.textSecondary,
                fontSize = 13.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }

        // A rating is shown only when both the review count and the rating are positive.
        val hasRating = profile.reviewCount > 0 && profile.rating > 0f
        if (hasRating || chips.isNotEmpty()) {
            val statusLine = buildAnnotatedString {
                if (hasRating) {
                    withStyle(SpanStyle(color = AppColors.gold)) {
                        append("★ ")
                    }
                    withStyle(SpanStyle(color = AppColors.textPrimary, fontWeight = FontWeight.SemiBold)) {
                        // Locale.FRANCE uses a comma decimal, so 4.5 renders as "4,5". A full line
                        // reads like "★ 4,5 (12) · Ouvert · Recrute".
                        append(String.format(Locale.FRANCE, "%.1f", profile.rating))
                    }
                    withStyle(SpanStyle(color = AppColors.textMuted)) {
                        append(" (" + profile.reviewCount + ")")
                    }
                }
                chips.forEachIndexed { index, chip ->
                    if (hasRating || index > 0) {
                        withStyle(SpanStyle(color = AppColors.textMuted)) {
                            append(" · ")
                        }
                    }
                    val (color, weight) = when (chip.tone) {
                        ChipTone.GOOD -> goodColor to FontWeight.SemiBold
                        ChipTone.BAD -> badColor to FontWeight.SemiBold
                        ChipTone.ACCENT -> AppColors.primary to FontWeight.SemiBold
                        ChipTone.MUTED -> AppColors.textMuted to FontWeight.Normal
                    }
                    withStyle(SpanStyle(color = color, fontWeight = weight)) {
                        append(chip.text)
                    }
                }
            }
            Text(
                text = statusLine,
                modifier = Modifier.padding(top = 5.dp),
                fontSize = 13.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

/**
 * Priority is call, then WhatsApp, then mail. take(2) means e-mail appears only when call or
 * WhatsApp is unavailable.
 */
@Composable
fun ContactButtons(
    contacts: ContactAvailability,
    onContact: (String) -> Unit,
) {
    // These ids must match the strings launchContact tests. Any id other than "call" or "wa" is
    // handled there as mail.
    val actions = listOfNotNull(
        if (contacts.call) "call" else null,
        if (contacts.whatsapp) "wa" else null,
        if (contacts.mail) "mail" else null,
    ).take(2).map { id ->
        when (id) {
            "call" -> ContactAction("call", "Appeler", Icons.Outlined.Call, AppColors.primary, Color.White)
            "wa" -> ContactAction("wa", "WhatsApp", je.z_2.n(), whatsappBackground, whatsappColor)
            else -> ContactAction(
                "mail",
                "E-mail",
                Icons.Outlined.MailOutline,
                Color(0xFFF1F3F6),
                AppColors.textSecondary,
            )
        }
    }
    // With no available action the composable emits nothing, so the card keeps no empty row or top
    // padding.
    if (actions.isEmpty()) {
        return
    }

    Row(
        modifier = Modifier.padding(top = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        actions.forEach { action ->
            Row(
                modifier = Modifier
                    .height(34.dp)
                    .clip(CircleShape)
                    .background(action.background)
                    .clickable { onContact(action.id) }
                    .padding(horizontal = 14.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = action.icon,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = action.contentColor,
                )
                Spacer(Modifier.width(6.dp))
                Text(
                    text = action.label,
                    color = action.contentColor,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                    softWrap = false,
                    maxLines = 1,
                )
            }
        }
    }
}

/**
 * The lookup runs only when the requested detail is blank. It then fills every blank field, though
 * only the requested one is used. A timeout leaves contact null, the fields stay blank, and the
 * method ends in onUnavailable.
 */
suspend fun launchContact(
    context: Context,
    profile: Profile,
    actionId: String,
    onUnavailable: () -> Unit,
) {
    var phone = profile.phone
    var whatsapp = profile.whatsapp
    var email = profile.effectiveEmail
    // The public profile lacks the requested detail: look it up, waiting at most 6 s.
    if ((actionId == "call" && phone.isBlank()) ||
        (actionId == "wa" && whatsapp.isBlank()) ||
        (actionId == "mail" && email.isBlank())
    ) {
        val contact = withTimeoutOrNull(6000L) { fetchContactDetails(profile) }
        if (phone.isBlank()) {
            phone = contact?.getString("phone") ?: ""
        }
        if (whatsapp.isBlank()) {
            whatsapp = contact?.getString("whatsapp") ?: ""
        }
        if (email.isBlank()) {
            // The googleEmail field is preferred; email is read only if it is blank.
            email = contact?.getString("googleEmail") ?: ""
            if (email.isBlank()) {
                email = contact?.getString("email") ?: ""
            }
        }
    }
    val intent = when (actionId) {
        "call" -> {
            // Keeps digits and '+', so "+242 06 12" becomes "+2420612". ACTION_DIAL only opens the
            // dialer with the number filled in.
            val number = phone.filter { it.isDigit() || it == '+' }
            if (number.isBlank()) null else Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))
        }
        "wa" -> {
            val number = whatsapp.filter { it.isDigit() }
            if (number.isBlank()) {
                null
            } else {
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://wa.me/" + if (!number.startsWith("242")) "242$number" else number),
                )
            }
        }
        else -> {
            // The trimmed address must fully match emailRegex; otherwise no intent is built and
            // onUnavailable runs.
            val address = email.trim().takeIf { emailRegex.matches(it) }.orEmpty().takeIf { it.isNotEmpty() }
            address?.let { Uri.fromParts("mailto", it, null) }?.let { Intent(Intent.ACTION_SENDTO, it) }
        }
    }
    if (intent == null) {
        onUnavailable()
        return
    }
    try {
        // FLAG_ACTIVITY_NEW_TASK allows starting from a context that may not be an Activity. When
        // no app can handle the intent, startActivity throws and a toast is shown instead.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: Exception) {
        Toast.makeText(context, "Aucune application pour ouvrir ce contact.", Toast.LENGTH_SHORT).show()
    }
}
