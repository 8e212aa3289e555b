/*
 * Groups several content lambdas of the jobs section behind one three-argument function type, with
 * kind selecting the branch. Kinds 0 to 4 emit UI that calls onViewAll on click and return Unit.
 * Kind 5 returns a clickable Modifier instead of emitting anything. Every other kind is a layout
 * measure function, where the three arguments are the measure scope, the child and its
 * constraints. In that branch onViewAll is called to obtain a minimum height rather than as a
 * click.
 */
package app.ui2

import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import navicons.alertSettingsIcon
import navicons.viewAllIcon
import offericons.relayIcon
import app.theme.JobColors

/**
 * Content lambdas of the jobs section; [kind] selects which one runs.
 */
class JobsSectionContent(
    val kind: Int,
    val onViewAll: () -> Unit,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Only the final measuring branch reads p1, p2 and p3; every other branch ignores them.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                // Card inviting the user to relay an offer.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp))
                        .background(Color.White)
                        .clickable(onClick = onViewAll)
                        .padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon has no description because the title and text beside it describe
                    // the card.
                    Icon(relayIcon, contentDescription = null, modifier = Modifier.size(24.dp), tint = JobColors.accent)
                    Spacer(Modifier.width(12.dp))
                    // weight(1f) gives the text column the width left after the icon and spacer,
                    // so the long description wraps instead of pushing the row wider.
                    Column(Modifier.weight(1f)) {
                        Text("Relayer une offre", color = JobColors.textPrimary, fontWeight = FontWeight.SemiBold)
                        Text(
                            "Capture vue sur Facebook, WhatsApp\u2026 L'IA remplit, vous relisez. Contact via l'\u00e9quipe.",
                            color = JobColors.textSecondary,
                            fontSize = 12.5.sp,
                        )
                    }
                }
                return Unit
            }
            // Kinds 1 and 2 emit the same link button with identical arguments.
            1 -> {
                SectionLinkButton(JobColors.textPrimary, JobColors.surfaceVariant, viewAllIcon, "Tout voir", onViewAll)
                return Unit
            }
            2 -> {
                SectionLinkButton(JobColors.textPrimary, JobColors.surfaceVariant, viewAllIcon, "Tout voir", onViewAll)
                return Unit
            }
            3 -> {
                // Alert settings button shown in the blue header.
                Box(
                    modifier = Modifier
                        .size(38.dp)
                        .clip(CircleShape)
                        .background(Color.White.copy(alpha = 0.14f))
                        .clickable(onClick = onViewAll),
                    contentAlignment = Alignment.Center,
                ) {
                    // This button has no visible label, so its contentDescription is the only text
                    // that accessibility services get for it.
                    Icon(
                        alertSettingsIcon,
                        contentDescription = "R\u00e9gler mes alertes emploi",
                        modifier = Modifier.size(20.dp),
                        tint = Color.White,
                    )
                }
                return Unit
            }
            4 -> {
                // The full-width Box centres the see-more button horizontally.
                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    SeeMoreButton(onViewAll)
                }
                return Unit
            }
            5 -> {
                // Clickable modifier using the current indication.
                val indication: Indication? = LocalIndication.current
                // A source is remembered only when no indication is provided; with an indication,
                // null is passed and clickable handles the interactions itself.
                val interactionSource = if (indication != null) null else remember { MutableInteractionSource() }
                return Modifier.clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    enabled = true,
                    onClick = onViewAll,
                )
            }
            else -> {
                // Measures the content with a minimum height supplied as a Dp.
                val measureScope = p1 as MeasureScope
                // The casts expect the standard measure-lambda arguments in order; any other types
                // throw ClassCastException.
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                // Here onViewAll must return a Dp when called, or the cast fails.
                val minHeight = (onViewAll as () -> Any?)() as Dp
                // Example: 48.dp at density 2 becomes 96 px, and a maximum height of 80 then
                // clamps it to 80. Dp.Unspecified becomes 0, then rises to the constraints'
                // minimum.
                val height = constraints.constrainHeight(
                    if (minHeight != Dp.Unspecified) with(measureScope) { minHeight.roundToPx() } else 0
                )
                // Because constrainHeight keeps the height within the maximum, the copied
                // constraints keep minHeight no larger than maxHeight.
                val placeable = measurable.measure(constraints.copy(minHeight = height))
                // The layout takes the child's measured size and places it at the origin, and
                // placeRelative mirrors it in right-to-left layouts.
                return measureScope.layout(placeable.width, placeable.height, emptyMap()) {
                    placeable.placeRelative(0, 0)
                }
            }
        }
    }
}
