/*
 * Renders the statistics screen in Compose. StatsScreen collects the view model's state and shows
 * one of three things: placeholder cards while loading, an empty or error state with a retry
 * action, or StatsContent. StatsContent stacks white section cards built by showSection, and each
 * card is filled by a helper: metric cards with trend badges that compare against an earlier
 * period, animated daily bars, an hourly chart, search terms ranked by count, or channel totals.
 * Both charts draw through drawBar, which scales each value against a maximum floored at 1 and
 * multiplies by an animated progress state.
 */
package app.ui2

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.getChatIcon
import app.profile.StatsViewModel
import app.stats.DayStat
import app.stats.Stats
import app.stats.TermStat
import app.stats.Totals
import app.stats.Trend
import app.stats.TrendChange
import app.stats.TrendNew
import app.stats.TrendStable
import app.text.fallbackDayLabel
import app.theme.AppColors
import app.ui.InfoHint
import app.ui.ScreenHeader
import app.util.AppHelpers.Companion.formatCompactCount
import app.util2.AppUtils
import app.util2.getPhoneIcon
import app.util2.getSearchIcon
import java.time.LocalDate
import java.time.format.DateTimeParseException
import kotlin.math.roundToInt
import org.koin.androidx.compose.koinViewModel

val defaultCount: Int = 0

/**
 * Lighter bar colour used for daily views and for every hour except the peak; contact bars and the
 * peak hour use AppColors.AccentColor instead.
 */
private val accentColor: Color = Color(0xFF8FA8D6)

val labelColor: Color = AppColors.ErrorColor

/**
 * Text colour of a trend badge whose percentage is above zero; negativeColor below is used for
 * percentages below zero.
 */
val positiveColor: Color = Color(0xFF137A4B)

val negativeColor: Color = Color(0xFFB42318)

@Composable
fun StatsContent(stats: Stats) {
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        // The whole week section is skipped when weekTotals is null; a null stats.previous makes
        // each badge show TrendNew rather than a percentage.
        stats.weekTotals?.let { wt ->
            showSection("Ces 7 derniers jours", "Comparé aux 7 jours d'avant") {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Weight 1f on each of the three cards splits the row into equal widths.
                    showMetricCard(AppUtils.getVisibilityIcon(), "Vues", wt.views, stats.previous?.views, Modifier.weight(1f))
                    showMetricCard(getPhoneIcon(), "Appels", wt.calls, stats.previous?.calls, Modifier.weight(1f))
                    showMetricCard(getChatIcon(), "WhatsApp", wt.whatsapp, stats.previous?.whatsapp, Modifier.weight(1f))
                }
            }
        }
        var card = stats.card
        // An empty card is still shown when the previous period had activity
        if (card != null && card.views == 0 && card.calls == 0 && card.whatsapp == 0) {
            val previousCard = stats.previousCard
            // The card is dropped only when the previous card is also missing or all zero; for
            // example, current 0/0/0 against previous views 4 keeps the card, and its views badge
            // shows −100 %.
            if (previousCard == null || previousCard.views == 0 && previousCard.calls == 0 && previousCard.whatsapp == 0) {
                card = null
            }
        }
        card?.let { c ->
            showSection("Ma carte de visite", "7 derniers jours", "Chaque action compte, même répétée. Le chiffre affiché sur votre fiche compte 1 personne par jour.") {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    showMetricCard(AppUtils.getVisibilityIcon(), "Vues", c.views, stats.previousCard?.views, Modifier.weight(1f))
                    showMetricCard(getPhoneIcon(), "Appels", c.calls, stats.previousCard?.calls, Modifier.weight(1f))
                    showMetricCard(getChatIcon(), "WhatsApp", c.whatsapp, stats.previousCard?.whatsapp, Modifier.weight(1f))
                }
            }
        }
        // Each section below is added only when it has something to draw, so an empty list never
        // produces an empty card.
        if (stats.daily.isNotEmpty()) {
            showSection("Jour après jour", "Vues et contacts (appels + WhatsApp)") { showDailyBars(stats.daily) }
        }
        val hours = stats.hours
        // `any` is false for an empty list as well as for all zeros, so the hourly card is hidden
        // in both cases.
        if (hours.any { it > 0 }) { showSection("Quand vos clients vous contactent", "30 derniers jours, heure de Brazzaville") { showHourlyChart(hours) } }
        if (stats.terms.isNotEmpty()) { showSection("Ce que cherchaient vos clients", "Avant d'appeler ou d'écrire, 30 derniers jours") { showTopItems(stats.terms) } }
        // Calls above 1 are formatted and take the plural "appels"; 0 and 1 keep the raw number
        // and the singular. WhatsApp is always formatted, and the card body shows the all-time
        // totals, not these 30-day figures.
        showSection("Depuis la création de votre fiche", "30 derniers jours : " + (if (stats.calls > 1) formatCompactCount(stats.calls) + " appels" else (stats.calls.toString() + " appel")) + ", " + formatCompactCount(stats.whatsapp) + " WhatsApp") { showChannelCounts(stats.totals) }
        Text("Les chiffres sont mis à jour plusieurs fois par jour.", Modifier.padding(horizontal = 4.dp, vertical = 4.dp), color = AppColors.SecondaryColor, fontSize = 12.sp)
    }
}

