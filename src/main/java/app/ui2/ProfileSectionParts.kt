package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.proto.MenuContent
import app.util.AppHelpers
import java.util.Calendar

/**
 * One day of a profile's opening hours as the profile screen shows it: the day's name ("Lundi"…),
 * closed or on call (« Garde 24h »), and its time slots, openTimes[i] to closeTimes[i] ("HH:mm").
 */
data class OpeningHour(
    val day: String,
    val openTimes: List<String> = emptyList(),
    val closeTimes: List<String> = emptyList(),
    val isClosed: Boolean = false,
    val isOnCall: Boolean = false,
)

/** Noms des jours, lundi d'abord, tels qu'ils sont enregistrés dans les horaires des fiches. */
val JOURS = listOf("Lundi", "Mardi", "Mercredi", "Jeudi", "Vendredi", "Samedi", "Dimanche")

/**
 * Today's day name in [JOURS] (the value compared with OpeningHour.day). Calendar counts Sunday=1
 * to Saturday=7, so (dayOfWeek + 5) % 7 puts Monday at 0, as Profile.isOpenNow does.
 */
fun getTodayJourIndex(): String =
    JOURS[(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7]

/** Pastille « Ouvert » / « Fermé » en direct, à côté du titre des horaires. */
@Composable
fun openingStatusBadge(isOpen: Boolean, typeColor: Color) {
    val color = if (isOpen) typeColor else Color(0xFFEF4444)
    Row(
        Modifier
            .clip(RoundedCornerShape(10.dp))
            .background(color.copy(alpha = 0.1f))
            .padding(horizontal = 8.dp, vertical = 3.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Box(Modifier.size(6.dp).clip(CircleShape).background(color))
        Text(if (isOpen) "Ouvert" else "Fermé", fontSize = 10.sp, fontWeight = FontWeight.SemiBold, color = color)
    }
}

/**
 * Libellé de localisation de la fiche (distance, quartier ou ville) tiré de [status]; rien n'est
 * affiché quand la position est inconnue.
 */
@Composable
fun profileStatusLabel(status: MenuContent, modifier: Modifier, background: Color, color: Color) {
    val text = AppHelpers.describeLocation(status) ?: return
    Text(
        text,
        modifier
            .clip(RoundedCornerShape(8.dp))
            .background(background)
            .padding(horizontal = 8.dp, vertical = 2.dp),
        fontSize = 11.sp,
        fontWeight = FontWeight.Medium,
        color = color,
    )
}
