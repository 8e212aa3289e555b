/*
 * Draws a full-width header row on PrimaryDark with a back button that calls onBack, a weighted
 * column holding the title and, when it is not blank, the subtitle, and then whatever the caller's
 * trailing slot emits. The column takes weight 1f, so the Row measures the back button and the
 * trailing content first and gives the text only the width that is left. A long title is then cut
 * with an ellipsis instead of pushing the actions off screen.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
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
import app.theme.PrimaryDark

/**
 * The coloured header of the job and statistics screens: back arrow, title with its subtitle under
 * it in white, and the screen's own actions at the end (drawn on the dark background, e.g. a
 * translucent white badge).
 */
@Composable
fun ScreenHeader(
    title: String,
    onBack: () -> Unit,
    subtitle: String,
    trailing: @Composable RowScope.() -> Unit = {},
) {
    // Children are centred vertically and kept 8dp apart. The end padding (12dp) is larger than
    // the start padding (4dp), so trailing badges do not touch the screen edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(PrimaryDark)
            .padding(start = 4.dp, end = 12.dp, top = 10.dp, bottom = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        IconButton(onClick = onBack) {
            // The icon is tinted white to stand out on the dark background, and the content
            // description gives screen readers the back label.
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Retour", tint = Color.White)
        }
        Column(modifier = Modifier.weight(1f)) {
            // The title keeps to one line and ends in an ellipsis when it is too long for the
            // space the trailing content leaves.
            Text(
                text = title,
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.ExtraBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // An empty or whitespace-only subtitle draws nothing, so the header shrinks to the
            // title line alone.
            if (subtitle.isNotBlank()) {
                // The subtitle may wrap to two lines and is drawn at 75% alpha so it reads as
                // secondary to the title.
                Text(
                    text = subtitle,
                    color = Color.White.copy(alpha = 0.75f),
                    fontSize = 12.sp,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        // Runs in RowScope after the weighted column, so actions can use Row modifiers such as
        // align; the default empty lambda adds nothing.
        trailing()
    }
}