@Composable
fun showDailyBars(daily: ArrayList<DayStat>) {
    // Starts false and is flipped after the first composition, so the target moves from 0 to 1 and
    // the bars grow over 700 ms instead of appearing at full height.
    var started by remember { mutableStateOf(false) }
    LaunchedEffect(Unit) { started = true }
    val progress = animateFloatAsState(targetValue = if (started) 1f else 0f, animationSpec = tween(700), label = "jours")
    // The tallest bar of any day, whether views or calls plus WhatsApp, sets the scale. For days
    // (views 5, contacts 6) and (3, 1) the maximum is 6. The floor of 1 keeps drawBar's division
    // valid when every day is zero.
    val maxTotal = maxOf(1, daily.maxOfOrNull { maxOf(it.views, it.calls + it.whatsapp) } ?: 0)
    Row(Modifier.fillMaxWidth().height(150.dp), verticalAlignment = Alignment.Bottom) {
        daily.forEach { day ->
            Column(
                Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Canvas(
                    Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(horizontal = 2.dp)
                ) {
                    // Each day's canvas is split into two halves: views are drawn from x 0 and
                    // contacts from x barWidth.
                    val barWidth = size.width / 2f
                    drawBar(maxTotal, barWidth, progress, 0f, day.views, accentColor)
                    drawBar(maxTotal, barWidth, progress, barWidth, day.calls + day.whatsapp, AppColors.AccentColor)
                }
                // The date is parsed as an ISO local date. DayOfWeek values run 1 for Monday to 7
                // for Sunday, so subtracting 1 indexes the French initials; a Wednesday gives 3,
                // index 2, "M". If parsing fails, the weekday is left blank and fallbackDayLabel
                // supplies the lower label.
                val (day2, dom) = try {
                    val d = LocalDate.parse(day.date)
                    val days = arrayOf("L", "M", "M", "J", "V", "S", "D")
                    days[(d.dayOfWeek.value - 1)] to d.dayOfMonth.toString()
                } catch (e: DateTimeParseException) { "" to fallbackDayLabel(day.date) }
                Text(day2, Modifier.padding(top = 4.dp), color = AppColors.SecondaryColor, fontSize = 10.sp, softWrap = false, maxLines = 1)
                Text(dom, color = AppColors.TextColor, fontSize = 10.sp, fontWeight = FontWeight.Medium, softWrap = false, maxLines = 1)
            }
        }
    }
}

/**
 * Draws one animated bar from the bottom of the canvas, scaled against [maxValue];
 * any non-zero value stays at least 3px tall.
 */
fun DrawScope.drawBar(maxValue: Int, barWidth: Float, progress: State<Float>, x: Float, value: Int, color: Color) {
    // The bar height is proportional to value over maxValue. With a canvas height of 120, value 3
    // and max 6 this gives 60, and at progress 0.5 the bar is drawn at 30.
    val fullHeight = size.height * value / maxValue
    var barHeight = progress.value * fullHeight
    val minHeight = if (value > 0) 3f else 0f
    if (barHeight < minHeight) {
        barHeight = minHeight
    }
    // Canvas y grows downward, so the top is measured up from the bottom edge to keep bars
    // anchored at the baseline.
    val top = size.height - barHeight
    // A corner radius of 40 % of the width gives narrow bars nearly round ends.
    val radius = barWidth / 2.5f
    drawRoundRect(color, Offset(x, top), Size(barWidth, barHeight), CornerRadius(radius, radius))
}

