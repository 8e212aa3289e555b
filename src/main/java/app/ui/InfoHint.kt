package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The "i" hint beside a section title: [HelpTooltip] placed with [modifier]; a tap shows [text]. */
@Composable
fun InfoHint(text: String, modifier: Modifier = Modifier) {
    Box(modifier) { HelpTooltip(text) }
}
