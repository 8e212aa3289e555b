/*
 * Builds the Compose pieces of a search-and-profile screen: placeholder states for an empty result
 * list or a failed load, a small pill caption, a load-more button, and the header card of a single
 * profile. Data arrives as parameters and user actions leave through callback lambdas such as
 * onRetry, onClick, onBack and onFollowClick. The caller therefore owns any loading, following or
 * paging state and must pass updated values back in to change what is drawn. Colors come from the
 * FN palette values and from AppColors and TypeColors, and ProfileCard picks its tints from the
 * profile's type string. The only state held here is the follow icon's bounce scale, remembered
 * inside ProfileCard.
 */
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
import android.content.Context
import android.content.Intent
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import coil.compose.AsyncImage
import com.evletia.annuairepro242.data.model.Profile
import kotlinx.coroutines.launch
import app.theme.AppColors
import app.theme.TypeColors

// Result state composables: the empty-result message, the error message with its
// retry action, the icon badge, and the load-more row.

@Composable
fun NoResults(query: String) {
    // Fills the available space and centers its children horizontally; the 80dp top padding puts
    // the message block near the top instead of centering it vertically.
    Column(
        modifier = Modifier.fillMaxSize().padding(start = 32.dp, top = 80.dp, end = 32.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // An 88dp square stacks two layers: a full-size circle whose radial gradient fades from
        // the soft primary tint in the middle to the background color, then a 64dp surface circle
        // centered over it, which leaves a 12dp band of halo on each side ((88 - 64) / 2).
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
        // The query is shown exactly as passed, wrapped in French guillemets with inner spaces; an
        // empty query still renders the two guillemets with nothing between them.
        Text("« $query »", color = FNText, fontSize = 18.sp, fontWeight = FontWeight.ExtraBold,
            fontFamily = FontFamily.Default, letterSpacing = (-0.3).sp)
        Text("Essayez un autre mot-clé ou modifiez vos filtres.", color = FNTextMuted, fontSize = 13.sp,
            fontFamily = FontFamily.Default, lineHeight = 19.sp)
    }
}

/**
 * Shows a fixed connection-error title above the raw message, an optional link button, and a retry
 * button that is always present; tapping retry only calls onRetry, so reloading and removing this
 * block are up to the caller.
 */
@Composable
fun ErrorBlock(msg: String, onRetry: () -> Unit) {
    // The URI handler is read here during composition because the click lambda below runs outside
    // composition and cannot read composition locals itself.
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
        // The title is a literal string and does not change with the content of msg.
        Text("Erreur de connexion", color = FNText, fontSize = 15.sp, fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Default)
        // The message is printed in full, including any URL it contains, so a link appears both as
        // text and as the button below.
        Text(msg, color = FNTextMuted, fontSize = 12.sp, fontFamily = FontFamily.Default, lineHeight = 18.sp)
        // Only the first match is used, and it runs up to the next whitespace or the end of the
        // message; a message with two https links opens the earlier one, and one with no https
        // link hides the button.
        if (indexUrl != null) {
            // The clip comes before background, border and clickable so the fill, outline and
            // ripple all follow the 12dp corners; padding comes last, so the whole padded area
            // responds to taps.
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
        // The retry button is drawn whether or not a link was found, filled with a diagonal linear
        // gradient from the dark primary to the regular primary color.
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
 * Renders a compact pill of icon plus text with caller-chosen colors; softWrap false and maxLines
 * 1 keep the caption on a single line, so text too long for the row is cut rather than wrapped.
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
        Text(text, color = contentColor, fontSize = 11.sp, fontWeight = FontWeight.SemiBold,
            fontFamily = FontFamily.Default, softWrap = false, maxLines = 1)
    }
}

/**
 * Full-width paging button: while loading is true the click is disabled and a spinner replaces the
 * label, so taps during a fetch never reach onClick, and the caller must set loading back to false
 * to re-enable it.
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
                // The label is a literal string and is not derived from any parameter.
                Text("Voir 20 résultats supplémentaires", color = FNTextSecondary, fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold, fontFamily = FontFamily.Default)
            }
        }
    }
}

// Profile header: cover, back/follow/share actions, avatar, name, sector, chips and rating.
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ProfileCard(
    profile: Profile,
    onBack: () -> Unit,
    isFollowing: Boolean,
    showFollow: Boolean,
    onFollowClick: () -> Unit,
    followerCount: Int?
) {
    // The raw type string drives the header gradient and neon accent below, matched
    // case-insensitively against "entreprise" and "public"; any other value, including an empty
    // one, falls to the default colors.
    val type = profile.type

    // Couleur selon le type
    val headerGradient = when {
        // Each branch builds a gradient from a fixed dark start color to the matching dark
        // TypeColors end color.
        type.equals("entreprise", true) -> Brush.linearGradient(listOf(
            Color(0xFF0E0830), TypeColors.entrepriseDark
        ))
        type.equals("public", true) -> Brush.linearGradient(listOf(
            Color(0xFF021A14), TypeColors.publicDark
        ))
        else -> Brush.linearGradient(listOf(
            Color(0xFF061630), TypeColors.defaultDark
        ))
    }
    // typeColor tints the header wash, the initials tile, the type chip and its text.
    val typeColor = TypeColors.forType(profile.type)
    val typeNeon = when {
        type.equals("entreprise", true) -> TypeColors.entrepriseNeon
        type.equals("public", true)     -> TypeColors.publicNeon
        else                            -> TypeColors.defaultNeon
    }

    // drawBehind paints beneath every child, first the type gradient and then a 10% typeColor wash
    // over it; a cover image, when present, is drawn on top of both, so these colors serve mainly
    // as the background when no cover is set.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .drawBehind {
                drawRect(brush = headerGradient)
                drawRect(color = typeColor.copy(alpha = 0.1f))
            }
    ) {
        // A blank safeCoverUrl skips both the image and the dark veil, leaving only the colored
        // background.
        if (profile.safeCoverUrl.isNotBlank()) {
            // matchParentSize lets the image and veil take the size that the Column gives the Box
            // without enlarging the header. As an example of the bias mapping, coverPos 75 gives
            // 75 / 50f - 1 = 0.5, showing the lower part of the cropped image, and 150 is clamped
            // to 100, which gives 1, the bottom edge.
            AsyncImage(
                model              = profile.safeCoverUrl,
                contentDescription = null,
                modifier           = Modifier.matchParentSize(),
                // coverPos 0..100 maps to a vertical bias of -1..1
                alignment          = BiasAlignment(0f, profile.coverPos.coerceIn(0, 100) / 50f - 1f),
                contentScale       = ContentScale.Crop
            )
            // Voile de contraste sombre pour garantir la lisibilité du texte au-dessus
            Box(
                modifier = Modifier.matchParentSize()
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(
                                Color.Black.copy(alpha = 0.35f),
                                Color.Black.copy(alpha = 0.70f)
                            )
                        )
                    )
            )
        }

        // The two padding calls add up: 48dp on top and 28dp at the bottom, plus 16dp on each
        // side.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 48.dp, bottom = 28.dp)
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Captured during composition for the share click below, which needs a Context to
            // start the chooser.
            val context: Context = LocalContext.current

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .size(36.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(AppColors.textPrimary.copy(alpha = 0.15f))
                        .clickable(onClick = onBack),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = "Retour",
                        modifier = Modifier.size(18.dp),
                        tint = AppColors.textPrimary
                    )
                }

                // The weighted Spacer takes all leftover width, pushing every control after the
                // back button to the right edge.
                Spacer(Modifier.weight(1f))

                // When showFollow is false, the follow button, the follower count and their
                // spacers are all omitted, leaving the share button alone on the right.
                if (showFollow) {
                    // The scale lives in an Animatable remembered across recompositions. The
                    // coroutine scope is tied to this composition, so a running bounce is
                    // cancelled if the button leaves the screen.
                    val followScale = remember { Animatable(1f) }
                    val scope = rememberCoroutineScope()
                    Box(
                        modifier = Modifier
                            .size(36.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .background(
                                if (isFollowing) AppColors.textPrimary
                                else AppColors.textPrimary.copy(alpha = 0.15f)
                            )
                            .clickable {
                                // The callback fires before the animation starts; the icon,
                                // background, tint and selected semantics change only when the
                                // caller passes a new isFollowing back in.
                                onFollowClick()
                                // Each tap launches a bounce from the current scale up to 1.3 and
                                // back to 1. Starting animateTo on the same Animatable cancels one
                                // still running, so quick repeat taps restart the bounce instead
                                // of stacking it.
                                scope.launch {
                                    followScale.animateTo(1.3f)
                                    followScale.animateTo(1f)
                                }
                            }
                            .semantics { selected = isFollowing },
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            if (isFollowing) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                            contentDescription = null,
                            modifier = Modifier
                                .size(18.dp)
                                .graphicsLayer {
                                    // Reading followScale.value inside the graphicsLayer block
                                    // applies the scale at draw time, so animation frames update
                                    // the icon without recomposing the Box.
                                    scaleX = followScale.value
                                    scaleY = followScale.value
                                },
                            tint = if (isFollowing) Color(0xFFE5484D) else AppColors.textPrimary
                        )
                    }
                    // A null, zero or negative count is hidden. A count of 1 shows "1 abonné", and
                    // 2 or more take the plural, so 12 gives "12 abonnés".
                    if (followerCount != null && followerCount > 0) {
                        Spacer(Modifier.width(6.dp))
                        Text(
                            text = followerCount.toString() + if (followerCount > 1) " abonn\u00e9s" else " abonn\u00e9",
                            color = AppColors.textPrimary,
                            fontSize = 12.5.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = FontFamily.Default
                        )
                    }
                    Spacer(Modifier.width(8.dp))
                }

                Box(
                    modifier = Modifier
                        .size(36.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(AppColors.textPrimary.copy(alpha = 0.15f))
                        .clickable {
                            // The shared text is only profile.name; the chooser is created with no
                            // title and lets the user pick the receiving app.
                            val intent = Intent(Intent.ACTION_SEND).apply {
                                setType("text/plain")
                                putExtra(Intent.EXTRA_TEXT, profile.name)
                            }
                            context.startActivity(Intent.createChooser(intent, null))
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        Icons.Filled.Share,
                        contentDescription = "Partager",
                        modifier = Modifier.size(18.dp),
                        tint = AppColors.textPrimary
                    )
                }
            }

            Spacer(Modifier.height(16.dp))

            Box(contentAlignment = Alignment.BottomEnd) {
                // The photo corners are 18dp only when type equals "public" exactly; every other
                // value gets 22dp.
                val photoShape = RoundedCornerShape(if (profile.type == "public") 18.dp else 22.dp)
                // hasPhoto chooses between the remote photo and an initials tile; the photo is
                // 84dp, cropped to fill its rounded shape, with a faint outline drawn in the same
                // shape.
                if (profile.hasPhoto) {
                    AsyncImage(
                        model              = profile.effectivePhotoUrl,
                        contentDescription = profile.name,
                        modifier           = Modifier
                            .size(84.dp)
                            .clip(photoShape)
                            .border(2.dp, AppColors.textPrimary.copy(alpha = 0.2f), photoShape),
                        contentScale       = ContentScale.Crop
                    )
                } else {
                    // For a verified profile, the 90dp gradient frame holds an 83dp typeColor
                    // tile, leaving a 3.5dp ring of the gold gradient on each side. Otherwise
                    // frame and tile are both 84dp, so the type gradient is fully covered and no
                    // ring shows.
                    val frameSize = if (profile.isVerified) 90.dp else 84.dp
                    val initialsShape = RoundedCornerShape(if (profile.type == "public") 20.dp else 24.dp)
                    val frameBrush = if (profile.isVerified) {
                        Brush.linearGradient(listOf(AppColors.gold, Color(0xFFFF8C00)))
                    } else {
                        Brush.linearGradient(listOf(typeNeon, typeColor))
                    }
                    Box(
                        modifier = Modifier
                            .size(frameSize)
                            .clip(initialsShape)
                            .background(frameBrush),
                        contentAlignment = Alignment.Center
                    ) {
                        Box(
                            modifier = Modifier
                                .size(if (profile.isVerified) 83.dp else 84.dp)
                                .clip(initialsShape)
                                .background(typeColor),
                            contentAlignment = Alignment.Center
                        ) {
                            val initials = profile.initials
                            // A blank initials string falls back to a question mark, so the tile
                            // never renders empty.
                            Text(
                                text = if (initials.isBlank()) "?" else initials,
                                color = AppColors.textPrimary,
                                fontSize = 28.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily.Default
                            )
                        }
                    }
                }
                // The badge sits in the Box's bottom-end corner, overlapping the avatar: a 26dp
                // gradient circle holds a 22dp inner disc, which leaves a 2dp gradient rim around
                // the check icon.
                if (profile.isVerified) {
                    Box(
                        modifier = Modifier
                            .size(26.dp)
                            .clip(CircleShape)
                            .background(Brush.linearGradient(listOf(AppColors.gold, Color(0xFFFF8C00)))),
                        contentAlignment = Alignment.Center
                    ) {
                        Box(
                            modifier = Modifier
                                .size(22.dp)
                                .clip(CircleShape)
                                .background(Color(0xFF0A2050)),
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(
                                Icons.Filled.Check,
                                contentDescription = null,
                                modifier = Modifier.size(12.dp),
                                tint = AppColors.gold
                            )
                        }
                    }
                }
            }

            Spacer(Modifier.height(12.dp))

            // The name is centered and can wrap onto several lines, since no maxLines is set.
            Text(
                text = profile.name,
                color = AppColors.textPrimary,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.Default,
                letterSpacing = (-0.5).sp,
                textAlign = TextAlign.Center
            )

            Spacer(Modifier.height(4.dp))

            // Public profiles show their sector, falling back to the categories
            val secteur = if (profile.type == "public") {
                // For public profiles with a blank secteur, and for every other type, categories
                // are joined with a middle dot: ["Plomberie", "Chauffage"] gives "Plomberie ·
                // Chauffage". An empty list yields an empty string, and the line below is then
                // skipped.
                profile.secteur.ifBlank { profile.categories.joinToString(" \u00b7 ") }
            } else {
                profile.categories.joinToString(" \u00b7 ")
            }
            // Text longer than two lines is truncated with an ellipsis.
            if (secteur.isNotBlank()) {
                Text(
                    text = secteur,
                    color = AppColors.textPrimary.copy(alpha = 0.7f),
                    fontSize = 13.sp,
                    fontFamily = FontFamily.Default,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }

            Spacer(Modifier.height(10.dp))

            // The row holds a single chip showing the raw type string in typeColor on a 20% tint
            // of the same color, centered horizontally.
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally),
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .background(typeColor.copy(alpha = 0.2f))
                        .padding(horizontal = 10.dp, vertical = 4.dp)
                ) {
                    Text(
                        text = profile.type,
                        color = typeColor,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }

            // The rating row appears only when type equals "particulier" exactly and there is at
            // least one review.
            if (profile.type == "particulier" && profile.reviewCount > 0) {
                Spacer(Modifier.height(8.dp))
                Row(
                    horizontalArrangement = Arrangement.spacedBy(3.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Five stars are always drawn; star i is filled when i is below the integer
                    // part of the rating, so a rating of 3.8 truncates to 3 and fills stars 0 to
                    // 2.
                    for (i in 0 until 5) {
                        Icon(
                            if (i < profile.rating.toInt()) Icons.Filled.Star else Icons.Filled.StarBorder,
                            contentDescription = null,
                            modifier = Modifier.size(14.dp),
                            tint = AppColors.gold
                        )
                    }
                    // The rating is appended in its default string form, then a middle dot and the
                    // review count, so 4.5 and 12 give "  4.5 · 12 avis".
                    Text(
                        text = "  " + profile.rating + " \u00b7 " + profile.reviewCount + " avis",
                        color = AppColors.textPrimary.copy(alpha = 0.8f),
                        fontSize = 13.sp,
                        fontFamily = FontFamily.Default
                    )
                }
            }
        }
    }
}
