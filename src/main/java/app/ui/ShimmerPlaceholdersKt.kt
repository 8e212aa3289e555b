/*
 * Provides loading placeholders for list items and a coloured initials avatar.
 * ShimmerPlaceholderList lays out a skeleton card from several ShimmerBox calls: an avatar square,
 * three text bars and one wide bar. Each ShimmerBox runs its own infinite transition and slides a
 * three-colour horizontal gradient across itself. ShimmerText does not animate. It takes colours
 * from Palette.avatarColors(name) and draws up to two initials on a rounded square.
 */
@file:JvmName("ShimmerPlaceholdersKt")

package app.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.Palette

/**
 *  Loading placeholders with a shimmer effect, and an initials avatar.
 */

// ── Initials avatar ───────────────────────────────────────────────────────────

@Composable
fun ShimmerText(
    name: String,
    size: Float,
    radius: Float = 14f,
) {
    // The palette result is split into a background colour and a text colour. The initials come
    // from splitting on single spaces and taking the first two pieces. For example, "Marie Claire
    // Dupont" gives "MC", and " Ana" gives "A" because its first piece is empty. An empty name
    // gives no initials, and letter case is kept as typed.
    val (bg, text) = Palette.avatarColors(name)
    // First letter of the first two words
    val initials = name.split(" ").take(2).joinToString("") { it.firstOrNull()?.toString() ?: "" }
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .size(size.dp)
            .clip(RoundedCornerShape(radius.dp))
            .background(bg, RectangleShape),
    ) {
        // The font size grows with the avatar size: a size of 52 gives 15.6sp.
        Text(
            text = initials,
            color = text,
            fontSize = (size * 0.3f).sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Default,
        )
    }
}

// ── Skeleton card ─────────────────────────────────────────────────────────────

@Composable
fun ShimmerPlaceholderList() {
    // The card's own background uses ShimmerHighlight, so the animated bars stand out against it.
    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp),
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(Palette.ShimmerHighlight, RectangleShape)
            .padding(12.dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This square has the same 52dp size and 14 radius as a typical avatar, so the
            // skeleton looks like an avatar next to three lines of text.
            ShimmerBox(modifier = Modifier.size(52.dp), radiusDp = 14f)
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                ShimmerBox(modifier = Modifier.width(140.dp).height(14.dp))
                ShimmerBox(modifier = Modifier.width(90.dp).height(11.dp))
                ShimmerBox(modifier = Modifier.width(60.dp).height(10.dp))
            }
        }
        ShimmerBox(modifier = Modifier.fillMaxWidth().height(38.dp), radiusDp = 12f)
    }
}

/**
 * Each call creates its own infinite transition, so every box in a skeleton card runs a separate
 * animation.
 */
@Composable
fun ShimmerBox(
    modifier: Modifier,
    radiusDp: Float = 12f,
) {
    val transition = rememberInfiniteTransition("shimmer")
    // shimmerX moves linearly from -300 to 300 pixels in 900 ms, then jumps back to the start.
    val shimmerX by transition.animateFloat(
        initialValue = -300f,
        targetValue = 300f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 900, easing = LinearEasing),
            repeatMode = RepeatMode.Restart,
        ),
        label = "shimmerX"
    )
    // The gradient spans 600 pixels starting at shimmerX, so its highlight centre moves from x=0
    // to x=600 in each cycle. Outside that span, the default clamp tiling fills the box with
    // ShimmerBase, so boxes wider than 600 pixels never get the highlight past that point.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(radiusDp.dp))
            .background(
                Brush.horizontalGradient(
                    colors = listOf(Palette.ShimmerBase, Palette.ShimmerHighlight, Palette.ShimmerBase),
                    startX = shimmerX,
                    endX = shimmerX + 600f,
                )
            )
    )
}
