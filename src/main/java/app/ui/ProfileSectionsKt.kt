/*
 * Two stateless composables for profile screens. showActivityStats turns a profile's counters into
 * (count, label, icon) rows coloured by the profile type and passes them to ProfileInfoList inside
 * a titled section. showResultCount draws a header bar with a leading button, a title with an
 * optional pluralised result count, and a trailing button that changes look and gains a badge when
 * selected is positive. All data comes in as parameters, and taps are reported through the onFirst
 * and onSecond callbacks.
 */
package ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import appicons.chatIcon
import appicons.leadingButtonIcon
import com.evletia.annuairepro242.data.model.Profile
import icons.eyeIcon
import icons.mailIcon
import icons.phoneIcon
import icons.trailingButtonIcon
import app.theme.AppColors
import app.theme.typeAccentColor
import app.theme.typeBackgroundColor
import app.ui2.ProfileInfoList
import app.ui2.sectionWithTitle

@Composable
internal fun showActivityStats(profile: Profile) {
    // Both colours come from profile.type, which is also passed to sectionWithTitle, so the icon
    // tint and icon background follow the profile's type.
    val accent = typeAccentColor(profile.type)
    val bg     = typeBackgroundColor(profile.type)
    // The order of the adds is the row order: views, calls, WhatsApp, then e-mails if present.
    // Each Triple pairs a counter with its French label and icon.
    val finished = buildList {
        add(Triple(profile.totalViews, "Vues",     eyeIcon()))
        add(Triple(profile.totalCalls, "Appels",   phoneIcon()))
        add(Triple(profile.totalWA,    "WhatsApp", chatIcon()))
        // Only this exact type string adds the mail counter; every other type gets three rows.
        if (profile.type == "entreprise_privee") {
            add(Triple(profile.totalMails, "E-mails", mailIcon()))
        }
    }
    sectionWithTitle("Activité", profile.type) {
        ProfileInfoList(items = finished, iconBg = bg, iconTint = accent)
    }
}

/**
 * Keeps no state of its own: the caller supplies count and selected and handles both button taps.
 */
@Composable
internal fun showResultCount(
    title: String,
    count: Int,
    selected: Int,
    onFirst: () -> Unit,
    onSecond: () -> Unit
) {
    // Square corners with a faint shadow at 8% alpha give the bar a slight lift over the content
    // below it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(
                elevation = 4.dp,
                shape = RoundedCornerShape(0.dp),
                ambientColor = Color(0xFF0A1628).copy(alpha = 0.08f),
                spotColor = Color(0xFF0A1628).copy(alpha = 0.08f)
            )
            .background(AppColors.surface)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 14.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Fixed 36 dp leading button whose whole rounded box is the click target for onFirst.
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(AppColors.surfaceVariant)
                    .border(1.dp, AppColors.outline, RoundedCornerShape(10.dp))
                    .clickable(onClick = { onFirst() }),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    leadingButtonIcon(),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = AppColors.onSurfaceVariant
                )
            }

            // weight(1f) gives this column all the width left between the two fixed buttons, so a
            // long title is cut to one ellipsised line instead of crowding the buttons.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(1.dp)
            ) {
                Text(
                    title,
                    color = AppColors.onSurface,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.Default,
                    letterSpacing = (-0.3).sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // A count of zero or below hides the subtitle, so "0 résultat" is never shown.
                if (count > 0) {
                    // Adds an s for plurals: count 1 gives "1 résultat", and count 3 gives "3
                    // résultats".
                    Text(
                        "$count résultat" + if (count > 1) "s" else "",
                        color = AppColors.secondary,
                        fontSize = 11.sp,
                        fontFamily = FontFamily.Default
                    )
                }
            }

            // TopEnd alignment places the badge over the trailing button's top-right corner.
            Box(contentAlignment = Alignment.TopEnd) {
                // When selected > 0, the background, border and icon tint all switch to primary
                // colours, so the button looks active. onSecond fires in both states.
                Box(
                    modifier = Modifier
                        .size(36.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(if (selected > 0) AppColors.primaryContainer else AppColors.surfaceVariant)
                        .border(
                            1.dp,
                            if (selected > 0) AppColors.primary else AppColors.outline,
                            RoundedCornerShape(10.dp)
                        )
                        .clickable(onClick = { onSecond() }),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        trailingButtonIcon(),
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = if (selected > 0) AppColors.primary else AppColors.secondary
                    )
                }

                // Badge with the number of selected items
                if (selected > 0) {
                    Box(
                        modifier = Modifier
                            .size(16.dp)
                            .clip(CircleShape)
                            .background(AppColors.primary),
                        contentAlignment = Alignment.Center
                    ) {
                        // Shows the raw selected value inside the 16 dp circle, for example "3".
                        Text(
                            selected.toString(),
                            color = AppColors.surface,
                            fontSize = 9.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = FontFamily.Default
                        )
                    }
                }
            }
        }
    }
}
