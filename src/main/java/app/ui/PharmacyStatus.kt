/*
 * Shows a pharmacy's availability in two Compose forms, a one-line pill and a detailed card, both
 * driven by the same status result. computeStatus decides that status from the on-duty id set read
 * through LocalOnDutyIds, the profile's duty windows, its seven-day hours and finally its
 * officialHours label, checked in that order. The two composables call it with
 * System.currentTimeMillis() during composition, so the shown state reflects the time of the last
 * composition. Profiles that are not pharmacies render nothing. parseMinutes and formatMinutes
 * convert between "HH:MM" text and minutes since midnight.
 */
package app.ui

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evletia.annuairepro242.data.model.Profile

/**
 * Ids (strings) des pharmacies actuellement de garde, lus par les lignes et blocs d'état.
 */
val LocalOnDutyIds = staticCompositionLocalOf<Set<String>> { HashSet() }

/**
 * These colors are shared by the compact line and the detailed block, so the same state looks the
 * same in both.
 */
private val SecondaryTeal = Color(0xFF0E7A5F)
private val CareSuccess = Color(0xFF137A4B)
private val CareDanger = Color(0xFFB42318)

/** Ligne d'état compacte : « ● De garde » / « ● Ouverte » / « ● Fermée · détail ». */
@Composable
fun PharmacyStatusLine(p: Profile, modifier: Modifier = Modifier) {
    if (!p.isPharmacy()) return
    // If no provider sets LocalOnDutyIds, its default is an empty set, and only the profile's own
    // duty windows can mark it on duty.
    val status = computeStatus(p, LocalOnDutyIds.current, System.currentTimeMillis())
    // Unlike the detailed block, the compact line shows nothing at all when no hours are known.
    if (status.state == DutyStatus.UNKNOWN) return
    val (fg, bg) = when (status.state) {
        DutyStatus.ON_DUTY -> Color.White to SecondaryTeal
        DutyStatus.OPEN -> CareSuccess to Color(0xFFE6F4EC)
        else -> CareDanger to Color(0xFFFDECEA)
    }
    val detail = status.detail
    Row(
        modifier.clip(RoundedCornerShape(7.dp)).background(bg).padding(horizontal = 7.dp, vertical = 3.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(5.dp)
    ) {
        // On duty, the dot is white because the pill's background is the teal color used as the
        // text color's contrast.
        StatusDot(status.state, if (status.state == DutyStatus.ON_DUTY) Color.White else fg)
        // The detail is dropped when on duty and lowercased at its first letter otherwise, so
        // "Jusqu’à 20h" becomes "Ouverte · jusqu’à 20h".
        val text = if (detail.isBlank() || status.state == DutyStatus.ON_DUTY) status.label
        else "${status.label} · ${detail.replaceFirstChar { it.lowercase() }}"
        Text(
            text,
            color = fg,
            fontSize = 11.sp,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1
        )
    }
}

/** Bloc d'état détaillé : icône, titre et conseil. */
@Composable
fun PharmacyStatusDetails(p: Profile, modifier: Modifier = Modifier) {
    if (!p.isPharmacy()) return
    val status = computeStatus(p, LocalOnDutyIds.current, System.currentTimeMillis())
    val detail = status.detail
    // Texte, fond et bordure selon l'état.
    val (fg, bg, border) = when (status.state) {
        DutyStatus.ON_DUTY -> Triple(Color.White, SecondaryTeal, SecondaryTeal)
        DutyStatus.OPEN -> Triple(CareSuccess, Color(0xFFE6F4EC), Color(0xFFB9E2C9))
        DutyStatus.CLOSED -> Triple(CareDanger, Color(0xFFFDECEA), Color(0xFFF5C2BD))
        DutyStatus.UNKNOWN -> Triple(Color(0xFF5E6675), Color(0xFFF3F5F8), Color(0xFFE4E9F0))
    }

    Row(
        modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(bg)
            .border(1.dp, border, RoundedCornerShape(16.dp))
            .padding(14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // On the teal on-duty card, the icon circle is translucent white; every other state gets
        // an opaque white circle.
        Box(
            Modifier
                .size(42.dp)
                .clip(CircleShape)
                .background(if (status.state == DutyStatus.ON_DUTY) Color.White.copy(alpha = 0.18f) else Color.White),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                if (status.state == DutyStatus.UNKNOWN) Icons.Outlined.Schedule else Icons.Filled.LocalPharmacy,
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                tint = fg
            )
        }
        // weight(1f) gives the text column all width left after the icon, so long advice wraps
        // instead of pushing the row.
        Column(Modifier.padding(start = 12.dp).weight(1f)) {
            Row(horizontalArrangement = Arrangement.spacedBy(7.dp), verticalAlignment = Alignment.CenterVertically) {
                if (status.state != DutyStatus.UNKNOWN) StatusDot(status.state, fg)
                val title = when (status.state) {
                    DutyStatus.ON_DUTY -> "De garde maintenant"
                    DutyStatus.OPEN -> "Ouverte maintenant"
                    DutyStatus.CLOSED -> "Fermée en ce moment"
                    DutyStatus.UNKNOWN -> "Horaires non renseignés"
                }
                Text(title, color = fg, fontWeight = FontWeight.ExtraBold, fontSize = 16.sp)
            }
            // Fermée : détail suivi d'un renvoi vers les pharmacies de garde ; horaires inconnus :
            // conseil d'appeler avant de se déplacer.
            val body = when (status.state) {
                // Blank parts are filtered out before joining, so an empty detail leaves only the
                // advice, with no leading separator.
                DutyStatus.CLOSED -> listOf(detail, "Cherchez une pharmacie de garde dans l’espace Santé.")
                    .filter { it.isNotBlank() }
                    .joinToString(" · ")
                DutyStatus.UNKNOWN -> "Appelez avant de vous déplacer."
                else -> detail
            }
            if (body.isNotBlank()) {
                Text(body, color = if (status.state == DutyStatus.ON_DUTY) fg.copy(alpha = 0.9f) else Color(0xFF5E6675), fontSize = 13.sp)
            }
        }
    }
}

/** Point d'état : pulse si la pharmacie est ouverte ou de garde. */
@Composable
private fun StatusDot(state: DutyStatus, color: Color) {
    // The infinite transition is created only for ON_DUTY and OPEN; it fades alpha from 0.35 to 1
    // over 900 ms and back, repeating.
    val alpha = when (state) {
        DutyStatus.ON_DUTY, DutyStatus.OPEN -> {
            val t = rememberInfiniteTransition(label = "dot")
            t.animateFloat(0.35f, 1f, infiniteRepeatable(tween(900), RepeatMode.Reverse), label = "a").value
        }
        else -> 1f
    }
    // Alpha is applied before clip and background, so the whole dot fades, not just its outline.
    Box(
        Modifier
            .size(7.dp)
            .alpha(alpha)
            .clip(CircleShape)
            .background(color)
    )
}

// ----- Logique pure -----

fun Profile.isPharmacy(): Boolean {
    // Any category containing "pharmac" in any case counts, for example "Pharmacie" or "PHARMACY".
    val byCategory = categories.any { it.contains("pharmac", ignoreCase = true) }
    return byCategory || name.trim().startsWith("pharmacie", ignoreCase = true)
}

/**
 * Returns minutes since midnight for "H:MM" text, or null on null, wrong shape or out-of-range
 * parts; "08:30" gives 510, "8h30" gives null because splitting on ":" yields one part, and
 * "24:00" gives 1440.
 */
fun parseMinutes(hhmm: String?): Int? {
    if (hhmm == null) return null
    val parts = hhmm.split(":")
    if (parts.size != 2) return null
    val h = parts[0].toIntOrNull() ?: return null
    val m = parts[1].toIntOrNull() ?: return null
    if (h !in 0..24 || m !in 0..59) return null
    return h * 60 + m
}

/**
 * Hours wrap at 24 and minutes are padded to two digits: 510 gives "8h30", 1205 gives "20h05",
 * 1440 gives "0h".
 */
private fun formatMinutes(total: Int): String {
    val h = (total / 60) % 24
    val mm = total % 60
    return if (mm == 0) "${h}h" else "${h}h${mm.toString().padStart(2, '0')}"
}

/**
 * Indexed Monday-first, the same order computeStatus uses for the seven-entry hours list.
 */
private val weekdayNames = listOf("lundi", "mardi", "mercredi", "jeudi", "vendredi", "samedi", "dimanche")

/**
 * Checks duty first, then the weekly hours in the Africa/Brazzaville time zone, then the
 * officialHours label, and returns UNKNOWN with empty texts when none applies.
 */
fun computeStatus(p: Profile, onDutyIds: Set<String>, nowMillis: Long): StatusInfo {
    val activeDuty = findActiveWindow(p.gardeNext, nowMillis)
    val dutyOnNow = activeDuty != null && activeDuty.first
    // Being listed in onDutyIds is enough on its own; a duty window only counts when one is found
    // and its first component is true.
    val onDuty = onDutyIds.contains(p.id) || dutyOnNow

    if (onDuty) {
        return StatusInfo(DutyStatus.ON_DUTY, "De garde", "Ouverte maintenant, même la nuit")
    }

    val cal = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("Africa/Brazzaville"))
    cal.timeInMillis = nowMillis
    val hours = p.horaires
    // The weekly table is used only with exactly seven entries, read Monday to Sunday.
    if (hours.size == 7 && hours.isNotEmpty()) {
        // If no day has both times parseable, the weekly table is ignored and the officialHours
        // fallback decides.
        val validHours = hours.any { parseMinutes(it.open) != null && parseMinutes(it.close) != null }
        if (validHours) {
            // Calendar numbers Sunday as 1 and Monday as 2, so Sunday maps to (1+5)%7 = 6 and
            // Monday to 0.
            val idx = (cal.get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7 // dimanche=1 … samedi=7 → lundi=0 … dimanche=6
            val nowMin = cal.get(java.util.Calendar.HOUR_OF_DAY) * 60 + cal.get(java.util.Calendar.MINUTE)
            val todayOpen = parseMinutes(hours[idx].open)
            val todayClose = parseMinutes(hours[idx].close)
            if (todayOpen != null && todayClose != null) {
                // A close time not after the open time means the window crosses midnight: open
                // 20:00, close 08:00 counts 23:00 as open; equal times count the whole day as
                // open.
                val inWindow = if (todayClose > todayOpen) nowMin in todayOpen until todayClose
                               else nowMin >= todayOpen || nowMin < todayClose
                if (inWindow) return StatusInfo(DutyStatus.OPEN, "Ouverte", "Jusqu’à ${formatMinutes(todayClose)}")
                // Reached before today's opening; once today's closing has passed, the search
                // below looks at later days instead.
                if (nowMin < todayOpen) return StatusInfo(DutyStatus.CLOSED, "Fermée", "Ouvre à ${formatMinutes(todayOpen)}")
            }
            // Sinon : prochaine ouverture dans les 7 jours.
            var offset = 1
            // Offsets 1 to 7 cover every day, ending with the same weekday next week; on a Friday
            // (4), offset 1 is Saturday and offset 3 is Monday.
            while (offset < 8) {
                val dIdx = (idx + offset) % 7
                val o2 = parseMinutes(hours[dIdx].open)
                val c2 = parseMinutes(hours[dIdx].close)
                if (o2 != null && c2 != null) {
                    // The next day is called "demain"; later days use their French weekday name.
                    val when2 = if (offset == 1) "demain" else weekdayNames[dIdx]
                    return StatusInfo(DutyStatus.CLOSED, "Fermée", "Ouvre $when2 à ${formatMinutes(o2)}")
                }
                offset++
            }
            return StatusInfo(DutyStatus.CLOSED, "Fermée", "")
        }
    }

    // Repli sur officialHours (« 24h » ou « nuit » : ouverte de 20h à 8h).
    val nowMin = cal.get(java.util.Calendar.HOUR_OF_DAY) * 60 + cal.get(java.util.Calendar.MINUTE)
    // Only the exact values "24h" and "nuit" are recognised.
    when (p.officialHours) {
        "24h" -> return StatusInfo(DutyStatus.OPEN, "Ouverte", "24 h/24, 7 j/7")
        "nuit" -> {
            // Night hours are 480 to 1199 minutes closed; at 23:00, 1380 is outside that range, so
            // the pharmacy is open.
            if (nowMin !in 8 * 60 until 20 * 60) {
                return StatusInfo(DutyStatus.OPEN, "Ouverte", "Pharmacie de nuit · jusqu’à ${formatMinutes(8 * 60)}")
            }
            return StatusInfo(DutyStatus.CLOSED, "Fermée", "Pharmacie de nuit · ouvre à ${formatMinutes(20 * 60)}")
        }
    }
    return StatusInfo(DutyStatus.UNKNOWN, "", "")
}
