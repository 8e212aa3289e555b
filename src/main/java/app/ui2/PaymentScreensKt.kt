/*
 * Renders the payments history screen: a top bar, then a spinner, an error panel or a lazy list,
 * depending on the view model's state. PaymentsScreen reads the view model's state flow and
 * chooses among these three views. It hands the list content the view model, the context, the
 * state holder and the expanded-request holder, so list rows can read and change them. The smaller
 * composables draw a month summary card, one card per request and its status badge. The top-level
 * formatters turn amounts, timestamps and year-month keys into French display text.
 */
@file:JvmName("PaymentScreensKt")

package app.ui2

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.directory2.BoostRequest
import app.theme.Background
import app.theme.Primary
import app.theme.TextPrimary
import app.theme.White
import app.profile.PaymentsViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Outline colour for each request card in RequestDetails.
 */
public val BorderColor: Color = Color(0xFFE4E8EF)

/**
 * Muted colour for secondary lines, error messages and the amounts of rejected requests.
 */
public val SecondaryText: Color = Color(0xFF6B7280)

/**
 * Both date formatters set this zone, so times are shown in Brazzaville time whatever the device's
 * own time zone is.
 */
public val BrazzavilleTimeZone: TimeZone = TimeZone.getTimeZone("Africa/Brazzaville")

/**
 * Indexed by month number minus one in formatMonth, so the order must stay January to December.
 */
public val FrenchMonths: List<String> = listOf(
    "janvier", "février", "mars", "avril", "mai", "juin",
    "juillet", "août", "septembre", "octobre", "novembre", "décembre",
)

/**
 * Full-screen centred panel with an icon in a tinted circle, a fixed French title, the given
 * message and a retry button that calls onRetry. PaymentsScreen uses it only when loading failed
 * and no payments are held.
 */
@Composable
public fun ErrorState(
    icon: ImageVector,
    message: String,
    onRetry: () -> Unit,
): Unit {
    Column(
        modifier = Modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier.size(84.dp).clip(CircleShape).background(Color(0xFFE8EFF8)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(36.dp),
                tint = Primary,
            )
        }
        Text(
            text = "Connexion impossible",
            modifier = Modifier.padding(top = 14.dp),
            color = TextPrimary,
            fontSize = 19.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.SansSerif,
        )
        Text(
            text = message,
            modifier = Modifier.padding(top = 6.dp),
            color = SecondaryText,
            fontSize = 14.sp,
            fontFamily = FontFamily.SansSerif,
            textAlign = TextAlign.Center,
        )
        Button(
            onClick = onRetry,
            modifier = Modifier.padding(top = 18.dp),
            shape = RoundedCornerShape(24.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Primary),
        ) {
            Text(text = "Réessayer")
        }
    }
}

/**
 * Summary card for a period: the title in upper case, the total through formatAmount, a pluralised
 * count line and a PDF statement button. The button is clickable only while no download runs and
 * count is above zero; otherwise the tap is ignored and its label is dimmed.
 */
@Composable
public fun PaymentCountHeader(
    title: String,
    total: Long,
    count: Int,
    downloading: Boolean,
    onDownload: () -> Unit,
): Unit {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(Brush.linearGradient(listOf(Color(0xFF0B1F3F), Primary)))
            .padding(18.dp),
    ) {
        Text(
            text = title.uppercase(),
            color = White.copy(alpha = 0.7f),
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontFamily.SansSerif,
            letterSpacing = 0.8.sp,
        )
        Text(
            text = formatAmount(total),
            modifier = Modifier.padding(top = 6.dp),
            color = White,
            fontSize = 30.sp,
            fontWeight = FontWeight.ExtraBold,
            fontFamily = FontFamily.SansSerif,
        )
        // French plural agreement covers both words: count 1 gives "1 paiement confirmé", count 3
        // gives "3 paiements confirmés", and zero gets its own sentence instead of "0 paiement".
        val countText: String = if (count == 0) {
            "Aucun paiement confirmé"
        } else {
            count.toString() + " paiement" + (if (count > 1) "s" else "") + " confirmé" + (if (count > 1) "s" else "")
        }
        Text(
            text = countText,
            color = White.copy(alpha = 0.8f),
            fontSize = 13.sp,
            fontFamily = FontFamily.SansSerif,
        )
        Spacer(modifier = Modifier.height(14.dp))
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(24.dp))
                .background(White.copy(alpha = 0.14f))
                .clickable(enabled = !downloading && count > 0, onClick = onDownload)
                .padding(horizontal = 14.dp, vertical = 9.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // While a download runs, the spinner takes the icon's place, and the clickable stays
            // disabled, so a second download cannot start.
            if (downloading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp),
                    color = White,
                    strokeWidth = 2.dp,
                )
            } else {
                Icon(
                    imageVector = fa.t1_2.z(),
                    contentDescription = null,
                    modifier = Modifier.size(17.dp),
                    tint = White,
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = "Relevé du mois (PDF)",
                color = White.copy(alpha = if (count > 0) 1.0f else 0.5f),
                fontSize = 13.5.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily.SansSerif,
            )
        }
    }
}