@Composable
fun showHourlyChart(hours: List<Int>) {
    val progress = animateFloatAsState(targetValue = 1f, animationSpec = tween(700), label = "heures")
    // The maximum is taken over the whole list and floored at 1 so drawBar never divides by zero.
    val maxV = maxOf(1, hours.maxOrNull() ?: 0)
    // First busiest hour among the first 24 values, only when it has activity
    val peakHour = hours.take(24).withIndex().maxByOrNull { it.value }?.takeIf { it.value > 0 }?.index

    Canvas(Modifier.fillMaxWidth().height(90.dp)) {
        // The width is divided into 24 equal slots, and each bar takes 60 % of its slot with a 20
        // % margin on both sides. At a width of 240, the slot is 10, so hour 5 draws from x 52
        // with width 6.
        val slot = size.width / 24f
        hours.take(24).forEachIndexed { h, v ->
            val isPeak = h == peakHour
            drawBar(maxV, slot * 0.6f, progress, h * slot + slot * 0.2f, v, if (isPeak) AppColors.AccentColor else accentColor)
        }
    }

    Row(Modifier.fillMaxWidth().padding(top = 6.dp)) {
        // Four equally weighted labels start at the quarter marks, which line up with the slots
        // for hours 0, 6, 12 and 18.
        listOf("0 h", "6 h", "12 h", "18 h").forEach { label ->
            Text(label, Modifier.weight(1f), color = AppColors.SecondaryColor, fontSize = 11.sp, softWrap = false, maxLines = 1)
        }
    }
}

@Composable
fun showMetricCard(
    icon: ImageVector,
    label: String,
    value: Int,
    previous: Int?,
    modifier: Modifier
) {
    // No previous figure means New. Zero or less on both sides means Stable. Growth from zero
    // means New, because a percentage would divide by zero. Otherwise the change is rounded: 15
    // against 12 gives +25, and 0 against 4 gives −100.
    val trend: Trend = if (previous == null) {
        TrendNew
    } else if (previous <= 0 && value <= 0) {
        TrendStable
    } else if (previous <= 0) {
        TrendNew
    } else {
        TrendChange(((value - previous) * 100.0 / previous).roundToInt())
    }
    Column(
        modifier
            .clip(RoundedCornerShape(14.dp))
            .background(AppColors.BackgroundColor)
            .padding(horizontal = 10.dp, vertical = 12.dp)
    ) {
        Icon(icon, null, Modifier.size(18.dp), tint = AppColors.AccentColor)
        // The value is shown in compact form; the label underneath names the channel.
        Text(formatCompactCount(value), Modifier.padding(top = 6.dp), color = AppColors.PrimaryColor, fontSize = 22.sp, fontWeight = FontWeight.ExtraBold, softWrap = false, maxLines = 1)
        Text(label, color = AppColors.SecondaryColor, fontSize = 12.sp, softWrap = false, maxLines = 1)
        showTrendBadge(trend, Modifier.padding(top = 8.dp))
    }
}

@Composable
fun showLegendItem(color: Color, label: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(
            Modifier
                .size(10.dp)
                .clip(CircleShape)
                .background(color)
        )
        Spacer(Modifier.width(6.dp))
        Text(label, color = AppColors.TextColor, fontSize = 12.sp, maxLines = 1)
    }
}

@Composable
fun showLoadingIndicator() {
    // Placeholder cards shown while the statistics load
    Column(Modifier.fillMaxSize().padding(14.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
        // Three blank cards stand in for sections while loading; the first is shorter than the
        // other two.
        repeat(3) { idx ->
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(if (idx == 0) 150.dp else 190.dp)
                    .clip(AppColors.CardShape)
                    .background(Color.White)
            )
        }
    }
}

