/*
 * Builds two account-related Compose UIs (a rounded promotional banner row and the WhatsApp
 * phone-verification screen) plus three plain functions that take an explicit Composer and hand it
 * to app.ui.runComposable with a lambda calling a composable. The WhatsApp screen collects the
 * verification state and loading flows from PhoneAuthViewModel, derives the success texts from
 * them, and passes everything to LoginScreen as callbacks that call back into the verification
 * object or the view model.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.navigation.ContinueButton
import app.profile.AuthPhase
import app.profile.PhoneAuthViewModel
import app.theme.AppColors
import app.theme.AppIcons
import app.theme.AppTypography
import app.ui.LoginScreen
import app.ui.OnVisible
import app.ui.WaSuccessTexts as SuccessTexts
import app.ui.WaTexts
import app.ui.rememberGoogleSignIn
import app.whatsapp.PendingPurpose
import app.whatsapp.WhatsAppSupport
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Brush
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow

private const val NONE = 0

/* ────────── AdBanner ────────── */

@Composable
fun AdBanner() {
    // Modifier order matters here: the clip comes before the background, so the gradient follows
    // the 12dp corners, and the padding comes last, so the content sits inside the border.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(Brush.linearGradient(listOf(AppColors.gradientStart, AppColors.gradientEnd)))
            .border(1.dp, AppColors.accent, RoundedCornerShape(12.dp))
            .padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // A small tag whose 5dp clip rounds its semi-transparent accent fill behind the label.
        Box(
            Modifier
                .clip(RoundedCornerShape(5.dp))
                .background(AppColors.accent.copy(alpha = 0.6f))
                .padding(horizontal = 6.dp, vertical = 3.dp)
        ) {
            Text("PUB", color = AppColors.textPrimary, fontSize = 9.sp, fontFamily = AppTypography.fontFamily,
                fontWeight = FontWeight.Bold, letterSpacing = 0.5.sp)
        }
        // weight(1f) gives this text all the width the tag and icon leave, so a long message is
        // cut to one ellipsized line and the icon stays at the end.
        Text("Votre publicité ici · contactez l'admin", Modifier.weight(1f), color = AppColors.textPrimary,
            fontSize = 11.sp, fontFamily = AppTypography.fontFamily, maxLines = 1, overflow = TextOverflow.Ellipsis)
        // The null content description leaves the icon without a spoken label, as pure decoration.
        Icon(AppIcons.bannerIcon(), null, Modifier.size(14.dp), tint = AppColors.textPrimary.copy(alpha = 0.5f))
    }
}

/* ────────── Login via WhatsApp ────────── */

@Composable
fun WhatsAppAccountScreen(
    onSuccess: () -> Unit,
    onBack: () -> Unit,
    viewModel: PhoneAuthViewModel = hiltViewModel()
) {
    val verification = viewModel.verification
    val state by verification.state.collectAsState()
    val loading by viewModel.loading.collectAsState()
    val context = LocalContext.current
    // This single flag picks the header texts, the success message and whether Google login is
    // offered, so the same screen serves login and number change.
    val isLogin = viewModel.purpose == PendingPurpose.LOGIN

    // Reports each visibility change of the screen to the verification object.
    OnVisible { verification.setVisible(it) }
    // Keyed on loading, the effect restarts on every change but calls onSuccess only when the
    // value is true; false then true calls it once, and a later true to false to true calls it
    // again.
    LaunchedEffect(loading) { if (loading) onSuccess() }
    // Actif seulement pendant une étape (ni introduction ni succès).
    ContinueButton(enabled = state.phase != AuthPhase.INTRO && state.phase != AuthPhase.SUCCESS) { verification.reset() }

    // « Se connecter avec Google » : le compte choisi est connecté via googleLogin.
    val launchGoogle = rememberGoogleSignIn(
        onToken = { token -> viewModel.googleLogin(token) },
        onMessage = { verification.showError(it) }
    )
    // Confirmation du numéro avec Google.
    val confirmGoogle = rememberGoogleSignIn(
        onToken = { token -> verification.confirmGoogle(token) },
        onMessage = { verification.showError(it) }
    )

    // The phone may be null; it is passed on unchanged to WhatsAppSupport.sendLink along with the
    // context.
    val sendLink = { phone: String? -> WhatsAppSupport.sendLink(context, phone) }

    // The branches are checked in order, so a number change never shows a welcome text. For a
    // login with joined true and name "  ", isNullOrBlank is true, so the plain "Bon retour"
    // branch wins.
    val success = when {
        // Changement de numéro
        !isLogin -> SuccessTexts("Numéro changé", "Votre compte utilise maintenant ce WhatsApp.", null)
        state.joined && !state.name.isNullOrBlank() -> SuccessTexts("Bon retour, ${state.name}", "Vous êtes connecté", null)
        state.joined -> SuccessTexts("Bon retour", "Vous êtes connecté", null)
        else -> SuccessTexts("Bienvenue", "Compte créé", null)
    }
    // onOpenQr reads verification.state.value at click time rather than the captured state, so it
    // uses the link current at that moment. onGoogle is null when changing the number, while
    // onUseOther always uses the number-confirming launcher.
    LoginScreen(
        state = state,
        texts = if (isLogin) WaTexts.welcome else WaTexts.changeNumber, // connexion / changement de numéro
        success = success,
        onBack = onBack,
        onOpenQr = { sendLink(verification.state.value.waLink) },
        onWhatsWeb = { verification.startQr() },
        onFallback = { verification.tryOpenLink(sendLink) },
        onCancel = { verification.cancel() },
        onFinish = onSuccess,
        onGoogle = if (isLogin) launchGoogle else null,
        onUseOther = confirmGoogle,
        onNotMine = { verification.notMine() }
    )
}

/**
 * renderFilters (AccountScreensKt.kt) in compiled form, as SectionLambda calls it with an explicit
 * composer: the chips of the active [filters] and their clear action.
 */
fun renderFilters(filters: app.profile.SearchFilters, onClear: () -> Unit, composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
    app.ui.runComposable(composer) { renderFilters(filters, onClear) }

/**
 * The profile screen (ProfileSections.kt's profileScreen) in the compiled form its restart lambda
 * FormFieldParams calls: the ten callbacks and the view model given, composer last.
 */
fun profileScreen(
    title: String,
    onBack: () -> Unit,
    onFavorite: (String) -> Unit,
    onEdit: (String) -> Unit,
    onNavigate: (String) -> Unit,
    onClaim: (String) -> Unit,
    onUpdate: (String, String, String) -> Unit,
    onClose: () -> Unit,
    onSave: (String) -> Unit,
    onNearbyClick: (String) -> Unit,
    viewModel: app.profile.DiscoverViewModel,
    composer: androidx.compose.runtime.Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = app.ui.runComposable(composer) {
    // Forwards the eleven screen arguments in the same order; composer goes only to runComposable
    // and changed is never read.
    profileScreen(title, onBack, onFavorite, onEdit, onNavigate, onClaim, onUpdate, onClose, onSave, onNearbyClick, viewModel)
}

/** [ResultsCaption] in compiled form, as ScopedAction calls it: the two colours come as their packed longs. */
fun showCaption(text: String, icon: androidx.compose.ui.graphics.vector.ImageVector, background: Long, contentColor: Long, composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
    app.ui.runComposable(composer) {
        // Color(ULong) takes a packed colour value; toULong keeps the Long's bits as they are, so
        // a value with the sign bit set maps to the same packed colour.
        ResultsCaption(text, icon, androidx.compose.ui.graphics.Color(background.toULong()), androidx.compose.ui.graphics.Color(contentColor.toULong()))
    }
