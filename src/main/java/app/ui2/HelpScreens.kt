/*
 * Renders the help and contact screen: a top bar, then a scrolling column of white sections for
 * writing to support, frequently asked questions and account deletion. Contact details come from a
 * shared support configuration that the screen collects as state and asks to refresh once on
 * entry, so the cards recompose when new values arrive. Each tappable card builds an Android
 * intent and hands it to a helper that starts it in a new task, while each question toggles its
 * own answer locally.
 */
package app.ui2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material.icons.outlined.ExpandLess
import androidx.compose.material.icons.outlined.ExpandMore
import androidx.compose.material.icons.outlined.Phone
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.SupportConfig
import app.theme.AppColors
import app.ui2.FeedStrings
import app.ui.ScreenTopBar
import app.util.ColorTokens

// Questions/réponses de la FAQ.
private val faqItems = listOf(
    "Comment créer ma fiche ?" to
        "Ouvrez Mon espace, connectez-vous avec Google ou votre numéro, puis suivez les étapes. La fiche est gratuite.",
    "Comment modifier ma fiche ?" to
        "Mon espace › Modifier ma fiche : métier, quartier, horaires, photos, téléphone et WhatsApp.",
    "Ma fiche existe déjà, comment la reprendre ?" to
        "Ouvrez la fiche, appuyez sur « C’est mon entreprise : la gérer » et confirmez le numéro par SMS. Elle devient la vôtre.",
    "Comment obtenir le badge « Vérifié » ?" to
        "L'équipe vérifie l'activité et les coordonnées. Écrivez-nous sur WhatsApp pour lancer la vérification.",
    "Comment marchent les pharmacies de garde ?" to
        "La liste suit le planning officiel de la semaine. L'app montre d'abord la plus proche de vous, ouverte maintenant.",
    "Comment signaler une fiche ?" to
        "Sur la fiche, appuyez sur « Signaler ce profil » et choisissez le motif. L'équipe vérifie chaque signalement.",
)

// Question dépliable : un appui affiche ou masque la réponse.
@Composable
private fun FaqItem(question: String, answer: String) {
    // This uses plain remember rather than a saveable variant, so a question closes again whenever
    // it leaves composition, for example when the activity is recreated on rotation.
    val open = remember { mutableStateOf(false) }
    Column(
        Modifier.fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .clickable { open.value = !open.value }
            .padding(horizontal = 4.dp, vertical = 10.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(question, modifier = Modifier.weight(1f),
                color = AppColors.textPrimary, fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold)
            Icon(if (open.value) Icons.Outlined.ExpandLess else Icons.Outlined.ExpandMore,
                null, tint = AppColors.gray500)
        }
        // The answer is removed from the layout rather than hidden, so a closed question takes
        // only the height of its question row.
        if (open.value) {
            Text(answer, modifier = Modifier.padding(top = 6.dp),
                color = AppColors.gray600, fontSize = 13.5.sp)
        }
    }
}

// Bloc blanc arrondi, avec un titre facultatif au-dessus du contenu.
@Composable
private fun HelpSection(title: String?, content: @Composable ColumnScope.() -> Unit) {
    // Children, including the optional title, are spaced 2 dp apart inside 12 dp of padding.
    Column(
        Modifier.fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(Color.White)
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        if (title != null) {
            Text(title, modifier = Modifier.padding(4.dp),
                color = AppColors.textPrimary, fontWeight = FontWeight.Bold)
        }
        content()
    }
}

@Composable
fun HelpScreen(onBack: () -> Unit) {
    val ctx = LocalContext.current
    // Reading support.value inside the sections makes them recompose whenever the configuration's
    // state flow emits a new value.
    val support = SupportConfig.state.collectAsState()
    // Because the key is Unit, the refresh runs once when the screen enters composition and is not
    // repeated on recomposition. It runs again only if the screen leaves composition and comes
    // back.
    LaunchedEffect(Unit) { SupportConfig.refresh() }
    Column(Modifier.fillMaxSize().background(AppColors.background)) {
        ScreenTopBar(
            title = "Aide et contact",
            onBack = onBack,
            subtitle = "L'équipe vous répond",
        )
        Column(
            Modifier.fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(14.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            HelpSection("Nous écrire") {
                // The click handlers below capture this value, so a tap uses the details from the
                // most recent recomposition.
                val info = support.value
                InfoCard(Icons.Outlined.Phone, FeedStrings.helpWhatsapp, info.whatsapp) {
                    // The configured number goes into a WhatsApp chat address as it is, with no
                    // formatting or validation here.
                    openUrl(ctx, Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/${info.whatsapp}")))
                }
                InfoCard(Icons.Outlined.Email, FeedStrings.helpEmail, info.email) {
                    // SENDTO with a mailto URI limits the choice of app to those that handle
                    // email.
                    openUrl(ctx, Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${info.email}")))
                }
            }
            HelpSection("Questions fréquentes") {
                // Each pair is destructured into a question and its answer. Each item's open state
                // is tied to its position in this loop.
                faqItems.forEach { (q, a) -> FaqItem(q, a) }
            }
            HelpSection(null) {
                InfoCard(Icons.Outlined.Delete, FeedStrings.helpDeleteAccount,
                    FeedStrings.helpDeleteHint) {
                    // The deletion address is read from the current state when the card is tapped,
                    // not captured during composition.
                    openUrl(ctx, Intent(Intent.ACTION_VIEW, Uri.parse(support.value.deleteAccountUrl)))
                }
            }
        }
    }
}

@Composable
private fun InfoCard(icon: ImageVector, title: String, subtitle: String?,
                     onClick: () -> Unit) {
    // The whole row is the tap target. The clip comes before clickable so the ripple follows the
    // rounded corners, and padding after them keeps the padded area tappable.
    Row(
        Modifier.fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 4.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, null, tint = AppColors.primary)
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(title, color = AppColors.textPrimary, fontWeight = FontWeight.SemiBold)
            // A null or blank subtitle drops the second line, leaving the title alone beside the
            // icon.
            if (subtitle != null && !subtitle.isBlank()) {
                Text(subtitle, color = AppColors.gray500, fontSize = 12.5.sp)
            }
        }
        Icon(ColorTokens.chevronRight(), null, tint = AppColors.gray500)
    }
}

// Lance l'intent dans une nouvelle tâche ; une erreur (aucune app pour l'ouvrir) est ignorée.
private fun openUrl(ctx: Context, intent: Intent) {
    // NEW_TASK lets the start succeed from a context that is not an activity. addFlags changes the
    // given intent and returns that same intent.
    runCatching {
        ctx.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
