/*
 * Renders a payment flow in Compose: a status screen that crossfades between a waiting view, a
 * confirmed view and a failure view based on a stage string, plus a compact banner for a payment
 * already in progress. Both countdown views read a clock that rememberNowMillis refreshes every
 * second and measure it against the shared five-minute window, drawing the share left as a ring
 * and the time left through formatDuration. The caller owns all state: it passes the stage,
 * timestamps, loading flags and messages, and gets user actions back through callbacks, so nothing
 * here changes a payment itself. The waiting view masks the phone number and builds a three-step
 * progress list, and the confirmed view reuses SummaryLines for its key/value rows.
 */
@file:JvmName("PaymentScreens")

package app.ui2

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material.icons.outlined.Phone
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.AppFont
import kotlinx.coroutines.delay

/**
 * Shared palette for the status views; each soft variant is the background disc behind its solid
 * partner in the success and failure badges, and BorderGray also draws every card outline, ring
 * track and divider.
 */
val SuccessGreen = Color(0xFF0E7A4E)
val SuccessGreenSoft = Color(0xFFE7F5EE)
val ErrorRed = Color(0xFFB42318)
val ErrorRedSoft = Color(0xFFFDECEA)
val BorderGray = Color(0xFFE4E8EF)
val TextMuted = Color(0xFF6B7280)

/**
 * Five minutes, that is 300,000 ms; it sets both the countdown length and what counts as a full
 * ring in both countdown views.
 */
private const val WAIT_WINDOW_MILLIS = 5L * 60 * 1000

/**
 * Keeps only the digits of the input, so spaces, dashes and a leading plus sign are ignored before
 * the length check.
 */
private fun maskPhoneNumber(raw: String): String {
    val digits = StringBuilder()
    for (ch in raw) {
        if (ch.isDigit()) digits.append(ch)
    }
    var d = digits.toString()
    // Drop the country code before masking
    d = d.removePrefix("242")
    // Only a nine-digit result is masked; any other length returns the raw input unchanged,
    // including its original punctuation.
    return if (d.length == 9) {
        // Example: "+242 06 123 45 67" gives digits "061234567" once the prefix is dropped, so p1
        // = "06", p3 = chars 5–6 = "45", p4 = "67", and the result is "06 •• •• 45 67"; digits 2–4
        // are never shown.
        val p1 = d.take(2)
        val p3 = d.substring(5, 7)
        val p4 = d.takeLast(2)
        "$p1 •• •• $p3 $p4"
    } else raw
}

/**
 * Formats as minutes:seconds with seconds padded to two digits; minutes are not capped, so
 * 3,600,000 ms gives "60:00".
 */
fun formatDuration(millis: Long): String {
    // Truncates to whole seconds and clamps negatives to zero, so 125,400 ms gives "2:05" and −500
    // ms gives "0:00".
    val total = (millis / 1000).coerceAtLeast(0)
    val minutes = total / 60
    val seconds = total % 60
    return "$minutes:${seconds.toString().padStart(2, '0')}"
}

@Composable
fun rememberNowMillis(): Long {
    // remember keeps one state holder per call site, so each caller owns its own ticking clock and
    // recomposes when the value changes.
    val nowMillis = remember { mutableLongStateOf(System.currentTimeMillis()) }
    // Refresh the clock so countdowns keep moving
    LaunchedEffect(Unit) {
        // The loop runs for as long as the caller stays in composition; LaunchedEffect cancels it,
        // ending at delay, when the caller leaves.
        while (true) {
            delay(1000)
            nowMillis.longValue = System.currentTimeMillis()
        }
    }
    // Reading longValue here subscribes the caller, so every tick recomposes it and its countdown
    // values are computed again.
    return nowMillis.longValue
}

/**
 * Chooses one of three views from stage and forwards only the parameters and callbacks that view
 * needs; the callbacks are passed through without being called here.
 */
