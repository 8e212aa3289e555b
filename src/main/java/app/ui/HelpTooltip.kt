/*
 * Shows a help dialog driven by one remembered flag: tapping the icon sets it, and dismissing the
 * dialog or pressing OK clears it.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Small "i" icon next to a label; tapping it shows [text] in a dialog. */
@Composable
fun HelpTooltip(text: String) {
    // Uses remember, not rememberSaveable, so each tooltip keeps its own flag through
    // recompositions but loses it on a configuration change.
    var open by remember { mutableStateOf(false) }
    // The order of modifiers matters: padding comes before clickable, so the 4 dp gap is not
    // tappable, and clip keeps the ripple inside the 16 dp circle.
    Icon(
        Icons.Outlined.Info,
        contentDescription = "Aide",
        modifier = Modifier
            .padding(start = 4.dp)
            .size(16.dp)
            .clip(CircleShape)
            .clickable { open = true },
        tint = Color(0xFF8A94A6),
    )
    if (open) {
        // A tap outside the dialog or the back button closes it, just as OK does.
        AlertDialog(
            onDismissRequest = { open = false },
            confirmButton = { TextButton(onClick = { open = false }) { Text("OK") } },
            text = { Text(text) },
        )
    }
}
