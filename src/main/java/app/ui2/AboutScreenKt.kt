package app.ui2

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.material3.OutlinedButton
import app.data.SupportConfig
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.ui.ScreenTopBar
import org.koin.androidx.compose.koinViewModel

/**
 * The composable singletons that the screens hand to buttons and lazy lists, and the about screen
 * (route "about").
 */
object AboutScreenKt {
    // Dismiss buttons of the confirmation dialogs in app.ui.ComposeContentLambda: each one only
    // closes its dialog.
    @JvmField val `ContentLambda$0`: @Composable RowScope.() -> Unit = { Text("Annuler") }
    @JvmField val `ContentLambda$1`: @Composable RowScope.() -> Unit = { Text("Annuler") }
    @JvmField val `ContentLambda$2`: @Composable RowScope.() -> Unit = { Text("Annuler") }
    @JvmField val `ContentLambda$3`: @Composable RowScope.() -> Unit = { Text("Annuler") }
    @JvmField val `ContentLambda$4`: @Composable RowScope.() -> Unit = { Text("Annuler") }
    @JvmField val `ContentLambda$5`: @Composable RowScope.() -> Unit = { Text("Annuler") }
    @JvmField val `ContentLambda$6`: @Composable RowScope.() -> Unit = { Text("Annuler") }
    @JvmField val `ContentLambda$7`: @Composable RowScope.() -> Unit = { Text("Annuler") }

    // Labels of the fields of an imported entry's edit form (app.ui.FormContent kind 1), in its
    // order: name, categories, city, website, phone, e-mail, tags.
    @JvmField val contentLambda015: @Composable () -> Unit = { Text("Nom") }
    @JvmField val contentLambda016: @Composable () -> Unit = { Text("Cat\u00e9gories") }
    @JvmField val contentLambda017: @Composable () -> Unit = { Text("Ville") }
    @JvmField val contentLambda018: @Composable () -> Unit = { Text("Site web") }
    @JvmField val contentLambda019: @Composable () -> Unit = { Text("T\u00e9l\u00e9phone") }
    @JvmField val contentLambda020: @Composable () -> Unit = { Text("E-mail") }
    @JvmField val contentLambda021: @Composable () -> Unit = { Text("Tags") }

    /** The row shown at the end of a lazy list while more entries load. */
    @JvmField val loadingItem: @Composable LazyItemScope.() -> Unit = {
        Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = AppColors.primary)
        }
    }

    /** Room left under the last entry of a list, so the bottom bar does not cover it. */
    @JvmField val footerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(80.dp))
    }
}

/** The installed version name, or null when the package manager does not know it. */
private fun versionName(context: Context): String? =
    runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull()

/**
 * À propos: what the app is, its version and, for a signed-in user, the way to delete the account
 * (the request is made from Aide et contact, [onOpenHelp]).
 */
@Composable
fun AboutScreen(onBack: () -> Unit, onOpenHelp: () -> Unit, viewModel: AuthViewModel = koinViewModel()) {
    val stateHolder = viewModel.uiState.collectAsState()
    val state = stateHolder.value
    // The team's contacts, as the help screen shows them (config/support).
    val support by SupportConfig.state.collectAsState()
    LaunchedEffect(Unit) { SupportConfig.refresh() }
    val context = LocalContext.current
    Column(Modifier.fillMaxSize().background(AppColors.background)) {
        ScreenTopBar(title = "À propos", onBack = onBack)
        Column(
            Modifier.fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(14.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Column(
                Modifier.fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .background(Color.White)
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                Text("Annuaire Pro 242", color = AppColors.textPrimary, fontWeight = FontWeight.Bold, fontSize = 18.sp)
                Text(
                    "L'annuaire des professionnels du Congo : trouvez un métier près de chez vous, " +
                        "les pharmacies de garde et les offres d'emploi.",
                    color = AppColors.gray600, fontSize = 14.sp,
                )
                val version = versionName(context)
                if (version != null) {
                    Text("Version $version", color = AppColors.gray600, fontSize = 12.sp)
                }
                if (support.whatsapp.isNotBlank()) {
                    Text("Contact de l'équipe : WhatsApp +${support.whatsapp} · ${support.email}", color = AppColors.gray600, fontSize = 12.sp)
                }
            }
            state.message?.let { Text(it, color = AppColors.gray600, fontSize = 13.sp) }
            // Only a signed-in user has an account to delete.
            if (state.loggedIn) {
                // The button's icon and label ("Supprimer mon compte", or "Suppression…") are ListItemLambda kind 0.
                val label = remember(stateHolder) { ListItemLambda(stateHolder, 0) }
                OutlinedButton(onClick = onOpenHelp, enabled = !state.deleting, modifier = Modifier.fillMaxWidth()) {
                    label(this, currentComposer, 0)
                }
                Text("La demande se fait depuis Aide et contact.", color = AppColors.gray600, fontSize = 12.5.sp)
            }
        }
    }
}