@Composable
fun PaymentStatusScreen(
    stage: String?,
    amountText: String,
    productLabel: String,
    operatorName: String?,
    phoneNumber: String?,
    pendingSince: Long,
    checking: Boolean,
    note: String?,
    successLines: List<Pair<String, String>>,
    errorMessage: String?,
    invoiceLoading: Boolean,
    onCheck: () -> Unit,
    onInvoice: () -> Unit,
    onDone: () -> Unit,
    onRetry: () -> Unit
) {
    // AnimatedContent crossfades whenever stage changes; the lambda switches on target rather than
    // stage so the outgoing view keeps showing its own layout during the fade.
    AnimatedContent(
        targetState = stage,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        label = "paiement"
    ) { target ->
        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            // Only "success" and "failed" are matched exactly; null or any other string, including
            // a misspelling, falls back to the waiting view.
            when (target) {
                "success" -> PaymentConfirmed(amountText, productLabel, successLines, invoiceLoading, onInvoice, onDone)
                "failed" -> PaymentFailure(amountText, errorMessage.orEmpty(), onRetry)
                else -> WaitingForConfirmation(
                    amountText,
                    productLabel,
                    operatorName.orEmpty(),
                    phoneNumber.orEmpty(),
                    pendingSince,
                    checking,
                    note,
                    onCheck
                )
            }
        }
    }
}

/**
 * Banner telling the user a payment is already in progress, with a ring and timer counting down to
 * pendingUntilMillis.
 */
@Composable
fun PendingPayment(
    pendingUntilMillis: Long,
    message: String?
) {
    // The clock is read before the early return below, so its ticking keeps running even while
    // nothing is drawn.
    val nowMillis = rememberNowMillis()
    val remaining = pendingUntilMillis - nowMillis
    // Once the deadline passes the banner draws nothing at all rather than showing "0:00".
    if (remaining <= 0) return

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(Color(0xFFF1F4F9))
            .border(1.dp, BorderGray, RoundedCornerShape(16.dp))
            .padding(14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(Modifier.size(52.dp), contentAlignment = Alignment.Center) {
            // Ring showing the share of the validation window still left
            Canvas(Modifier.size(52.dp)) {
                // The track circle's radius is pulled in by half the stroke so the whole stroke
                // stays inside the 52 dp canvas.
                val strokeWidth = 4.dp.toPx()
                drawCircle(
                    color = BorderGray,
                    radius = size.minDimension / 2 - strokeWidth / 2,
                    style = Stroke(width = strokeWidth)
                )
                // Starts at −90° (12 o'clock) and sweeps clockwise by the share of the window
                // left; with 150,000 ms left the share is 0.5, giving a 180° arc.
                drawArc(
                    color = AppColors.colorAccent,
                    startAngle = -90f,
                    sweepAngle = 360f * (remaining.toFloat() / WAIT_WINDOW_MILLIS).coerceIn(0f, 1f),
                    useCenter = false,
                    topLeft = androidx.compose.ui.geometry.Offset(strokeWidth / 2, strokeWidth / 2),
                    size = androidx.compose.ui.geometry.Size(size.width - strokeWidth, size.height - strokeWidth),
                    style = Stroke(width = strokeWidth, cap = StrokeCap.Round)
                )
            }
            Text(
                formatDuration(remaining),
                color = AppColors.colorTextPrimary,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFont
            )
        }
        Column(Modifier.padding(start = 12.dp)) {
            Text(
                "Un paiement est déjà en cours",
                color = AppColors.colorTextPrimary,
                fontSize = 14.5.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFont
            )
            // A null message falls back to the default advice text; an empty string is shown as
            // given.
            Text(
                message ?: "Validez-le sur votre téléphone, ou patientez avant d’en lancer un nouveau.",
                color = TextMuted,
                fontSize = 12.5.sp,
                fontFamily = AppFont,
                lineHeight = 17.sp
            )
        }
    }
}

