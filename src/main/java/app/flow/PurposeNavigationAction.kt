package app.flow

import androidx.navigation.NavController

/**
 * Navigation callbacks that depend on the purpose of the WhatsApp verification, selected by kind.
 * 2 (the OTP screen's success): a phone change goes back to where it was asked for; a login opens
 * Mon Espace and takes the OTP screen off the back stack.
 */
class PurposeNavigationAction(
    val changePhone: Boolean,
    val navigator: NavController,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> if (changePhone) {
                navigator.popBackStack()
            } else {
                navigator.navigate("mon_espace") {
                    popUpTo("otp?purpose={purpose}") { inclusive = true }
                    launchSingleTop = true
                }
            }
        }
    }
}
