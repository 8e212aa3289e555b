package app.navigation

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

/**
 * The system back of a running verification step: while [enabled] (a step other than the start or
 * the success screen), back goes to [onBack] (the flow starts over) instead of leaving the screen.
 */
@Composable
fun ContinueButton(enabled: Boolean, onBack: () -> Unit) {
    BackHandler(enabled = enabled, onBack = onBack)
}