@Composable
private fun StepIcon(state: StepState) {
    when (state) {
        StepState.DONE -> Box(
            Modifier
                .size(20.dp)
                .clip(CircleShape)
                .background(AppColors.colorAccent),
            contentAlignment = Alignment.Center
        ) {
            Icon(Icons.Rounded.Check, null, modifier = Modifier.size(13.dp), tint = Color.White)
        }
        StepState.ACTIVE -> {
            val transition = rememberInfiniteTransition(label = "etape")
            // The dot's alpha swings 0.4 → 1 → 0.4, each leg taking 800 ms, for as long as the
            // marker is shown.
            val dotAlpha by transition.animateFloat(
                initialValue = 0.4f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(tween(800), RepeatMode.Reverse),
                label = "a"
            )
            Box(
                Modifier
                    .size(20.dp)
                    .clip(CircleShape)
                    .border(2.dp, AppColors.colorAccent, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Box(
                    Modifier
                        .size(8.dp)
                        .clip(CircleShape)
                        .background(AppColors.colorAccent.copy(alpha = dotAlpha))
                )
            }
        }
        StepState.TODO -> Box(
            Modifier
                .size(20.dp)
                .clip(CircleShape)
                .border(2.dp, BorderGray, CircleShape)
        )
    }
}

/**
 * Vertical timeline: each row pairs a marker column with a title and subtitle column; an empty
 * list draws just the bordered card.
 */
@Composable
private fun StepList(steps: List<StepItem>) {
    Column(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(Color.White)
            .border(1.dp, BorderGray, RoundedCornerShape(16.dp))
            .padding(16.dp)
    ) {
        for ((i, step) in steps.withIndex()) {
            Row(verticalAlignment = Alignment.Top) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    StepIcon(step.state)
                    // A connector line is drawn under every step except the last, so n steps get n
                    // − 1 connectors.
                    if (i < steps.lastIndex) {
                        Box(
                            Modifier
                                .width(2.dp)
                                .height(26.dp)
                                .background(if (step.state == StepState.DONE) AppColors.colorAccent else BorderGray)
                        )
                    }
                }
                // Bottom padding goes on every row but the last, so the card's own padding alone
                // sets the space below the final step.
                Column(Modifier.padding(start = 12.dp, bottom = if (i < steps.lastIndex) 8.dp else 0.dp)) {
                    Text(
                        step.title,
                        color = if (step.state == StepState.TODO) TextMuted else AppColors.colorTextPrimary,
                        fontSize = 14.sp,
                        fontWeight = if (step.state == StepState.TODO) FontWeight.Normal else FontWeight.SemiBold,
                        fontFamily = AppFont
                    )
                    Text(
                        step.subtitle,
                        color = TextMuted,
                        fontSize = 12.sp,
                        fontFamily = AppFont
                    )
                }
            }
        }
    }
}

/**
 * Card of label/value rows: the label is on the left and the value is pushed to the right edge.
 */
@Composable
fun SummaryLines(lines: List<Pair<String, String>>) {
    Column(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(Color.White)
            .border(1.dp, BorderGray, RoundedCornerShape(16.dp))
            .padding(horizontal = 16.dp)
    ) {
        // Each Pair is read as label (first) and value (second); the order of the list sets the
        // row order.
        for ((i, line) in lines.withIndex()) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    line.first,
                    color = TextMuted,
                    fontSize = 13.sp,
                    fontFamily = AppFont,
                    modifier = Modifier.weight(1f)
                )
                Text(
                    line.second,
                    color = AppColors.colorTextPrimary,
                    fontSize = 13.5.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFont,
                    textAlign = TextAlign.End
                )
            }
            // A one-pixel divider goes between rows, never after the last, so a single row has
            // none.
            if (i < lines.lastIndex) {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(BorderGray)
                )
            }
        }
    }
}

/**
 * Success view: a bouncing check badge, amount, product, summary rows, an invoice button and a
 * link back to the student area.
 */
@Composable
private fun PaymentConfirmed(
    amountText: String,
    productLabel: String,
    lines: List<Pair<String, String>>,
    invoiceLoading: Boolean,
    onInvoice: () -> Unit,
    onDone: () -> Unit
) {
    // Starts at 40% scale; remember keeps the Animatable across recompositions, so the pop runs
    // once each time this view enters composition and not on every recomposition.
    val badgeScale = remember { Animatable(0.4f) }
    LaunchedEffect(Unit) {
        // A medium-bouncy spring overshoots past 1 before settling, which gives the badge its
        // bounce.
        badgeScale.animateTo(1f, spring(dampingRatio = Spring.DampingRatioMediumBouncy))
    }

    Spacer(Modifier.height(10.dp))
    Box(
        Modifier
            .size(84.dp)
            .scale(badgeScale.value)
            .clip(CircleShape)
            .background(SuccessGreenSoft),
        contentAlignment = Alignment.Center
    ) {
        Box(
            Modifier
                .size(58.dp)
                .clip(CircleShape)
                .background(SuccessGreen),
            contentAlignment = Alignment.Center
        ) {
            Icon(Icons.Rounded.Check, null, modifier = Modifier.size(34.dp), tint = Color.White)
        }
    }
    Spacer(Modifier.height(18.dp))
    Text(
        "Paiement confirmé",
        color = AppColors.colorTextPrimary,
        fontSize = 22.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = AppFont
    )
    Text(
        amountText,
        modifier = Modifier.padding(top = 6.dp),
        color = AppColors.colorTextPrimary,
        fontSize = 30.sp,
        fontWeight = FontWeight.ExtraBold,
        fontFamily = AppFont
    )
    Text(productLabel, color = TextMuted, fontSize = 14.sp, fontFamily = AppFont)
    Spacer(Modifier.height(20.dp))
    SummaryLines(lines)
    Spacer(Modifier.height(20.dp))
    // While invoiceLoading is true the button is disabled and shows a spinner, so repeated taps
    // cannot call onInvoice again until the caller clears the flag.
    Button(
        onClick = onInvoice,
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp),
        enabled = !invoiceLoading,
        shape = RoundedCornerShape(28.dp),
        colors = ButtonDefaults.buttonColors(containerColor = AppColors.colorAccent)
    ) {
        if (invoiceLoading) {
            CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.White, strokeWidth = 2.dp)
        } else {
            Text("Télécharger la facture")
        }
    }
    TextButton(onClick = onDone, modifier = Modifier.padding(top = 4.dp)) { Text("Mon espace élève") }
}

