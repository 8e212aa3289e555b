/*
 * Displays a card for the on-duty window that is running now or comes next, picked from a list of
 * GardeWindow entries. GardeCard calls findActiveWindow with the current clock time and draws
 * nothing when it gets null. The Boolean it gets back switches the colours, icon and heading
 * between the running look and the upcoming look. findActiveWindow takes now as a parameter, so it
 * can be checked without a real clock.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocalPharmacy
import androidx.compose.material.icons.outlined.EventAvailable
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evletia.annuairepro242.data.model.GardeWindow
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

private const val gardeZero = 0
private val gardePrimary = Color(0xFF0E7064)

/** Carte de la garde en cours ou à venir ; rien n'est affiché s'il n'y en a aucune. */
@Composable
fun GardeCard(windows: List<GardeWindow>, modifier: Modifier = Modifier) {
    // Returning here emits no composable at all, so not even the modifier's padding takes up
    // space.
    val active = findActiveWindow(windows, System.currentTimeMillis()) ?: return
    val (isRunning, window) = active
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(if (isRunning) Color(0xFFE6F4F1) else Color.White)
            .border(1.dp, if (isRunning) gardePrimary else Color(0xFFE4E9F0), RoundedCornerShape(16.dp))
            .padding(14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(if (isRunning) gardePrimary else Color(0xFFE6F4F1)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = if (isRunning) Icons.Filled.LocalPharmacy else Icons.Outlined.EventAvailable,
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                tint = if (isRunning) Color.White else gardePrimary,
            )
        }
        Column(Modifier.padding(start = 12.dp)) {
            val tint = if (isRunning) {
                gardePrimary
            } else {
                Color(0xFF0A0F1A)
            }
            val label = if (isRunning) {
                "De garde maintenant"
            } else {
                "Prochaine garde"
            }
            Text(label, color = tint, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            // Dates affichées à l'heure de Brazzaville.
            val zone = TimeZone.getTimeZone("Africa/Brazzaville")
            val fromDate = window.from?.toDate()
            val dateLabel = (fromDate?.let { fromInst ->
                val toInst = window.to?.toDate() ?: fromInst
                // Moins de 36 h : un seul jour affiché.
                val sameWindow = (toInst.time - fromInst.time) < (36L * 3600 * 1000)
                val shortFmt = SimpleDateFormat("d MMM", Locale.FRANCE).apply { timeZone = zone }
                if (sameWindow) {
                    val dayFmt = SimpleDateFormat("EEEE d MMMM", Locale.FRANCE).apply { timeZone = zone }
                    dayFmt.format(fromInst)
                } else {
                    "du ${shortFmt.format(fromInst)} au ${shortFmt.format(Date(toInst.time))}"
                }
            } ?: "").replaceFirstChar { it.uppercase() }
            val sub = "$dateLabel · source 242sante.net"
            Text(sub, color = Color(0xFF5E6675), fontSize = 13.sp)
        }
    }
}

/** Fenêtre en cours (true) ou prochaine à venir (false) ; null s'il n'y en a aucune. */
internal fun findActiveWindow(
    windows: List<GardeWindow>, now: Long,
): Pair<Boolean, GardeWindow>? {
    // Holds the converted epoch milliseconds beside the window, so each timestamp is converted
    // only once.
    data class Slotted(val startMs: Long, val endMs: Long, val window: GardeWindow)

    // Windows missing either bound are dropped, as are those that ended before now. A window
    // ending exactly at now is kept.
    val slotted = windows.mapNotNull { w ->
        val start = w.from?.toDate()?.time ?: return@mapNotNull null
        val end = w.to?.toDate()?.time ?: return@mapNotNull null
        if (end >= now) Slotted(start, end, w) else null
    }
    val sorted = slotted.sortedBy { it.startMs }
    // Both ends are inclusive. For example, with now = 100, the spans 50..90, 120..200 and 80..150
    // become 80..150 and 120..200 after filtering and sorting, and 80..150 is the current window.
    val current = sorted.firstOrNull { now in it.startMs..it.endMs }
    if (current != null) return true to current.window
    // Every kept window ends at or after now, so a window that does not contain now must start
    // after it, and the earliest start is the next window. sortedBy is stable, so windows with
    // equal starts keep their list order.
    val next = sorted.firstOrNull()
    return next?.let { false to it.window }
}