@Composable
fun showEmptyState(icon: ImageVector, message: String, actionText: String? = null, onAction: () -> Unit = {}) {
    Column(
        Modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            Modifier
                .size(64.dp)
                .clip(CircleShape)
                .background(Color(0xFFE8EEF8)),
            contentAlignment = Alignment.Center
        ) {
            Icon(icon, contentDescription = null, Modifier.size(30.dp), tint = AppColors.AccentColor)
        }
        Text(message, Modifier.padding(top = 16.dp), color = AppColors.TextColor, fontSize = 15.sp, textAlign = TextAlign.Center, lineHeight = 21.sp)
        if (actionText != null) {
            Text(
                actionText,
                Modifier
                    .padding(top = 18.dp)
                    .clip(RoundedCornerShape(50))
                    .background(AppColors.AccentColor)
                    .clickable(onClick = onAction)
                    .padding(horizontal = 22.dp, vertical = 11.dp),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}

@Composable
fun showSection(
    title: String,
    subtitle: String,
    info: String? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    // Shadow comes before clip in the chain, so the shadow is drawn outside the rounded area that
    // the clip then bounds.
    Column(
        Modifier
            .fillMaxWidth()
            .shadow(6.dp, AppColors.CardShape, ambientColor = Color(0x14101828), spotColor = Color(0x14101828))
            .clip(AppColors.CardShape)
            .background(Color.White)
            .padding(16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(title, color = AppColors.PrimaryColor, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            // An optional info string adds an InfoHint beside the title; only the card section
            // passes one.
            if (info != null) {
                InfoHint(info, Modifier.padding(start = 2.dp))
            }
        }
        Text(subtitle, Modifier.padding(top = 2.dp, bottom = 14.dp), color = AppColors.SecondaryColor, fontSize = 12.5.sp)
        // Content runs inside this ColumnScope, below the subtitle and its 14 dp bottom gap.
        content()
    }
}

/**
 * Screen: "Mes statistiques"
 */
@Composable
fun StatsScreen(onBack: () -> Unit, viewModel: StatsViewModel = koinViewModel()) {
    // Delegating to collectAsState recomposes the screen each time the view model emits a new
    // state.
    val s by viewModel.state.collectAsState()
    Column(Modifier.fillMaxSize().background(AppColors.BackgroundColor)) {
        ScreenHeader(title = "Mes statistiques", onBack = onBack, subtitle = "Votre fiche, ses visiteurs et ses clients") {
            // Disabled while loading, so a refresh cannot be started on top of a running load; the
            // retry button below makes the same loadStats(true) call.
            IconButton(onClick = { viewModel.loadStats(true) }, enabled = !s.isLoading) {
                Icon(Icons.Default.Refresh, contentDescription = null, tint = AppColors.AccentColor)
            }
        }
        Box(Modifier.fillMaxWidth().height(1.dp).background(AppColors.DividerColor))
        // Loading is checked first, so stats that were already loaded are replaced by the
        // placeholders during a reload. A null stats shows the view model's error, or a default
        // message when there is none.
        when {
            s.isLoading -> showLoadingIndicator()
            s.stats == null -> showEmptyState(AppUtils.getBuildIcon(), s.error ?: "Aucune donnée pour le moment.", "Réessayer", { viewModel.loadStats(true) })
            else -> {
                val stats = s.stats!!
                val totals = stats.totals
                val week = stats.weekTotals
                // The screen counts as empty only when every figure it would show is zero or
                // empty: totals, week totals, 30-day calls and WhatsApp, terms, hours and daily
                // bars. In that case a sharing prompt replaces all sections.
                val isEmpty = totals.views == 0 && totals.calls == 0 && totals.whatsapp == 0 &&
                    (week == null || week.views == 0 && week.calls == 0 && week.whatsapp == 0) &&
                    stats.calls == 0 && stats.whatsapp == 0 && stats.terms.isEmpty() &&
                    stats.hours.all { it == 0 } &&
                    stats.daily.all { it.views == 0 && it.calls + it.whatsapp == 0 }
                if (isEmpty) {
                    showEmptyState(AppUtils.getBuildIcon(), "Vos statistiques apparaîtront dès les premières visites de votre fiche. Partagez votre carte de visite pour vous faire connaître !")
                } else {
                    StatsContent(s.stats!!)
                }
            }
        }
    }
}

@Composable
fun showTopItems(terms: List<TermStat>) {
    // Each bar's fill is count over the highest count, so the top term fills the track; counts 8
    // and 2 give fractions 1.0 and 0.25. The floor of 1 avoids dividing by zero when all counts
    // are zero.
    val maxCount = maxOf(1, terms.maxOfOrNull { it.count } ?: 0)
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        terms.forEachIndexed { i, t ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Only the first term in list order gets the highlight colour on its search icon.
                Icon(getSearchIcon(), null, Modifier.size(16.dp), tint = if (i == 0) AppColors.HighlightColor else AppColors.SecondaryColor)
                Spacer(Modifier.width(8.dp))
                Column(Modifier.weight(1f)) {
                    // Only the first character is capitalised; the rest of the term keeps its
                    // case.
                    val term = t.term.replaceFirstChar { it.uppercase() }
                    val count = t.count
                    Text(term, color = AppColors.PrimaryColor, fontSize = 14.sp, fontWeight = FontWeight.Medium, overflow = TextOverflow.Ellipsis, maxLines = 1)
                    Box(
                        Modifier
                            .padding(top = 4.dp)
                            .fillMaxWidth()
                            .height(6.dp)
                            .clip(RoundedCornerShape(50))
                            .background(AppColors.BackgroundColor)
                    ) {
                        Box(
                            Modifier
                                .fillMaxHeight()
                                .fillMaxWidth(count.toFloat() / maxCount)
                                .clip(RoundedCornerShape(50))
                                .background(Brush.horizontalGradient(listOf(AppColors.AccentLightColor, AppColors.AccentColor)))
                        )
                    }
                }
                Spacer(Modifier.width(12.dp))
                // The exact count is shown in compact form at the row's right end, outside the
                // weighted column.
                Text(formatCompactCount(t.count), color = AppColors.TextColor, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, softWrap = false, maxLines = 1)
            }
        }
    }
}

@Composable
fun showChannelCounts(totals: Totals) {
    // Three bordered tiles share the row equally, one for each channel's total.
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        listOf(
            Triple(AppUtils.getVisibilityIcon(), "Vues", totals.views),
            Triple(getPhoneIcon(), "Appels", totals.calls),
            Triple(getChatIcon(), "WhatsApp", totals.whatsapp)
        ).forEach { (icon, label, value) ->
            Row(
                Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(12.dp))
                    .border(1.dp, AppColors.DividerColor, RoundedCornerShape(12.dp))
                    .padding(horizontal = 10.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(icon, null, Modifier.size(16.dp), tint = AppColors.AccentColor)
                Spacer(Modifier.width(6.dp))
                Column {
                    Text(formatCompactCount(value), color = AppColors.PrimaryColor, fontSize = 15.sp, fontWeight = FontWeight.Bold, softWrap = false, maxLines = 1)
                    Text(label, color = AppColors.SecondaryColor, fontSize = 11.sp, softWrap = false, maxLines = 1)
                }
            }
        }
    }
}

