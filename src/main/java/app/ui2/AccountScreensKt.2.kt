package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.Accent
import app.theme.Background
import app.theme.Border
import app.theme.CompanyGradientEnd
import app.theme.CompanyGradientStart
import app.theme.Primary
import app.theme.PrivateGradientEnd
import app.theme.PrivateGradientStart
import app.theme.PublicGradientEnd
import app.theme.PublicGradientStart
import app.theme.Secondary
import app.theme.TextPrimary
import app.theme.TextSecondary
import app.theme.White
import com.evletia.annuairepro242.data.model.Profile

// Call button on a gradient chosen by profile type, followed by a row of contact actions.
@Composable
fun ProfileCard(
    profile: Profile,
    onCall: () -> Unit,
    onWhatsApp: () -> Unit,
    onEmail: () -> Unit,
    onSite: () -> Unit,
    onLocation: (Profile, Int) -> Unit
) {
    // Case-insensitive prefix checks, tried in order, so "Entreprise …" and "publique" both match;
    // any other value, including an empty type, gets the private gradient.
    val hero = when {
        profile.type.startsWith("entreprise", ignoreCase = true) -> listOf(CompanyGradientStart, CompanyGradientEnd)
        profile.type.startsWith("public", ignoreCase = true) -> listOf(PublicGradientStart, PublicGradientEnd)
        else -> listOf(PrivateGradientStart, PrivateGradientEnd)
    }

    // The clip comes before the background and clickable so the ripple stays inside the rounded
    // shape. The padding comes after clickable, so the padded area still responds to taps.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(Brush.linearGradient(hero))
            .clickable { onCall() }
            .padding(vertical = 14.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = u0.j_2.f(),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = White
            )
            Text(
                text = "Appeler · ${profile.phone}",
                color = White,
                fontSize = 15.sp,
                fontWeight = e3.k_2.f,
                fontFamily = e3.q_2.a
            )
        }
    }

    // Directions use the geopoint first, then the district, then the city; 
    // the second argument tells which of them is used.
    val onDirections: (() -> Unit)? = when {
        // The first present source wins: a profile with a geopoint passes 0 even when its district
        // and city are filled. Blank means empty or whitespace only.
        profile.geopoint != null -> { { onLocation(profile, 0) } }
        !profile.district.isBlank() -> { { onLocation(profile, 1) } }
        !profile.city.isBlank() -> { { onLocation(profile, 2) } }
        else -> null
    }

    // The buttons keep this order: WhatsApp, e-mail, site, directions. Each one is added only when
    // its data exists, so the row holds between zero and four buttons.
    val actions = buildList {
        if (!profile.whatsapp.isBlank()) {
            add(
                SecondaryAction(
                    label = "WhatsApp",
                    icon = je.z_2.n(),
                    background = Color(0xFFE8FFF0),
                    tint = Color(0xFF006633),
                    onClick = { onWhatsApp() }
                )
            )
        }
        if (!profile.effectiveEmail.isBlank()) {
            add(
                SecondaryAction(
                    label = "E-mail",
                    icon = u0.c_2.f(),
                    background = Background,
                    tint = Accent,
                    onClick = { onEmail() }
                )
            )
        }
        // Exact, case-sensitive match, unlike the prefix checks on the gradient, so "Particulier"
        // still shows the site button.
        if (!profile.siteWeb.isBlank() && profile.type != "particulier") {
            add(
                SecondaryAction(
                    label = "Site",
                    icon = u0.h_2.f(),
                    background = Color(0xFFE8FAF5),
                    tint = Color(0xFF0F6E56),
                    onClick = { onSite() }
                )
            )
        }
        if (onDirections != null) {
            add(
                SecondaryAction(
                    label = "Itinéraire",
                    icon = u0.l_2.f(),
                    background = White,
                    tint = Secondary,
                    onClick = onDirections
                )
            )
        }
    }

    // With no actions the row is skipped entirely, so a profile with only a phone shows just the
    // call banner.
    if (!actions.isEmpty()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            for (action in actions) {
                // Equal weights split the width evenly: four buttons each get a quarter of the
                // width after the three 8 dp gaps. The clip comes before the background and click
                // modifiers so that the fill and ripple follow the rounded corners.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(12.dp))
                        .background(action.background)
                        .border(1.dp, Border, RoundedCornerShape(12.dp))
                        .clickable { action.onClick() }
                        .padding(vertical = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(5.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        imageVector = action.icon,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = action.tint
                    )
                    Text(
                        text = action.label,
                        color = action.tint,
                        fontSize = 11.sp,
                        fontWeight = e3.k_2.e,
                        fontFamily = e3.q_2.a
                    )
                }
            }
        }
    }
}

// Full-screen error state; the retry button is hidden when the profile is no longer available.
@Composable
fun ErrorMessage(
    message: String,
    onRetry: () -> Unit,
    onSecondary: () -> Unit,
    modifier: Modifier
) {
    // Both flags depend on the exact French wording and letter case of the message, so rewording
    // the message changes the icon, the title and whether retry is shown.
    val isNoInternet = message.startsWith("Pas de connexion", ignoreCase = false)
    val isHiddenProfile = message.contains("plus disponible", ignoreCase = false)

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Background)
            .padding(28.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            Box(
                modifier = Modifier
                    .size(96.dp)
                    .clip(CircleShape)
                    .background(Brush.linearGradient(listOf(Color(0xFFE8EFF8), Color(0xFFF3F6FB)))),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = if (isNoInternet) u0.l_2.l() else if (isHiddenProfile) u0.e_2.s() else g8.a_2.x(),
                    contentDescription = null,
                    modifier = Modifier.size(42.dp),
                    tint = Primary
                )
            }

            // Same precedence as the icon above, so the icon and title always describe the same
            // case.
            val title = when {
                isNoInternet -> "Connexion impossible"
                isHiddenProfile -> "Fiche indisponible"
                else -> "Un petit souci"
            }

            Text(
                text = title,
                color = TextPrimary,
                fontSize = 20.sp,
                fontWeight = e3.k_2.t,
                fontFamily = e3.q_2.a
            )
            Text(
                text = message,
                color = TextSecondary,
                fontSize = 14.sp,
                fontFamily = e3.q_2.a,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp
            )
            Spacer(modifier = Modifier.height(4.dp))

            // Only a hidden profile drops the retry button. If a message matches both flags, the
            // icon and title follow the no-connection case, but retry is still hidden. The back
            // action below is always shown.
            if (!isHiddenProfile) {
                Button(
                    onClick = onRetry,
                    modifier = Modifier
                        .fillMaxWidth(0.7f)
                        .height(50.dp),
                    shape = RoundedCornerShape(999.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Primary)
                ) {
                    Text(text = "Réessayer")
                }
            }

            w0.p_2.m(onSecondary) {
                Text(text = "Retour")
            }
        }
    }
}