/**
 * Waiting view: counts down the validation window from pendingSince and changes its texts and step
 * subtitle once the window has run out.
 */
@Composable
private fun WaitingForConfirmation(
    amountText: String,
    productLabel: String,
    operatorName: String,
    phoneNumber: String,
    pendingSince: Long,
    checking: Boolean,
    note: String?,
    onCheck: () -> Unit
) {
    // elapsed is how long ago the request was made, on the once-per-second clock.
    val elapsed = rememberNowMillis() - pendingSince
    // A negative elapsed (pendingSince in the future) is treated as zero, so remaining never
    // exceeds the window and never goes below 0; example: 90 s elapsed gives 210,000 ms, shown as
    // "3:30" with a 252° arc.
    val remaining = (WAIT_WINDOW_MILLIS - elapsed.coerceAtLeast(0L)).coerceAtLeast(0L)
    // Expiry only changes what is displayed; no callback is fired and the check button stays
    // usable.
    val expired = remaining == 0L

    Text(
        amountText,
        color = AppColors.colorTextPrimary,
        fontSize = 32.sp,
        fontWeight = FontWeight.ExtraBold,
        fontFamily = AppFont
    )
    Text(
        productLabel,
        modifier = Modifier.padding(top = 2.dp),
        color = TextMuted,
        fontSize = 14.sp,
        fontFamily = AppFont
    )
    Spacer(Modifier.height(26.dp))
    Box(Modifier.size(150.dp), contentAlignment = Alignment.Center) {
        // The transition is created whether or not the window has expired; only the halo below is
        // conditional.
        val transition = rememberInfiniteTransition(label = "onde")
        // Scale and alpha share the 1600 ms restart cycle, so the halo grows from 82% to full size
        // while fading out, then jumps back.
        val pulseScale by transition.animateFloat(
            initialValue = 0.82f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(tween(1600, easing = FastOutSlowInEasing), RepeatMode.Restart),
            label = "r"
        )
        val pulseAlpha by transition.animateFloat(
            initialValue = 0.35f,
            targetValue = 0f,
            animationSpec = infiniteRepeatable(tween(1600, easing = LinearOutSlowInEasing), RepeatMode.Restart),
            label = "a"
        )
        // After expiry the halo stops being drawn, leaving a static empty ring and a dash in place
        // of the timer.
        if (!expired) {
            Box(
                Modifier
                    .size(150.dp)
                    .scale(pulseScale)
                    .clip(CircleShape)
                    .background(AppColors.colorAccent.copy(alpha = pulseAlpha * 0.35f))
            )
        }
        // Ring showing the share of the validation window still left
        Canvas(Modifier.size(128.dp)) {
            // Same ring as in the pending banner, but on a 128 dp canvas with a 6 dp stroke so it
            // sits inside the 150 dp halo.
            val strokeWidth = 6.dp.toPx()
            drawCircle(
                color = BorderGray,
                radius = size.minDimension / 2 - strokeWidth / 2,
                style = Stroke(width = strokeWidth)
            )
            drawArc(
                color = AppColors.colorAccent,
                startAngle = -90f,
                sweepAngle = 360f * (remaining.toFloat() / WAIT_WINDOW_MILLIS).coerceIn(0f, 1f),
                useCenter = false,
                topLeft = androidx.compose.ui.geometry.Offset(strokeWidth / 2, strokeWidth / 2),
                size = androidx.compose.ui.geometry.Size(size.width - strokeWidth, size.height - strokeWidth),
                style = Stroke(width = strokeWidth, cap = StrokeCap.Round)
            )
        }
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(Icons.Outlined.Phone, null, modifier = Modifier.size(30.dp), tint = AppColors.colorAccent)
            Text(
                if (expired) "—" else formatDuration(remaining),
                color = AppColors.colorTextPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFont
            )
        }
    }
    Spacer(Modifier.height(22.dp))
    Text(
        if (expired) "Nous attendons la confirmation" else "Validez sur votre téléphone",
        color = AppColors.colorTextPrimary,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = AppFont,
        textAlign = TextAlign.Center
    )
    Text(
        if (expired)
            "Le délai de validation est passé. Si vous avez validé, la confirmation de l’opérateur peut arriver avec un peu de retard : nous continuons à vérifier."
        else
            "Une demande de paiement $operatorName a été envoyée au ${maskPhoneNumber(phoneNumber)}. Ouvrez-la et entrez votre code secret.",
        modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 8.dp),
        color = TextMuted,
        fontSize = 14.sp,
        fontFamily = AppFont,
        textAlign = TextAlign.Center,
        lineHeight = 20.sp
    )
    Spacer(Modifier.height(22.dp))
    // The middle step stays ACTIVE even after expiry; only its subtitle changes, so the pulsing
    // marker keeps signalling that checks go on.
    StepList(
        listOf(
            StepItem("Demande envoyée", "à $operatorName", StepState.DONE),
            StepItem(
                "Validation sur votre téléphone",
                if (expired) "en attente de l’opérateur" else "code secret Mobile Money",
                StepState.ACTIVE
            ),
            StepItem("Confirmation", "activation automatique", StepState.TODO)
        )
    )
    Spacer(Modifier.height(20.dp))
    // Disabled and showing a spinner while checking is true, so onCheck can't be fired again until
    // the caller clears the flag.
    OutlinedButton(
        onClick = onCheck,
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp),
        enabled = !checking,
        shape = RoundedCornerShape(28.dp)
    ) {
        if (checking) {
            CircularProgressIndicator(modifier = Modifier.size(20.dp), color = AppColors.colorAccent, strokeWidth = 2.dp)
        } else {
            Text("Vérifier maintenant")
        }
    }
    // The note appears only when non-null; the caller uses it for extra status text under the
    // button.
    if (note != null) {
        Text(
            note,
            modifier = Modifier.padding(top = 10.dp),
            color = TextMuted,
            fontSize = 13.sp,
            fontFamily = AppFont,
            textAlign = TextAlign.Center,
            lineHeight = 18.sp
        )
    }
    Row(
        modifier = Modifier.padding(top = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(Icons.Outlined.Notifications, null, modifier = Modifier.size(14.dp), tint = TextMuted)
        Spacer(Modifier.width(6.dp))
        Text(
            "Vous pouvez quitter cet écran : nous vous prévenons dès la confirmation.",
            color = TextMuted,
            fontSize = 12.sp,
            fontFamily = AppFont
        )
    }
}

