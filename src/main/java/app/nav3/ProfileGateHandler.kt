/*
 * Composable body, called with a Composer and changed flags, that draws one of two screens for a
 * back-stack entry. Kind 0 shows the claim screen for the entry's profileId argument. Any other
 * kind shows the WhatsApp account screen, whose completion callback depends on whether the purpose
 * argument is change_phone. Each callback is remembered in the composer and rebuilt only when its
 * inputs change, so the remember blocks rely on a fixed call order.
 */
package app.nav3

import androidx.compose.runtime.Composer
import app.flow.PurposeNavigationAction
import app.nav.NavBackStackEntry
import app.nav.NavRouter
import app.ui2.ClaimScreen
import app.ui2.WhatsAppAccountScreen
import z0.*

class ProfileGateHandler(
    val userState: NavBackStackEntry,
    val navigator: NavRouter,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                if (composer.skipsChanged(changed and 1, changed and 3 != 2)) {
                    // A missing arguments bundle or profileId gives an empty id rather than null.
                    val profileId = userState.arguments?.getString("profileId") ?: ""
                    val primaryChanged = composer.changed(navigator)
                    var primaryAction = composer.rememberedValue()
                    if (primaryChanged || primaryAction == Composer.Empty) {
                        // TrackingAction kinds 13 and 14 back the claim screen's two actions, and
                        // both are rebuilt only if the navigator changes.
                        primaryAction = TrackingAction(navigator, 13)
                        composer.updateRememberedValue(primaryAction)
                    }
                    val secondaryChanged = composer.changed(navigator)
                    var secondaryAction = composer.rememberedValue()
                    if (secondaryChanged || secondaryAction == Composer.Empty) {
                        secondaryAction = TrackingAction(navigator, 14)
                        composer.updateRememberedValue(secondaryAction)
                    }
                    ClaimScreen(
                        profileId,
                        primaryAction as () -> Unit,
                        secondaryAction as () -> Unit,
                        null,
                        composer,
                        0,
                    )
                } else {
                    // When skipping, the composer keeps this group's previous output.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.skipsChanged(changed and 1, changed and 3 != 2)) {
                    // Any purpose other than exactly change_phone, including a missing one, gives
                    // false.
                    val purpose = userState.arguments?.getString("purpose") == "change_phone"
                    // Both inputs are checked, so no short-circuit here.
                    val inputsChanged = composer.changed(purpose) or composer.changed(navigator)
                    // The remembered action holds the purpose flag, so it is rebuilt when that
                    // flag flips as well as when the navigator changes.
                    var onVerified = composer.rememberedValue()
                    if (inputsChanged || onVerified == Composer.Empty) {
                        onVerified = PurposeNavigationAction(purpose, navigator, 2)
                        composer.updateRememberedValue(onVerified)
                    }
                    val navigatorChanged = composer.changed(navigator)
                    var secondaryAction = composer.rememberedValue()
                    if (navigatorChanged || secondaryAction == Composer.Empty) {
                        secondaryAction = TrackingAction(navigator, 10)
                        composer.updateRememberedValue(secondaryAction)
                    }
                    WhatsAppAccountScreen(
                        onVerified as () -> Unit,
                        secondaryAction as () -> Unit,
                        null,
                        composer,
                        0,
                    )
                } else {
                    // When skipping, the WhatsApp screen and its remembered callbacks stay as they
                    // were.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