/**
 * Hosts the payments list. It collects the view model's state, keeps which request card is
 * expanded, and picks loading, error or list content.
 */
@Composable
public fun PaymentsScreen(onBack: () -> Unit, viewModel: PaymentsViewModel = hiltViewModel()): Unit {
    // collectAsState's State is the MutableState that the list content (BranchLambda case 4) reads.
    val uiState = viewModel.state.collectAsState()
    // Delegated read used for the branch choice below; the raw uiState holder is what gets passed
    // on to the list content.
    val state by uiState
    val context: Context = LocalContext.current
    // Holds the expanded request's identity as Any?, so it can be matched against any key the list
    // content stores; null means no card is open. remember keeps it across recompositions but not
    // across a configuration change.
    val expandedRequest = remember { mutableStateOf<Any?>(null) }
    Column(modifier = Modifier.fillMaxSize().background(Background)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Brush.linearGradient(listOf(Color(0xFF061630), Primary)))
                .windowInsetsPadding(WindowInsets.statusBars)
                .padding(horizontal = 4.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = onBack, modifier = Modifier.size(48.dp)) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                    tint = White,
                )
            }
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = "Mes paiements",
                    color = White,
                    fontSize = 19.sp,
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = FontFamily.SansSerif,
                )
                Text(
                    text = "Historique, factures et relevés",
                    color = White.copy(alpha = 0.75f),
                    fontSize = 13.sp,
                    fontFamily = FontFamily.SansSerif,
                )
            }
        }
        // The spinner shows only when there is no data yet, so a reload with payments already held
        // keeps the list on screen.
        if (state.loading && state.all.isEmpty()) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = Primary, strokeWidth = 2.dp)
            }
        } else if (state.error != null && state.all.isEmpty()) {
            ErrorState(icon = u0.l_2.l(), message = state.error!!, onRetry = viewModel::loadPayments)
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                // The month's summary, its requests and their invoices.
                content = app.capture.BranchLambda(viewModel, context, uiState, expandedRequest, 4) as LazyListScope.() -> Unit,
            )
        }
    }
}

/**
 * Card for one request: icon and title by product, date and duration line, amount and status
 * badge, with invoice buttons shown only while expanded. A tap anywhere on the card calls
 * onToggleExpanded; the parent decides what expanded becomes.
 */
