package app.ui2

import app.ui.runComposable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.database.UserLocation
import com.evletia.annuairepro242.data.model.Profile

// The home rails and "Mon espace" rows that the compiled lambdas (ProfileSectionLambda) call in
// compiled form, with an explicit composer, `$changed` and `$default` ints.

/** The rail card of a profile, under the name the compiled rails build it by (see toGridCard). */
@Suppress("UNCHECKED_CAST")
fun buildProfileCard(user: UserLocation, favoriteIds: Set<*>, profile: Profile): RailCard =
    toGridCard(user, favoriteIds as Set<String>, profile)

/**
 * A titled rail of profile cards (FeedSectionHeader): a tap hands the card's profile to
 * onItemClick, its second action to onFavoriteClick. Bit 0 of `$default` leaves the subtitle out.
 */
@Suppress("UNCHECKED_CAST")
fun ProfileSection(
    title: String,
    cards: List<RailCard>,
    onItemClick: Function1<*, *>,
    onFavoriteClick: Function1<*, *>,
    subtitle: String?,
    composer: Composer,
    changed: Int,
    default: Int,
) = runComposable(composer) {
    FeedSectionHeader(
        title,
        cards,
        onItemClick as (Profile) -> Unit,
        onFavoriteClick as (Profile) -> Unit,
        if (default and 16 != 0) null else subtitle,
    )
}

/** The header of a rail that has no card yet: its title over its subtitle, as FeedSectionHeader draws them. */
fun EmptyProfileSection(title: String, subtitle: String, composer: Composer, changed: Int) =
    runComposable(composer) {
        Column(Modifier.padding(horizontal = 14.dp, vertical = 8.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            Text(subtitle, style = MaterialTheme.typography.bodySmall)
        }
    }

/**
 * A row of the "Mon espace" group: icon, title with an optional subtitle, an optional badge and a
 * chevron; a tap runs onClick. A danger row is drawn in the error colour; otherwise the icon takes
 * tint, or the primary colour when tint is unspecified.
 */
@Composable
fun EspaceGroupItem(
    icon: ImageVector,
    title: String,
    badge: String? = null,
    subtitle: String? = null,
    tint: Color = Color.Unspecified,
    danger: Boolean = false,
    onClick: () -> Unit,
) {
    val colors = MaterialTheme.colorScheme
    val iconTint = if (danger) colors.error else if (tint != Color.Unspecified) tint else colors.primary
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Icon(icon, contentDescription = null, tint = iconTint, modifier = Modifier.size(22.dp))
        Column(Modifier.weight(1f)) {
            Text(title, color = if (danger) colors.error else Color.Unspecified, fontWeight = FontWeight.Medium)
            if (subtitle != null) Text(subtitle, style = MaterialTheme.typography.bodySmall)
        }
        if (badge != null) {
            Surface(color = colors.primaryContainer, shape = MaterialTheme.shapes.small) {
                Text(badge, style = MaterialTheme.typography.labelSmall, modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp))
            }
        }
        Icon(Icons.AutoMirrored.Outlined.KeyboardArrowRight, contentDescription = null)
    }
}

/**
 * EspaceGroupItem in compiled form: tint arrives unboxed (a Long); bits 2 to 5 of `$default` give
 * badge, subtitle, tint and danger their defaults.
 */
fun EspaceGroupItem(
    icon: ImageVector,
    title: String,
    badge: String?,
    subtitle: String?,
    tint: Long,
    danger: Boolean,
    onClick: () -> Any?,
    composer: Composer,
    changed: Int,
    default: Int,
) = runComposable(composer) {
    EspaceGroupItem(
        icon,
        title,
        if (default and 4 != 0) null else badge,
        if (default and 8 != 0) null else subtitle,
        if (default and 16 != 0) Color.Unspecified else Color(tint.toULong()),
        if (default and 32 != 0) false else danger,
    ) { onClick() }
}