@Composable
fun showTrendBadge(trend: Trend, modifier: Modifier) {
    // Rising percentages are green and falling ones red; New uses the accent colour, and Stable or
    // a 0 % change fall through to grey.
    val (fg, bg) = when {
        trend is TrendChange && trend.percent > 0 -> positiveColor to Color(0xFFE6F4EC)
        trend is TrendChange && trend.percent < 0 -> negativeColor to Color(0xFFFDECEA)
        trend is TrendNew -> AppColors.AccentColor to Color(0xFFE8EEF8)
        else -> AppColors.SecondaryColor to Color(0xFFEDEFF2)
    }
    val text = when (trend) {
        TrendNew -> "Nouveau"
        TrendStable -> "Stable"
        is TrendChange -> {
            val pct = trend.percent
            // A narrow no-break space keeps the number and the percent sign together. Negatives
            // use the Unicode minus sign on the absolute value, so −12 shows as "−12 %" and 0 as
            // "0 %".
            if (pct > 0) "+${pct}\u202f%" else if (pct >= 0) "0\u202f%" else "\u2212${-pct}\u202f%"
        }
    }
    Text(
        text,
        modifier
            .clip(RoundedCornerShape(50))
            .background(bg)
            .padding(horizontal = 8.dp, vertical = 3.dp),
        color = fg,
        fontSize = 11.5.sp,
        fontWeight = FontWeight.SemiBold,
        softWrap = false,
        maxLines = 1
    )
}
