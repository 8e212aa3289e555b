/*
 * Builds the light top bars. ScreenTopBar lays out a white row with a fixed height of 60dp: a back
 * button, a weighted column with the title and an optional subtitle, and then the caller's
 * actions. AppTopBar forwards to it with the subtitle forced to null. Because the height is fixed,
 * the title and the subtitle are each held to a single line.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors

/**
 * The white bar at the top of a screen: back arrow, title with an optional subtitle under it, and
 * the screen's actions at the end.
 */
@Composable
fun ScreenTopBar(
    title: String,
    onBack: () -> Unit,
    subtitle: String? = null,
    actions: @Composable RowScope.() -> Unit = {},
) {
    // The height is fixed at 60dp whether or not a subtitle is shown, so screens using this bar
    // line up the same either way.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .height(60.dp)
            .padding(horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onBack) {
            // The tint follows the theme's primary text colour, which suits the white background;
            // ScreenHeader uses white on its dark background instead.
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Retour", tint = AppColors.textPrimary)
        }
        // Weight 1f lets the actions keep their measured width while the title column takes the
        // rest of the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                color = AppColors.textPrimary,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // Null, empty and blank subtitles are all skipped. The isNullOrBlank check also
            // smart-casts subtitle to a non-null String for the Text below.
            if (!subtitle.isNullOrBlank()) {
                // The text is muted and 12.5sp, and it is limited to one line so the two lines of
                // text fit inside the fixed 60dp height.
                Text(
                    text = subtitle,
                    color = AppColors.textMuted,
                    fontSize = 12.5.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
        // Actions are placed last, at the end of the row; the default empty lambda leaves the end
        // of the row empty.
        actions()
    }
}

/** A [ScreenTopBar] without subtitle. */
@Composable
fun AppTopBar(title: String, onBack: () -> Unit, actions: @Composable RowScope.() -> Unit = {}) {
    // Passes null explicitly, so the subtitle branch in ScreenTopBar never runs for this bar.
    ScreenTopBar(title = title, onBack = onBack, subtitle = null, actions = actions)
}