@Composable
public fun RequestDetails(
    request: BoostRequest,
    expanded: Boolean,
    onToggleExpanded: () -> Unit,
    downloadingInvoice: Boolean,
    sharingInvoice: Boolean,
    onDownloadInvoice: () -> Unit,
    onShareInvoice: () -> Unit,
): Unit {
    // Any product other than "ad" is drawn as a listing boost, with the matching icon and title.
    val isAd = request.product == "ad"
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(White)
            .border(1.dp, BorderColor, RoundedCornerShape(16.dp))
            .clickable(onClick = onToggleExpanded)
            .padding(14.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier.size(42.dp).clip(CircleShape).background(Color(0xFFEFF3F9)),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = if (isAd) o9.b_2.v() else u0.c_2.n(),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = Primary,
                )
            }
            Column(modifier = Modifier.weight(1f).padding(horizontal = 12.dp)) {
                Text(
                    text = if (isAd) "Bannière publicitaire" else "Boost de la fiche",
                    color = TextPrimary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = FontFamily.SansSerif,
                )
                // Falls back to the creation date while the request has not been reviewed
                val reviewedOrCreated = request.reviewedAt ?: request.createdAt
                // A new formatter is built on each call, so no SimpleDateFormat instance is
                // shared. If both timestamps are null the date is empty, and the line then starts
                // with " · ".
                val dateStr: String = reviewedOrCreated?.let {
                    val simpleDateFormat = SimpleDateFormat("d MMM yyyy · HH:mm", Locale.FRANCE)
                    simpleDateFormat.timeZone = BrazzavilleTimeZone
                    simpleDateFormat.format(it.toDate())
                } ?: ""
                // A positive day count shows as e.g. "7 j"; zero or a negative count falls back to
                // the plan label.
                val days: Int = request.days
                Text(
                    text = dateStr + " · " + (if (days > 0) "$days j" else request.planLabel),
                    color = SecondaryText,
                    fontSize = 12.5.sp,
                    fontFamily = FontFamily.SansSerif,
                )
            }
            Column(horizontalAlignment = Alignment.End) {
                // Only the "rejected" status mutes the amount; pending and approved amounts keep
                // the primary text colour.
                Text(
                    text = formatAmount(request.amountFcfa),
                    color = if (request.status != "rejected") TextPrimary else SecondaryText,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.SansSerif,
                )
                Spacer(modifier = Modifier.height(4.dp))
                StatusBadge(request = request)
            }
        }
        // Expands and fades the button row in and out as expanded changes, so the card's height
        // animates instead of jumping.
        AnimatedVisibility(
            visible = expanded,
            enter = expandVertically() + fadeIn(),
            exit = shrinkVertically() + fadeOut(),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Each button is disabled only while its own operation runs, so downloading and
                // sharing can run at the same time.
                OutlinedButton(onClick = onDownloadInvoice, enabled = !downloadingInvoice) {
                    Text(text = "Facture")
                }
                OutlinedButton(onClick = onShareInvoice, enabled = !sharingInvoice) {
                    Text(text = "Partager")
                }
            }
        }
    }
}

/**
 * Maps the status to a label and colour pair: "approved" is "Payé" in green, "rejected" is "Non
 * abouti" in red, and any other value, unknown ones included, is shown as pending "En attente".
 */
@Composable
public fun StatusBadge(request: BoostRequest): Unit {
    val (label, textColor, backgroundColor) = when (request.status) {
        "approved" -> Triple("Payé", Color(0xFF0E7A4E), Color(0xFFE7F5EE))
        "rejected" -> Triple("Non abouti", Color(0xFFB42318), Color(0xFFFDECEA))
        else -> Triple("En attente", Color(0xFF8A5A00), Color(0xFFFFF4E0))
    }
    Text(
        text = label,
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(backgroundColor)
            .padding(horizontal = 8.dp, vertical = 3.dp),
        color = textColor,
        fontSize = 11.5.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = FontFamily.SansSerif,
    )
}

/**
 * Formats with the full month name ("d MMMM yyyy") in Brazzaville time, where the card line uses
 * the short month and adds the time; a null timestamp gives "".
 */
public fun formatDate(timestamp: o9.p_2?): String {
    val formatted: String? = timestamp?.let {
        val simpleDateFormat = SimpleDateFormat("d MMMM yyyy", Locale.FRANCE)
        simpleDateFormat.timeZone = BrazzavilleTimeZone
        simpleDateFormat.format(it.toDate())
    }
    return formatted ?: ""
}

// Groups the digits by three, separated by spaces
public fun formatAmount(amount: Long): String {
    // Reversing lets chunked(3) group from the last digit. For 1234567, "7654321" splits into
    // "765", "432", "1", is joined as "765 432 1" and reversed back to "1 234 567", then " FCFA"
    // is appended.
    return amount.toString().reversed().chunked(3).joinToString(" ").reversed() + " FCFA"
}

// Turns a "year-month" key into a capitalized French month name followed by the year
public fun formatMonth(value: String): String {
    // Every part must parse as an integer and at least two parts must exist; otherwise toInt
    // throws NumberFormatException or the index read throws. A month outside 1 to 12 fails at the
    // list lookup.
    val parts = value.split("-").map { it.toInt() }
    val year = parts[0]
    val month = parts[1]
    // A month part of 3 reads index 2, "mars", and capitalises it to "Mars", which comes before
    // the year.
    val name = FrenchMonths[month - 1].replaceFirstChar { it.uppercase() }
    return "$name $year"
}