/**
 * Failure view: a cross badge, the amount, an explanation and a retry button that only calls
 * onRetry.
 */
@Composable
private fun PaymentFailure(
    amountText: String,
    message: String,
    onRetry: () -> Unit
) {
    Spacer(Modifier.height(10.dp))
    Box(
        Modifier
            .size(84.dp)
            .clip(CircleShape)
            .background(ErrorRedSoft),
        contentAlignment = Alignment.Center
    ) {
        Icon(Icons.Filled.Close, null, modifier = Modifier.size(38.dp), tint = ErrorRed)
    }
    Spacer(Modifier.height(18.dp))
    Text(
        "Paiement non abouti",
        color = AppColors.colorTextPrimary,
        fontSize = 22.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = AppFont
    )
    Text(
        amountText,
        modifier = Modifier.padding(top = 4.dp),
        color = TextMuted,
        fontSize = 16.sp,
        fontFamily = AppFont
    )
    Text(
        "${if (message.isBlank()) "La demande a été refusée, annulée ou a expiré." else message} Aucun montant n’a été débité : vous pouvez réessayer.",
        modifier = Modifier.padding(start = 8.dp, top = 12.dp, end = 8.dp),
        color = TextMuted,
        fontSize = 14.sp,
        fontFamily = AppFont,
        textAlign = TextAlign.Center,
        lineHeight = 20.sp
    )
    Spacer(Modifier.height(22.dp))
    Button(
        onClick = onRetry,
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp),
        shape = RoundedCornerShape(28.dp),
        colors = ButtonDefaults.buttonColors(containerColor = AppColors.colorAccent)
    ) {
        Text("Réessayer")
    }
}
