package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.database.UserLocation
import app.feed.FeedSlot
import app.ranking.BadgeType
import app.theme.AppColors
import app.ui.ProfileCard
import coil.compose.AsyncImage
import com.evletia.annuairepro242.data.model.PaidAd
import com.evletia.annuairepro242.data.model.Profile

/**
 * One profile of a home list: the feed card of app.ui.ProfileCard, with the distance from the
 * user as its extra subtitle part and the sponsored look for a sponsored reason. A tap hands the
 * profile id to [onAdSeen] (open), a contact button its phone number to [onOpen]; [onVisible] gets the id
 * once when the row first shows (impression).
 */
@Composable
fun ProfileListItem(
    profile: Profile,
    reason: BadgeType?,
    userLocation: UserLocation,
    onAdSeen: (String) -> Unit,
    onOpen: (String) -> Unit,
    onVisible: (String) -> Unit,
) {
    LaunchedEffect(profile.id) { onVisible(profile.id) }
    ProfileCard(
        profile = profile,
        category = if (reason == BadgeType.SPONSORED) FeedSlot.SPONSORED else null,
        badge = profileDistanceLabel(profile, userLocation),
        onOpen = { onAdSeen(profile.id) },
        onContact = { onOpen(profile.phone) },
    )
}

/** "350 m" or "2,4 km" from the user to the profile, or null when either has no coordinates. */
fun profileDistanceLabel(profile: Profile, userLocation: UserLocation): String? =
    toGridCard(userLocation, emptySet(), profile).distance

/**
 * A paid banner ad shown inside the home list. [banner] is a PaidAd (anything else draws nothing):
 * its image with the advertiser's name; a tap opens its link, or else hands its profile id to
 * [onOpen]. [onSeen] gets the ad id once when the banner first shows.
 */
@Composable
fun AdCard(banner: Any, onOpen: (String) -> Unit, onSeen: (String) -> Unit) {
    val ad = banner as? PaidAd ?: return
    val context = LocalContext.current
    LaunchedEffect(ad.id) { onSeen(ad.id) }
    Box(
        Modifier
            .fillMaxWidth()
            .height(120.dp)
            .clip(RoundedCornerShape(14.dp))
            .background(AppColors.gradientStart)
            .clickable { PaidAdClickAction(ad, context, { id: Any? -> onOpen(id as String) }, 0).invoke() },
    ) {
        AsyncImage(
            model = ad.imageUrl.takeIf { it.isNotBlank() },
            contentDescription = ad.profileName,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxWidth().height(120.dp),
        )
        Text(
            "Publicité",
            color = Color.White,
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(8.dp)
                .clip(RoundedCornerShape(6.dp))
                .background(Color.Black.copy(alpha = 0.55f))
                .padding(horizontal = 6.dp, vertical = 2.dp),
        )
        if (ad.profileName.isNotBlank()) {
            Text(
                ad.profileName,
                color = Color.White,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(8.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .background(Color.Black.copy(alpha = 0.45f))
                    .padding(horizontal = 8.dp, vertical = 3.dp),
            )
        }
    }
}
