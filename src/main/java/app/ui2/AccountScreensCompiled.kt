package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.profile.PhoneAuthViewModel

/**
 * WhatsAppAccountScreen in compiled form, as the route bodies call it with an explicit composer:
 * a null view model takes the screen's default (hiltViewModel()).
 */
fun WhatsAppAccountScreen(
    onSuccess: () -> Unit,
    onBack: () -> Unit,
    viewModel: PhoneAuthViewModel?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) {
    val content: @Composable () -> Unit = {
        if (viewModel == null) WhatsAppAccountScreen(onSuccess, onBack) else WhatsAppAccountScreen(onSuccess, onBack, viewModel)
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 1)
}
