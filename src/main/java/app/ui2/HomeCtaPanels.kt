package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.Primary
import app.theme.PrimaryDark
import coil.compose.AsyncImage

/**
 * The banner at the bottom of the home feed that invites a professional to create a listing
 * (admin card "Votre talent mérite d'être vu"). [image] is the photo of the day: a URL is drawn
 * behind the texts; "" or a "default:" key (the photos shipped with the app) keep the blue
 * gradient. Called in compiled form from ItemListContent2; [changed] is the caller's flags.
 */
fun relayPanel(changed: Int, image: String, onAction: () -> Unit, composer: Composer) {
    val content: @Composable () -> Unit = { TalentBanner(image, onAction) }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, changed or 1)
}

@Composable
private fun TalentBanner(image: String, onAction: () -> Unit) {
    val shape = RoundedCornerShape(16.dp)
    Box(
        Modifier
            .padding(horizontal = 14.dp, vertical = 8.dp)
            .fillMaxWidth()
            .clip(shape)
            .background(Brush.linearGradient(listOf(PrimaryDark, Primary)), shape),
    ) {
        if (image.isNotBlank() && !image.startsWith("default:")) {
            AsyncImage(
                model = image,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.matchParentSize(),
            )
            // Darkens the photo so that the white texts stay readable.
            Box(Modifier.matchParentSize().background(Color.Black.copy(alpha = 0.45f)))
        }
        Column(Modifier.padding(18.dp)) {
            Text("Votre talent mérite d'être vu", color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(6.dp))
            Text(
                "Créez votre fiche gratuite : vos clients vous trouvent, vous appellent et vous écrivent.",
                color = Color.White.copy(alpha = 0.9f),
                fontSize = 13.sp,
            )
            Spacer(Modifier.height(12.dp))
            Text(
                "Créer ma fiche",
                color = AppColors.onAccent,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .background(AppColors.accent)
                    .clickable(onClick = onAction)
                    .padding(horizontal = 16.dp, vertical = 10.dp),
            )
        }
    }
}

/**
 * An empty-list notice: [title] in bold over [body], the whole card clickable with [onAction].
 * Called in compiled form (explicit composer and flags) from ItemListContent2.
 */
fun ItemList(title: String, body: String, onAction: () -> Unit, composer: Composer, flags: Int) {
    val content: @Composable () -> Unit = { EmptyNotice(title, body, onAction) }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, flags or 1)
}

@Composable
private fun EmptyNotice(title: String, body: String, onAction: () -> Unit) {
    Column(
        Modifier
            .padding(horizontal = 14.dp, vertical = 8.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(AppColors.surface)
            .clickable(onClick = onAction)
            .padding(18.dp),
    ) {
        Text(title, color = AppColors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        Spacer(Modifier.height(6.dp))
        Text(body, color = AppColors.textSecondary, fontSize = 13.sp)
    }
}
