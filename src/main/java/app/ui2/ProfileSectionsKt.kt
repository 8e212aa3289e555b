package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.outlined.CloudOff
import androidx.compose.material.icons.outlined.SearchOff
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Result state composables: the empty-result message, the error message with its
// retry action, the icon badge, and the load-more row.

@Composable
fun NoResults(query: String) {
    Column(
        modifier = Modifier.fillMaxSize().padding(start = 32.dp, top = 80.dp, end = 32.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 64dp circle is centred in an 88dp box, leaving a 12dp ring on each side where the
        // halo shows.
        Box(Modifier.size(88.dp), contentAlignment = Alignment.Center) {
            // Soft halo behind the icon circle.
            Box(
                Modifier.fillMaxSize().clip(CircleShape)
                    .background(Brush.radialGradient(listOf(FNPrimarySoft.copy(alpha = 0.6f), FNBackground)))
            )
            Box(
                Modifier.size(64.dp).clip(CircleShape).background(FNSurface)
                    .border(1.dp, FNBorder, CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                Icon(Icons.Outlined.SearchOff, null, Modifier.size(28.dp), tint = FNTextMuted)
            }
        }
        Text("Aucun résultat pour", color = FNTextMuted, fontSize = 13.sp, fontFamily = FontFamily.Default)
        // The query is shown verbatim between guillemets; an empty query renders as "«  »".
        Text("« $query »", color = FNText, fontSize = 18.sp, fontWeight = FontWeight.ExtraBold,
            fontFamily = FontFamily.Default, letterSpacing = (-0.3).sp)
        Text("Essayez un autre mot-clé ou modifiez vos filtres.", color = FNTextMuted, fontSize = 13.sp,
            fontFamily = FontFamily.Default, lineHeight = 19.sp)
    }
}

@Composable
fun ErrorBlock(msg: String, onRetry: () -> Unit) {
    // The handler is read here because composition locals can only be read during composition, not
    // inside the click lambda.
    val uriHandler = LocalUriHandler.current
    // Pull the first https link out of the message so the user can open it directly.
    val indexUrl = Regex("https://[^\\s]+").find(msg)?.value
    Column(
        modifier = Modifier.fillMaxSize().padding(start = 32.dp, top = 80.dp, end = 32.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            Modifier.size(64.dp).clip(CircleShape).background(FNBackground)
                .border(1.dp, FNBorder, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Icon(Icons.Outlined.CloudOff, null, Modifier.size(28.dp), tint = FNTextMuted)
        }
        Text("Erreur de connexion", color = FNText, fontSize = 15.sp, fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Default)
        // The full message is shown as is, including any link the button also opens.
        Text(msg, color = FNTextMuted, fontSize = 12.sp, fontFamily = FontFamily.Default, lineHeight = 18.sp)
        // The index button appears only when the message contains an https link. It opens the
        // first match, which runs up to the next whitespace, so trailing punctuation stays in the
        // link.
        if (indexUrl != null) {
            Box(
                Modifier.clip(RoundedCornerShape(12.dp))
                    .background(FNPrimarySoft)
                    .border(1.dp, FNPrimary.copy(alpha = 0.4f), RoundedCornerShape(12.dp))
                    .clickable { uriHandler.openUri(indexUrl) }
                    .padding(horizontal = 18.dp, vertical = 11.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text("Créer l'index Firebase →", color = FNPrimary, fontSize = 13.sp, fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.Default)
            }
        }
        Box(
            Modifier.clip(RoundedCornerShape(12.dp))
                .background(Brush.linearGradient(listOf(FNPrimaryDark, FNPrimary)))
                .clickable(onClick = onRetry).padding(horizontal = 24.dp, vertical = 12.dp),
            contentAlignment = Alignment.Center,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(Icons.Filled.Refresh, null, Modifier.size(15.dp), tint = FNSurface)
                Text("Réessayer", color = FNSurface, fontSize = 13.sp, fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.Default)
            }
        }
    }
}

/**
 * Small pill label; the caller supplies the icon and both colours, so one composable serves
 * several result states.
 */
@Composable
fun ResultsCaption(text: String, icon: ImageVector, background: Color, contentColor: Color) {
    Row(
        modifier = Modifier.clip(RoundedCornerShape(20.dp)).background(background)
            .padding(horizontal = 9.dp, vertical = 5.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, null, Modifier.size(11.dp), tint = contentColor)
        // Kept to one line with no wrapping, so a long caption is cut off rather than making the
        // pill taller.
        Text(text, color = contentColor, fontSize = 11.sp, fontWeight = FontWeight.SemiBold,
            fontFamily = FontFamily.Default, softWrap = false, maxLines = 1)
    }
}

/**
 * Full-width button that shows either a spinner or the "load more" label, depending on `loading`.
 */
@Composable
fun LoadMore(loading: Boolean, onClick: () -> Unit) {
    Box(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp))
            .background(Brush.linearGradient(listOf(FNSurface, FNBackground)))
            .border(1.5.dp, FNBorder, RoundedCornerShape(14.dp))
            .clickable(enabled = !loading) { onClick() }.padding(vertical = 15.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The spinner replaces the label instead of sitting beside it, so the box keeps its size
        // only if the 20dp spinner fits inside the label row's height.
        if (loading) {
            CircularProgressIndicator(modifier = Modifier.size(20.dp), color = FNPrimary, strokeWidth = 2.dp)
        } else {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    Modifier.size(24.dp).clip(CircleShape).background(FNPrimarySoft),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(Icons.Filled.ExpandMore, null, Modifier.size(15.dp), tint = FNPrimary)
                }
                // The count in this label is literal text and does not follow any parameter.
                Text("Voir 20 résultats supplémentaires", color = FNTextSecondary, fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold, fontFamily = FontFamily.Default)
            }
        }
    }
}
