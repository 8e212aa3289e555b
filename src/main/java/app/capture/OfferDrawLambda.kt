package app.capture

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.dp
import app.capture.t0
import hb.PreferenceKeys
import app.directory2.PostDraft
import app.ui2.TimerColors
import app.theme.AppColors as MdAppColors

/** Poignée du curseur : image ronde d'un rayon égal à la demi-largeur, teintée. */
internal fun cursorHandleDrawing(color: Color): CacheDrawScope.() -> DrawResult = {
    val radius = size.width / 2.0F
    val handleImage = kg.f_2.j(this, radius)
    val colorFilter = ColorFilter.tint(color, BlendMode.SrcIn)
    onDrawWithContent(a0.f1_2(radius, handleImage, colorFilter, 1))
}

/** Sémantique de la poignée du curseur, ancrée au milieu et visible. */
internal fun cursorHandleSemantics(position: Long): SemanticsPropertyReceiver.() -> Unit = {
    this[q0.c0_2.c] = q0.b0_2(t0.Cursor, position, q0.a0_2.Middle, true)
}

/** Enregistre la valeur dans les préférences. */
internal fun storeLongPreference(value: Long): (p4.a_2) -> Any? = { prefs ->
    prefs.set(PreferenceKeys.storedLongKey, value)
    null
}

/** Anneau de décompte sur deux minutes : fond complet puis arc de progression borné. */
internal fun twoMinuteRing(millis: Long): DrawScope.() -> Unit = {
    val ringWidth = 4.dp
    drawArc(TimerColors.track, -90.0F, 360.0F, false, style = Stroke(ringWidth.toPx()))
    val sweep = 360.0F * (millis / 120000.0F).coerceIn(0.0F, 1.0F)
    drawArc(MdAppColors.accent, -90.0F, sweep, false, style = Stroke(ringWidth.toPx(), cap = StrokeCap.Round))
}

/** Anneau de décompte sur cinq minutes. */
internal fun fiveMinuteRing(millis: Long): DrawScope.() -> Unit = {
    val ringWidth = 6.dp.toPx()
    drawArc(TimerColors.track, -90.0F, 360.0F, false, style = Stroke(ringWidth))
    val sweep = millis.toFloat() / 300000L * 360.0F
    drawArc(MdAppColors.accent, -90.0F, sweep, false, style = Stroke(ringWidth, cap = StrokeCap.Round))
}

/** Place la date limite 22 h 59 min après l'instant donné. */
internal fun deadlineFrom(baseTime: Long): (PostDraft) -> PostDraft = {
    it.copy(deadline = baseTime + 82740000L)
}

/**
 * The argument is ignored, and every call returns the captured value.
 */
internal fun constantLong(value: Long): (Any?) -> Long = { value }

/** Transmet l'horodatage de la trame à l'attente en cours, ou son échec. */
internal fun resumeFrameAwaiter(frameTimeNanos: Long): (z0.b_2) -> Unit = { awaiter ->
    val onFrame = awaiter.b
    if (onFrame != null) {
        // The awaiter is resumed only when both onFrame and its continuation are present;
        // otherwise it is left untouched.
        val continuation = awaiter.a
        if (continuation != null) {
            // runCatching turns an exception thrown by onFrame into a failed resume of the waiting
            // coroutine instead of letting it escape the frame callback.
            continuation.resumeWith(runCatching { onFrame(frameTimeNanos) })
        }
    }
}
