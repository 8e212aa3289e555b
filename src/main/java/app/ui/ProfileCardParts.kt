package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import coil.compose.AsyncImage
import com.evletia.annuairepro242.data.model.Profile

/** Colour of a status chip in a profile card's status line. */
enum class ChipTone { GOOD, BAD, ACCENT, MUTED }
/** StatusItem's name for it. */
typealias ChipColor = ChipTone

/** One entry of a profile card's status line ("Ouvert", "De garde", "Recrute"...). */
data class StatusChip(val text: String, val tone: ChipTone)

/** The label shown above a highlighted profile card's name. */
enum class CardHighlight { SPONSORED, MERIT }

/** A contact button of a profile card: id "call", "wa" or "mail". */
data class ContactAction(
    val id: String,
    val label: String,
    val icon: ImageVector,
    val background: Color,
    val contentColor: Color,
)

/**
 * The profile's photo in a [size] box with rounded corners of [corner], and an optional [ring]
 * around it. Without a photo, the initials of the name stand on a tinted background.
 */
@Composable
fun ProfilePhoto(profile: Profile, size: Dp, corner: Dp, ring: Color?) {
    val shape = RoundedCornerShape(corner)
    val modifier = Modifier
        .size(size)
        .then(if (ring != null) Modifier.border(1.5.dp, ring, shape) else Modifier)
        .clip(shape)
        .background(AppColors.primaryContainer)
    val photo = profile.effectivePhotoUrl
    if (photo.isNotBlank()) {
        AsyncImage(
            model = photo,
            contentDescription = profile.name,
            modifier = modifier,
            contentScale = ContentScale.Crop,
        )
    } else {
        val initials = profile.name.split(' ')
            .filter { it.isNotBlank() && it[0].isLetter() }
            .take(2)
            .joinToString("") { it.take(1).uppercase() }
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            Text(
                text = initials,
                color = AppColors.primary,
                fontSize = (size.value * 0.36f).sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}
