package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.People
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.comingSoonIcon
import app.icons.filterChipIcon
import app.profile.SearchFilters
import com.evletia.annuairepro242.data.model.CategoryUiModel

const val NONE = 0
const val ZeroCount = 0

@Composable
fun renderFilters(filters: SearchFilters, onClear: () -> Unit) {
    // Chip order is fixed: cities, then types, then the flags, then rating, then distance, so it
    // does not follow the order in which filters were set.
    val chips = buildList {
        filters.cities.forEach { add(it) }
        // Only these three type keys get a display label; any other key is shown as its raw
        // string.
        filters.types.forEach { type ->
            add(
                when (type) {
                    "particulier" -> "Particulier"
                    "entreprise" -> "Entreprise"
                    "public" -> "Service public"
                    else -> type
                }
            )
        }
        if (filters.isRecruiting) add("Recrute")
        if (filters.isAvailableNow) add("Disponible")
        if (filters.isVerifiedOnly) add("Vérifié")
        // The rating is printed as is, with no rounding or formatting.
        filters.minRating?.let { add("${it}+ ★") }
        // toInt() drops the fraction rather than rounding, so 4.9 is shown as "< 4 km".
        filters.maxDistanceKm?.let { add("< ${it.toInt()} km") }
    }
    // With no active filter the chip row is not composed at all, not even as an empty strip.
    if (chips.isEmpty()) return
    Row(
        Modifier
            .fillMaxWidth()
            .background(AppColors.surface)
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = 14.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // Every chip calls the same onClear with no argument, so tapping any one chip cannot tell
        // which filter it came from.
        chips.forEach { label ->
            Row(
                Modifier
                    .clip(RoundedCornerShape(20.dp))
                    .background(Brush.linearGradient(listOf(AppColors.accent, AppColors.accent.copy(alpha = 0.7f))))
                    .border(1.dp, AppColors.onAccent.copy(alpha = 0.4f), RoundedCornerShape(20.dp))
                    .clickable { onClear() }
                    .padding(horizontal = 10.dp, vertical = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    label,
                    color = AppColors.onAccent,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.Default,
                )
                // The icon has no content description because the label text already names the
                // chip.
                Icon(
                    filterChipIcon(),
                    contentDescription = null,
                    modifier = Modifier.size(11.dp),
                    tint = AppColors.onAccent,
                )
            }
        }
    }
}


// ─── Annuaire ──────────────────────────────────────────────────────────

@Composable
fun renderCategory(category: CategoryUiModel, onClick: () -> Unit, modifier: Modifier) {
    // The icon is chosen from the category name alone, so renaming a category can change its icon.
    val iconImageVector = sectorIcon(category.name)
    // Only a count of exactly zero dims the card; the counter below checks count > ZeroCount
    // instead.
    Box(
        modifier
            .alpha(if (category.count == 0) 0.62f else 1.0f)
            .clip(RoundedCornerShape(18.dp))
            .background(AppColors.surface)
            .border(1.dp, AppColors.outline, RoundedCornerShape(18.dp))
            .clickable { onClick() }
    ) {
        // Halo décoratif dans le coin supérieur droit
        Box(
            Modifier
                .size(60.dp)
                .align(Alignment.TopEnd)
                .offset(20.dp, (-20).dp)
                .background(
                    Brush.radialGradient(listOf(AppColors.accent.copy(alpha = 0.8f), Color.Transparent)),
                    RoundedCornerShape(30.dp)
                )
        )
        // SpaceBetween keeps the icon and name at the top and the counter and bar at the bottom,
        // so the caller's modifier must give the card a bounded height.
        Column(
            Modifier
                .fillMaxSize()
                .padding(14.dp),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                Box(
                    Modifier
                        .size(46.dp)
                        .clip(RoundedCornerShape(14.dp))
                        .background(Brush.linearGradient(listOf(AppColors.accent, AppColors.accentDark)))
                        .border(1.dp, AppColors.accent, RoundedCornerShape(14.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        iconImageVector,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = AppColors.primary,
                    )
                }
                // Nom
                Text(
                    category.name, color = AppColors.onSurface, fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold, fontFamily = FontFamily.Default,
                    lineHeight = 17.sp, maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Compteur
                if (category.count > ZeroCount) {
                    Row(
                        Modifier
                            .clip(RoundedCornerShape(6.dp))
                            .background(AppColors.accentDark)
                            .padding(horizontal = 7.dp, vertical = 4.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(Icons.Outlined.People, null, modifier = Modifier.size(11.dp), tint = AppColors.secondary)
                        Text(
                            if (category.count > 1) "${category.count} professionnels" else "1 professionnel",
                            color = AppColors.primary, fontSize = 10.sp,
                            fontWeight = FontWeight.Normal, fontFamily = FontFamily.Default
                        )
                    }
                } else {
                    // This branch shows "Bientôt" for any count not above zero, so a negative
                    // count also lands here.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(3.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            "Bientôt", color = AppColors.textMuted, fontSize = 11.sp,
                            fontWeight = FontWeight.Normal, fontFamily = FontFamily.Default
                        )
                        Icon(comingSoonIcon(), null, modifier = Modifier.size(11.dp), tint = AppColors.secondary)
                    }
                }
                // This bar is drawn on every card, whatever the count.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(3.dp)
                        .clip(RoundedCornerShape(3.dp))
                        .background(Brush.horizontalGradient(listOf(AppColors.primary, AppColors.secondary, AppColors.accent)))
                )
            }
        }
    }
}
