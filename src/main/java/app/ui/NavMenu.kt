/*
 * Draws a bottom navigation bar of three fixed tabs, each a clickable column with an icon or
 * avatar above a one-line label. drawMenu decides per tab whether it is selected and, for the
 * profile tab while showProfile is set, an image source and a shortened name, then hands these to
 * drawMenuItem. drawMenuItem animates a shared tint between accent and grey and chooses avatar or
 * icon by whether customLabel is non-null.
 */
package app.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import java.util.regex.Pattern
import app.theme.Palette

/**
 * List order is the left-to-right order of the tabs, each taking equal width through weight(1f).
 */
val items: List<ComparatorKt> = listOf(LeadingTab, CenterTab, ActionModeCallbackHolder)

@Composable
fun drawMenu(
    selectedRoute: String,
    onItemClick: (ComparatorKt) -> Unit,
    modifier: Modifier,
    showProfile: Boolean,
    profilePseudo: String?,
    profileNomPrenoms: String?
) {
    Column(modifier.fillMaxWidth().background(Palette.navigationBackground)) {
        // One-dp line along the top edge of the bar.
        Spacer(Modifier.fillMaxWidth().height(1.dp).background(ListItem.borderColor))
        Row(
            Modifier.fillMaxWidth().height(64.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A tab is selected on an exact match or any subroute: with route "profile", both
            // "profile" and "profile/edit" select it, but "profiles" does not.
            items.forEach { item ->
                val isSelected = selectedRoute == item.route ||
                        selectedRoute.startsWith(item.route + "/")

                val onClick = { onItemClick(item) }

                // profilePseudo is used as the image model; when null it becomes "", which is
                // still non-null and so still switches this tab to the avatar with its placeholder
                // icon.
                val customLabel = if (item == ActionModeCallbackHolder && showProfile) {
                    profilePseudo ?: ""
                } else {
                    null
                }

                // Shortened name: whole name up to 12 chars, else the first word if it fits, else truncated
                val millesSubtitle = if (item == ActionModeCallbackHolder && showProfile) {
                    // Trimming and collapsing runs of spaces, tabs and newlines to one space means
                    // the length checks below count visible characters.
                    val nom = profileNomPrenoms?.trim()
                        ?.let { Pattern.compile("[ \t\n]+").matcher(it).replaceAll(" ") }
                        ?: ""
                    if (nom.isEmpty()) {
                        null
                    } else if (nom.length <= 12) {
                        nom
                    } else {
                        val premier = nom.substringBefore(' ')
                        // The first word must be 2 to 12 long: "Abcdefghijklmn Op" has a 14-letter
                        // first word and "A Bcdefghijklmnop" a 1-letter one, so both fall to
                        // truncation, the latter giving "A Bcdefghij…".
                        if (premier.length in 2..12) {
                            premier
                        } else {
                            // Eleven characters plus the ellipsis keep the label at twelve;
                            // trimEnd drops a space the cut would leave before the ellipsis.
                            nom.take(11).trimEnd() + "…"
                        }
                    }
                } else {
                    null
                }

                drawMenuItem(
                    item = item,
                    isSelected = isSelected,
                    onClick = onClick,
                    modifier = Modifier.weight(1f),
                    customLabel = customLabel,
                    milesSubtitle = millesSubtitle
                )
            }
        }
    }
}

@Composable
fun drawMenuItem(
    item: ComparatorKt,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
    customLabel: String?,
    milesSubtitle: String?
) {
    val selectedColor = ListItem.accentColor
    // Grey for unselected tabs; tint moves between this and the accent over 180 ms and colors both
    // icon and label, but not the avatar.
    val unselectedColor = Color(0xFF6B7280)
    val tint by animateColorAsState(
        targetValue = if (isSelected) selectedColor else unselectedColor,
        animationSpec = tween(durationMillis = 180)
    )

    Column(
        modifier.fillMaxHeight().clickable(onClick = onClick),
        verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (customLabel != null) {
            // Avatar: photo when available, placeholder icon otherwise
            val border = if (isSelected) {
                // The selected avatar gets a thicker accent ring, the unselected one a thin
                // border-colored ring.
                Modifier.border(2.dp, ListItem.accentColor, CircleShape)
            } else {
                Modifier.border(1.dp, ListItem.borderColor, CircleShape)
            }
            Box(
                Modifier.size(26.dp).then(border).padding(2.dp).clip(CircleShape).background(Color(0xFFE4E7EC)),
                contentAlignment = Alignment.Center
            ) {
                // A blank customLabel shows the person placeholder instead of loading an image.
                if (customLabel.isNotBlank()) {
                    AsyncImage(
                        model = customLabel,
                        contentDescription = "Mon Espace",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                } else {
                    Icon(
                        Icons.Filled.Person,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp).padding(vertical = 2.dp),
                        tint = Color(0xFF9AA2AD)
                    )
                }
            }
        } else {
            Icon(item.icon, contentDescription = null, modifier = Modifier.size(24.dp), tint = tint)
        }

        // A shortened name from drawMenu replaces the tab's own label; one line with ellipsis cuts
        // whatever still does not fit.
        val label = milesSubtitle ?: item.label
        Text(
            text = label,
            modifier = Modifier.padding(horizontal = 6.dp),
            color = tint,
            fontSize = 11.5.sp,
            fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
