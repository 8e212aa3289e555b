/*
 * Builds the Compose pieces of a professional directory: a scrolling strip of active search-filter
 * chips, a sector tile with a count of professionals, a profile card with a call button and
 * contact actions, and a full-screen error state. renderCategory picks its tile icon through
 * sectorIcon. sectorIcon lower-cases the sector name and walks an ordered keyword table, where the
 * first matching rule decides. Some of those icons come from OutlinedIcons, which keeps each
 * vector in a private field after building it so later tiles reuse the same object. Apart from the
 * scroll position of the filter strip, these composables hold no state of their own: they draw
 * from their arguments and report taps only through the callbacks they are given.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.People
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.comingSoonIcon
import app.icons.filterChipIcon
import app.profile.SearchFilters
import com.evletia.annuairepro242.data.model.CategoryUiModel
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.ui.text.style.TextAlign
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
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import app.theme.AppColors
import androidx.compose.material.icons.outlined.AccountBalance
import androidx.compose.material.icons.outlined.Checkroom
import androidx.compose.material.icons.outlined.Domain

private const val NONE = 0
/**
 * Threshold that renderCategory compares a category's count against: a count above it shows the
 * professional counter, and anything else shows the "Bientôt" label.
 */
const val ZeroCount = 0

/**
 * Turns the active filters into one text label per criterion and shows them as a horizontally
 * scrolling chip strip. When no criterion is set it emits nothing, so callers can place it above
 * results without a check of their own.
 */
@Composable
fun renderFilters(filters: SearchFilters, onClear: () -> Unit) {
    // Chip order is fixed: cities first, then types, then the three flags, then rating and
    // distance. For example, one city, type "entreprise" and isRecruiting give three chips,
    // reading the city name, "Entreprise" and "Recrute".
    val chips = buildList {
        filters.cities.forEach { add(it) }
        // Known type codes get a display label, and any other code passes through unchanged, so an
        // unmapped type still produces a chip showing its raw value.
        filters.types.forEach { type ->
            add(
                when (type) {
                    "particulier" -> "Particulier"
                    "entreprise" -> "Entreprise"
                    "public" -> "Service public"
                    else -> type
                }
            )
        }
        if (filters.isRecruiting) add("Recrute")
        if (filters.isAvailableNow) add("Disponible")
        if (filters.isVerifiedOnly) add("Vérifié")
        // A null rating or distance means that criterion is off and adds no chip; a minRating of
        // 4.5 produces the label "4.5+ ★".
        filters.minRating?.let { add("${it}+ ★") }
        // toInt drops the fraction instead of rounding, so 7.9 km reads "< 7 km" and 0.5 km reads
        // "< 0 km".
        filters.maxDistanceKm?.let { add("< ${it.toInt()} km") }
    }
    // Returning here keeps the Row and its surface background out of the layout entirely when the
    // list is empty.
    if (chips.isEmpty()) return
    // horizontalScroll comes before padding, so the padding lies inside the scrollable content and
    // moves with the chips. rememberScrollState keeps the scroll offset across recompositions.
    Row(
        Modifier
            .fillMaxWidth()
            .background(AppColors.surface)
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = 14.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // Every chip calls the same onClear with no argument, so a tap on any chip reports the
        // same event and the callback cannot tell which criterion was tapped.
        chips.forEach { label ->
            Row(
                Modifier
                    .clip(RoundedCornerShape(20.dp))
                    .background(Brush.linearGradient(listOf(AppColors.accent, AppColors.accent.copy(alpha = 0.7f))))
                    .border(1.dp, AppColors.onAccent.copy(alpha = 0.4f), RoundedCornerShape(20.dp))
                    .clickable { onClear() }
                    .padding(horizontal = 10.dp, vertical = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Label and icon both use onAccent so that they read against the accent gradient
                // painted behind them.
                Text(
                    label,
                    color = AppColors.onAccent,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.Default,
                )
                // The icon has a null contentDescription, so accessibility services announce only
                // the label text for the chip.
                Icon(
                    filterChipIcon(),
                    contentDescription = null,
                    modifier = Modifier.size(11.dp),
                    tint = AppColors.onAccent,
                )
            }
        }
    }
}


// ─── Annuaire ──────────────────────────────────────────────────────────

@Composable
fun renderCategory(category: CategoryUiModel, onClick: () -> Unit, modifier: Modifier) {
    // The icon is chosen from the category name alone; the keyword order that decides it lives in
    // sectorIcon.
    val iconImageVector = sectorIcon(category.name)
    // Modifier order matters here. clip comes before background and border, so both follow the 18
    // dp rounded shape, and the clip also cuts off the part of the halo that is offset past the
    // corner. A count of exactly 0 dims the whole tile to 62 % opacity. A negative count keeps
    // full opacity, yet it fails the counter test below and still shows "Bientôt".
    Box(
        modifier
            .alpha(if (category.count == 0) 0.62f else 1.0f)
            .clip(RoundedCornerShape(18.dp))
            .background(AppColors.surface)
            .border(1.dp, AppColors.outline, RoundedCornerShape(18.dp))
            .clickable { onClick() }
    ) {
        // Halo décoratif dans le coin supérieur droit
        Box(
            Modifier
                .size(60.dp)
                .align(Alignment.TopEnd)
                .offset(20.dp, (-20).dp)
                .background(
                    Brush.radialGradient(listOf(AppColors.accent.copy(alpha = 0.8f), Color.Transparent)),
                    RoundedCornerShape(30.dp)
                )
        )
        // SpaceBetween pins the icon and name to the top and the status line and bar to the
        // bottom. fillMaxSize only fills the bounds the caller's modifier gives, so the gap
        // between the two groups depends on the tile having a bounded height.
        Column(
            Modifier
                .fillMaxSize()
                .padding(14.dp),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            // Top group: the icon badge sits 10 dp above the name, which is cut to two lines with
            // an ellipsis.
            Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                // The 46 dp badge uses the same 14 dp corner for clip and border, so the outline
                // matches the gradient fill; the 24 dp icon is centred inside it.
                Box(
                    Modifier
                        .size(46.dp)
                        .clip(RoundedCornerShape(14.dp))
                        .background(Brush.linearGradient(listOf(AppColors.accent, AppColors.accentDark)))
                        .border(1.dp, AppColors.accent, RoundedCornerShape(14.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    // The tint replaces the vector's own fill color, so icons built with black
                    // paths in OutlinedIcons also appear in AppColors.primary.
                    Icon(
                        iconImageVector,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = AppColors.primary,
                    )
                }
                // Nom
                Text(
                    category.name, color = AppColors.onSurface, fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold, fontFamily = FontFamily.Default,
                    lineHeight = 17.sp, maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            // Bottom group: the status line, then the thin gradient bar, 8 dp apart. The bar is
            // drawn whichever status branch runs.
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Compteur
                if (category.count > ZeroCount) {
                    // Counter pill, shown only for counts above ZeroCount.
                    Row(
                        Modifier
                            .clip(RoundedCornerShape(6.dp))
                            .background(AppColors.accentDark)
                            .padding(horizontal = 7.dp, vertical = 4.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(Icons.Outlined.People, null, modifier = Modifier.size(11.dp), tint = AppColors.secondary)
                        // Singular or plural is picked from the count: 1 gives "1 professionnel"
                        // and 12 gives "12 professionnels".
                        Text(
                            if (category.count > 1) "${category.count} professionnels" else "1 professionnel",
                            color = AppColors.primary, fontSize = 10.sp,
                            fontWeight = FontWeight.Normal, fontFamily = FontFamily.Default
                        )
                    }
                } else {
                    // Reached for a count of zero and also for any negative count.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(3.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            "Bientôt", color = AppColors.textMuted, fontSize = 11.sp,
                            fontWeight = FontWeight.Normal, fontFamily = FontFamily.Default
                        )
                        Icon(comingSoonIcon(), null, modifier = Modifier.size(11.dp), tint = AppColors.secondary)
                    }
                }
                // The bar spans the full tile width and blends primary, secondary and accent from
                // left to right.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(3.dp)
                        .clip(RoundedCornerShape(3.dp))
                        .background(Brush.horizontalGradient(listOf(AppColors.primary, AppColors.secondary, AppColors.accent)))
                )
            }
        }
    }
}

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
    // Type is matched by prefix, ignoring case, so "Entreprise individuelle" takes the company
    // gradient and "PUBLIC" the public one. Any other value, including a blank one, falls back to
    // the private gradient.
    val hero = when {
        profile.type.startsWith("entreprise", ignoreCase = true) -> listOf(CompanyGradientStart, CompanyGradientEnd)
        profile.type.startsWith("public", ignoreCase = true) -> listOf(PublicGradientStart, PublicGradientEnd)
        else -> listOf(PrivateGradientStart, PrivateGradientEnd)
    }

    // The whole gradient box is the call target. clickable comes before padding, so the 14 dp
    // vertical padding is part of the touch area. This Box and the action Row below are emitted
    // directly into the caller's layout, so how they stack depends on the parent the caller
    // provides.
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
            // The phone number is interpolated exactly as stored. A blank phone still produces the
            // button, with nothing after the separator.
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
        // A present geopoint wins even when district and city are also set. For example, a profile
        // with no geopoint, a blank district and a non-blank city produces onLocation(profile, 2).
        // Each lambda captures the profile from this composition.
        profile.geopoint != null -> { { onLocation(profile, 0) } }
        !profile.district.isBlank() -> { { onLocation(profile, 1) } }
        !profile.city.isBlank() -> { { onLocation(profile, 2) } }
        else -> null
    }

    // Actions keep a fixed order: WhatsApp, e-mail, site, directions. Each is added only when its
    // data is present, so the row holds between zero and four cells.
    val actions = buildList {
        // Only the whatsapp field is checked, so a blank value drops this action even when the
        // profile has a phone number.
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
        // effectiveEmail decides visibility here, and the onEmail callback receives no address
        // from this card.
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
        // The type test here is an exact, case-sensitive comparison, unlike the prefix checks used
        // for the gradient. So a type of "Particulier" with a capital letter still shows the site
        // action.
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
        // onDirections is already a zero-argument lambda, so it is passed on directly as the click
        // handler without wrapping.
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

    // When no action qualifies, the row is left out entirely and only the call button remains.
    if (!actions.isEmpty()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Each cell gets weight 1f, so the width left after the 8 dp gaps is split evenly: two
            // actions take half each, and four take a quarter each.
            for (action in actions) {
                // clickable precedes padding, so the whole cell including its 12 dp vertical
                // padding is tappable. The border uses the same 12 dp corner as the clip so the
                // outline matches the background.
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
                    // The label takes the action's tint, the same as its icon, so each cell uses a
                    // single foreground color over its own background.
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
    // The message is classified by fixed, case-sensitive French phrases: a prefix for the offline
    // case and a substring anywhere for the hidden-profile case. Messages worded any other way
    // fall into the generic branch.
    val isNoInternet = message.startsWith("Pas de connexion", ignoreCase = false)
    val isHiddenProfile = message.contains("plus disponible", ignoreCase = false)

    // The caller's modifier is applied first, so its constraints still bound the fill. The content
    // column is centred on the Background color.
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
                // Icon choice follows the same priority as the title below: offline first, then
                // hidden profile, then generic.
                Icon(
                    imageVector = if (isNoInternet) u0.l_2.l() else if (isHiddenProfile) u0.e_2.s() else g8.a_2.x(),
                    contentDescription = null,
                    modifier = Modifier.size(42.dp),
                    tint = Primary
                )
            }

            // For example, "Pas de connexion internet" gives "Connexion impossible" and "Ce profil
            // n'est plus disponible" gives "Fiche indisponible". A message matching both phrases
            // keeps the offline title.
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
            // The raw message is always shown under the title, centred.
            Text(
                text = message,
                color = TextSecondary,
                fontSize = 14.sp,
                fontFamily = e3.q_2.a,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp
            )
            // Column spacing applies on both sides of this spacer, so the gap between the message
            // and the next button is 14 + 4 + 14 = 32 dp.
            Spacer(modifier = Modifier.height(4.dp))

            // Retry is composed only when the hidden-profile phrase is absent. So a message that
            // starts with the offline prefix and also contains "plus disponible" shows the offline
            // title and icon but no retry button.
            if (!isHiddenProfile) {
                // fillMaxWidth(0.7f) makes the button 70 % of the available width. The 999 dp
                // corner radius exceeds half of the 50 dp height, so both ends are fully rounded.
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

            // This call receives onSecondary and the "Retour" label content. It sits outside the
            // hidden-profile check, so it is composed for every message.
            w0.p_2.m(onSecondary) {
                Text(text = "Retour")
            }
        }
    }
}

// Picks the icon for a business sector from keywords in its lower-cased name; the first match wins.
fun sectorIcon(sector: String): ImageVector {
    // Lower-casing once lets every test use plain contains. The keywords carry their accents, so
    // "électri" matches "électricien" but not "electricien".
    val s = sector.lowercase()
    // Because the first true branch wins, order decides the result. Short keywords placed late,
    // such as "art", "ong" or "mine", only apply to names that no earlier rule caught.
    return when {
        // As the first rule, any name containing "gros", for example "gros œuvre", gets this icon
        // ahead of every later rule.
        s.contains("maçon") ||
        s.contains("béton") ||
        s.contains("gros") -> kg.d_2.o()
        s.contains("peinture") -> OutlinedIcons.formatPaint
        s.contains("plomb") -> OutlinedIcons.plumbing
        s.contains("électri") -> u0.b_2.b()
        // The two exclusions keep forestry names out of the woodwork rule. "Bois d'œuvre" contains
        // "bois" but also "bois d", so it skips this branch and is caught by the forestry rule
        // further down.
        s.contains("menuiserie") ||
        (s.contains("bois") && !s.contains("bois d") && !s.contains("forestière")) ||
        s.contains("ébén") -> ac.b0_2.C()
        s.contains("soudure") ||
        s.contains("métal") -> u0.e_2.h()
        s.contains("carrelage") -> OutlinedIcons.gridOn
        s.contains("toiture") -> OutlinedIcons.house
        s.contains("génie") ||
        s.contains("topograph") -> g8.a_2.t()
        s.contains("clim") ||
        s.contains("froid") -> df.o_2.o()
        s.contains("décor") -> hg.a_2.i()
        s.contains("piscine") -> u0.b_2.f()
        s.contains("forage") -> u0.i_2.R()
        s.contains("matériau") -> OutlinedIcons.inventory
        s.contains("engin") ||
        s.contains("échafaud") -> u0.d_2.l()
        s.contains("nettoyage") -> ac.b0_2.D()
        s.contains("médecin") ||
        s.contains("cabinet") -> u0.b_2.d()
        s.contains("pharmacie") -> u0.m_2.i()
        s.contains("dentiste") ||
        s.contains("dent") -> u0.m_2.i()
        s.contains("ophtalmol") ||
        s.contains("optique") -> u0.l_2.i()
        s.contains("gynécol") ||
        s.contains("maternité") -> s5.r_2.A()
        s.contains("pédiatr") -> s5.r_2.A()
        s.contains("laboratoire") -> u0.g_2.i()
        s.contains("kiné") ||
        s.contains("rééducat") -> u0.k_2.j()
        s.contains("hôpital") ||
        s.contains("clinique") -> u0.b_2.d()
        s.contains("ambulance") -> u0.d_2.b()
        s.contains("traditionnel") ||
        s.contains("natur") -> u0.i_2.P()
        s.contains("équipement médical") -> u0.l_2.k()
        s.contains("garage") ||
        s.contains("mécanicien") -> a.a_2.v()
        s.contains("pièces") -> u0.b_2.g()
        // Both vehicle rules need two words. "Vente de véhicules" matches here and "Location de
        // véhicules" matches the next rule, while "Location de salles" satisfies neither.
        s.contains("vente") && s.contains("véhicule") -> kg.d_2.p()
        s.contains("location") && s.contains("véhicule") -> ye.a_2.v()
        s.contains("auto-école") -> u0.f_2.g()
        s.contains("contrôle technique") -> u0.k_2.b()
        s.contains("géolocalisation") -> u0.e_2.j()
        s.contains("supermarché") ||
        s.contains("épicerie") -> u0.a_2.h()
        s.contains("import") ||
        s.contains("export") -> u0.a_2.m()
        s.contains("personal shopper") -> u0.e_2.q()
        s.contains("e-commerce") ||
        s.contains("vente en ligne") -> u0.g_2.j()
        s.contains("vêtement") ||
        s.contains("mode") -> Icons.Outlined.Checkroom
        s.contains("électroménager") -> u0.g_2.f()
        s.contains("quincaillerie") -> u0.e_2.h()
        s.contains("bijouterie") -> hg.a_2.l()
        s.contains("parfum") ||
        s.contains("cosmétique") -> u0.l_2.e()
        s.contains("fleuriste") -> u0.l_2.e()
        s.contains("transfert") ||
        s.contains("change") -> o9.b_2.x()
        s.contains("transport marchandises") -> u0.d_2.f()
        s.contains("taxi") ||
        s.contains("transport de personnes") -> u0.e_2.i()
        s.contains("livraison") ||
        s.contains("coursier") -> ac.b0_2.E()
        s.contains("déménagement") -> u0.c_2.k()
        s.contains("transit") ||
        s.contains("logistique") -> u0.f_2.j()
        s.contains("fluvial") ||
        s.contains("maritime") -> je.z_2.p()
        s.contains("restaurant") ||
        s.contains("maquis") -> u0.m_2.l()
        s.contains("fast") ||
        s.contains("snack") -> u0.m_2.f()
        s.contains("boulangerie") ||
        s.contains("pâtisserie") -> o9.b_2.s()
        s.contains("traiteur") -> u0.d_2.m()
        s.contains("boucherie") -> u0.a_2.l()
        s.contains("poisson") -> u0.a_2.l()
        s.contains("marché") ||
        s.contains("vivres") -> u0.f_2.h()
        s.contains("boisson") -> u0.k_2.e()
        // The regex needs a word boundary before "eau". So "eau potable" matches, but "bureau"
        // does not, because "r" and "e" are both word characters.
        Regex("\\beau").containsMatchIn(s) -> u0.h_2.l()
        s.contains("cours particuliers") ||
        s.contains("soutien") -> u0.a_2.i()
        s.contains("école primaire") ||
        s.contains("secondaire") -> u0.f_2.g()
        s.contains("université") -> Icons.Outlined.AccountBalance
        s.contains("formation") -> u0.a_2.o()
        s.contains("langue") -> u0.h_2.k()
        s.contains("crèche") ||
        s.contains("garderie") -> ye.a_2.w()
        s.contains("danse") ||
        s.contains("musique") -> u0.d_2.g()
        s.contains("coaching") ||
        s.contains("management") -> u0.g_2.h()
        s.contains("comptabilité") ||
        s.contains("financ") -> kg.d_2.m()
        s.contains("juridique") ||
        s.contains("avocat") -> u0.l_2.d()
        // These are plain substring tests, so any name that reaches this point and has the letters
        // "rh" next to each other takes this branch.
        s.contains("rh") ||
        s.contains("emploi") -> u0.m_2.p()
        s.contains("assurance") -> u0.j_2.g()
        s.contains("banque") ||
        s.contains("microfinance") -> Icons.Outlined.AccountBalance
        s.contains("conseil") ||
        s.contains("stratégie") -> u0.i_2.J()
        // "Société de sécurité" takes this branch. "Sécurité sociale" is excluded here and reaches
        // the social rule further down.
        s.contains("gardiennage") ||
        (s.contains("sécurité") && !s.contains("sécurité sociale")) -> u0.d_2.n()
        s.contains("facility") ||
        s.contains("pressing") -> ac.b0_2.D()
        s.contains("développement web") ||
        s.contains("mobile") -> hg.a_2.j()
        s.contains("maintenance info") ||
        s.contains("réseau") -> je.z_2.o()
        s.contains("vente matériel") -> g8.a_2.y()
        s.contains("télécom") ||
        s.contains("internet") -> u0.k_2.l()
        s.contains("saisie") ||
        s.contains("impression") -> u0.e_2.o()
        s.contains("audiovisuel") ||
        s.contains("production") -> u0.b_2.h()
        s.contains("coiffure") ||
        s.contains("barbier") -> kg.u_2.m()
        s.contains("esthétique") ||
        s.contains("salon de beauté") -> u0.j_2.c()
        s.contains("couture") ||
        s.contains("stylisme") -> Icons.Outlined.Checkroom
        (s.contains("sport") && !s.contains("loisir")) ||
        s.contains("fitness") ||
        s.contains("gym") -> u0.f_2.d()
        s.contains("massage") -> u0.k_2.j()
        s.contains("agence immobilière") -> fa.t1_2.w()
        s.contains("promotion") ||
        s.contains("construction immo") -> Icons.Outlined.Domain
        s.contains("expertise immo") -> u0.k_2.b()
        s.contains("meublé") ||
        s.contains("résidence") -> u0.k_2.c()
        s.contains("agence communication") ||
        s.contains("pub") -> o9.b_2.v()
        s.contains("imprimerie") ||
        s.contains("infographie") -> u0.e_2.o()
        s.contains("presse") ||
        s.contains("radio") ||
        s.contains("tv") -> u0.j_2.i()
        s.contains("événementiel") -> g8.a_2.w()
        s.contains("photographie") ||
        s.contains("vidéo") -> kg.u_2.l()
        s.contains("solaire") ||
        s.contains("renouvelable") -> u0.j_2.j()
        s.contains("groupe électrogène") -> u0.c_2.m()
        s.contains("agroalimentaire") -> u0.l_2.c()
        s.contains("métallique") ||
        s.contains("plastique") -> u0.d_2.l()
        s.contains("pétrole") ||
        s.contains("gaz") -> u0.m_2.h()
        s.contains("agriculture") ||
        s.contains("élevage") -> u0.a_2.g()
        s.contains("forestière") ||
        s.contains("bois d") -> u0.j_2.d()
        s.contains("mine") ||
        s.contains("ressources") -> u0.f_2.i()
        s.contains("maintenance industrielle") -> g8.a_2.v()
        s.contains("incendie") -> u0.e_2.g()
        s.contains("ministère") ||
        s.contains("direction") -> Icons.Outlined.AccountBalance
        s.contains("ambassade") ||
        s.contains("consulat") -> u0.g_2.e()
        s.contains("ong") ||
        s.contains("international") -> u0.h_2.i()
        s.contains("sécurité sociale") ||
        s.contains("social") -> u0.f_2.e()
        s.contains("justice") ||
        s.contains("tribunal") -> u0.l_2.d()
        s.contains("syndicat") ||
        s.contains("chambre") -> u0.d_2.d()
        s.contains("culturel") ||
        s.contains("bibliothèque") -> u0.a_2.i()
        s.contains("culte") ||
        s.contains("église") ||
        s.contains("religion") -> a.a_2.w()
        s.contains("hôtel") ||
        s.contains("hébergement") -> u0.k_2.c()
        s.contains("voyage") ||
        s.contains("tourisme") -> u0.i_2.F()
        // Both words are required: "Salle des fêtes" matches, while a "salle" name without "fête"
        // continues to later rules.
        s.contains("salle") &&
        s.contains("fête") -> g8.a_2.w()
        // Names holding both "sport" and "loisir" skipped the earlier fitness rule because of its
        // exclusion, and land here; for example, "Sport et loisirs".
        s.contains("sport") &&
        s.contains("loisir") -> u0.j_2.h()
        s.contains("spa") ||
        s.contains("complexe") -> u0.i_2.P()
        // Last keyword rule. A name that reaches it without containing "art" gets the icon from
        // the else branch.
        s.contains("art") ||
        s.contains("artisanat") -> u0.m_2.j()
        else -> fa.t1_2.x()
    }
}

// Outlined icons, each built on first use and then cached.
private object OutlinedIcons {

    /**
     * Stays null until formatPaint is first read, and holds the built vector afterwards.
     */
    private var _fpaint: ImageVector? = null

    /**
     * The vector is drawn on a 24 × 24 viewport at a default size of 24 dp. Later reads return
     * this same instance from the field.
     */
    val formatPaint: ImageVector get() {
        // The early return and the final assertion both rely on nothing clearing the field between
        // the store and the read.
        if (_fpaint != null) return _fpaint!!
        _fpaint = ImageVector.Builder(
            name = "Outlined.FormatPaint",
            defaultWidth = 24.dp, defaultHeight = 24.dp,
            viewportWidth = 24f, viewportHeight = 24f
        ).apply {
            // A solid black fill. When this vector is drawn through a tinted Icon, as in
            // renderCategory, the tint replaces this color.
            path(fill = SolidColor(Color.Black)) {
                moveTo(18f, 4f); lineTo(18f, 3f)
                curveToRelative(0f, -0.55f, -0.45f, -1f, -1f, -1f)
                lineTo(5f, 2f)
                curveToRelative(-0.55f, 0f, -1f, 0.45f, -1f, 1f)
                verticalLineToRelative(4f)
                curveToRelative(0f, 0.55f, 0.45f, 1f, 1f, 1f)
                horizontalLineToRelative(12f)
                curveToRelative(0.55f, 0f, 1f, -0.45f, 1f, -1f)
                lineTo(18f, 6f); horizontalLineToRelative(1f); verticalLineToRelative(4f)
                lineTo(9f, 10f); verticalLineToRelative(11f)
                curveToRelative(0f, 0.55f, 0.45f, 1f, 1f, 1f)
                horizontalLineToRelative(2f)
                curveToRelative(0.55f, 0f, 1f, -0.45f, 1f, -1f)
                verticalLineToRelative(-9f)
                horizontalLineToRelative(8f)
                lineTo(21f, 4f)
                horizontalLineToRelative(-3f); close()
                // moveTo opens a second closed subpath within the same path object.
                moveTo(16f, 6f); lineTo(6f, 6f)
                lineTo(6f, 4f); horizontalLineToRelative(10f); verticalLineToRelative(2f); close()
            }
        }.build()
        // Returns the instance just stored. build never returns null, so the assertion holds on
        // this first-read path.
        return _fpaint!!
    }

    /**
     * Stays null until plumbing is first read.
     */
    private var _plumb: ImageVector? = null

    /**
     * Same build-once pattern as formatPaint, but the shape is split into three separately filled
     * paths combined into one vector.
     */
    val plumbing: ImageVector get() {
        if (_plumb != null) return _plumb!!
        _plumb = ImageVector.Builder(
            name = "Outlined.Plumbing",
            defaultWidth = 24.dp, defaultHeight = 24.dp,
            viewportWidth = 24f, viewportHeight = 24f
        ).apply {
            path(fill = SolidColor(Color.Black)) {
                moveTo(19.28f, 4.93f)
                lineToRelative(-2.12f, -2.12f)
                curveToRelative(-0.78f, -0.78f, -2.05f, -0.78f, -2.83f, 0f)
                lineTo(11.5f, 5.64f)
                lineToRelative(2.12f, 2.12f)
                lineToRelative(2.12f, -2.12f)
                lineToRelative(3.54f, 3.54f)
                curveTo(20.45f, 8f, 20.45f, 6.1f, 19.28f, 4.93f)
                close()
            }
            path(fill = SolidColor(Color.Black)) {
                moveTo(5.49f, 13.77f)
                curveToRelative(0.59f, 0.59f, 1.54f, 0.59f, 2.12f, 0f)
                lineToRelative(2.47f, -2.47f)
                lineTo(7.96f, 9.17f)
                lineToRelative(-2.47f, 2.47f)
                curveTo(4.9f, 12.23f, 4.9f, 13.18f, 5.49f, 13.77f)
                lineTo(5.49f, 13.77f)
                close()
            }
            path(fill = SolidColor(Color.Black)) {
                moveTo(15.04f, 7.76f)
                lineToRelative(-0.71f, 0.71f)
                lineToRelative(-0.71f, 0.71f)
                lineToRelative(-3.18f, -3.18f)
                curveTo(9.85f, 5.4f, 8.9f, 5.4f, 8.32f, 5.99f)
                curveToRelative(-0.59f, 0.59f, -0.59f, 1.54f, 0f, 2.12f)
                lineToRelative(3.18f, 3.18f)
                lineTo(10.79f, 12f)
                lineToRelative(-6.36f, 6.36f)
                curveToRelative(-0.78f, 0.78f, -0.78f, 2.05f, 0f, 2.83f)
                curveToRelative(0.78f, 0.78f, 2.05f, 0.78f, 2.83f, 0f)
                lineTo(16.45f, 12f)
                curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0f)
                curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0f, -1.41f)
                lineTo(15.04f, 7.76f)
                close()
            }
        }.build()
        return _plumb!!
    }

    /**
     * Stays null until gridOn is first read.
     */
    private var _grid: ImageVector? = null

    /**
     * One path holds the outer rounded square, followed by nine closed 4 × 4 subpaths, three per
     * column at x 4, 10 and 16.
     */
    val gridOn: ImageVector get() {
        if (_grid != null) return _grid!!
        _grid = ImageVector.Builder(
            name = "Outlined.GridOn",
            defaultWidth = 24.dp, defaultHeight = 24.dp,
            viewportWidth = 24f, viewportHeight = 24f
        ).apply {
            path(fill = SolidColor(Color.Black)) {
                moveTo(20f, 2f); lineTo(4f, 2f)
                curveToRelative(-1.1f, 0f, -2f, 0.9f, -2f, 2f)
                verticalLineToRelative(16f)
                curveToRelative(0f, 1.1f, 0.9f, 2f, 2f, 2f)
                horizontalLineToRelative(16f)
                curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f)
                lineTo(22f, 4f)
                curveToRelative(0f, -1.1f, -0.9f, -2f, -2f, -2f)
                close()
                moveTo(8f, 20f); lineTo(4f, 20f); verticalLineToRelative(-4f); horizontalLineToRelative(4f); verticalLineToRelative(4f); close()
                moveTo(8f, 14f); lineTo(4f, 14f); verticalLineToRelative(-4f); horizontalLineToRelative(4f); verticalLineToRelative(4f); close()
                moveTo(8f, 8f); lineTo(4f, 8f); lineTo(4f, 4f); horizontalLineToRelative(4f); verticalLineToRelative(4f); close()
                moveTo(14f, 20f); horizontalLineToRelative(-4f); verticalLineToRelative(-4f); horizontalLineToRelative(4f); verticalLineToRelative(4f); close()
                moveTo(14f, 14f); horizontalLineToRelative(-4f); verticalLineToRelative(-4f); horizontalLineToRelative(4f); verticalLineToRelative(4f); close()
                moveTo(14f, 8f); horizontalLineToRelative(-4f); lineTo(10f, 4f); horizontalLineToRelative(4f); verticalLineToRelative(4f); close()
                moveTo(20f, 20f); horizontalLineToRelative(-4f); verticalLineToRelative(-4f); horizontalLineToRelative(4f); verticalLineToRelative(4f); close()
                moveTo(20f, 14f); horizontalLineToRelative(-4f); verticalLineToRelative(-4f); horizontalLineToRelative(4f); verticalLineToRelative(4f); close()
                moveTo(20f, 8f); horizontalLineToRelative(-4f); lineTo(16f, 4f); horizontalLineToRelative(4f); verticalLineToRelative(4f); close()
            }
        }.build()
        return _grid!!
    }

    /**
     * Stays null until house is first read.
     */
    private var _roof: ImageVector? = null

    /**
     * Built from two filled paths, and returned from the same field on every later read.
     */
    val house: ImageVector get() {
        if (_roof != null) return _roof!!
        _roof = ImageVector.Builder(
            name = "Outlined.House",
            defaultWidth = 24.dp, defaultHeight = 24.dp,
            viewportWidth = 24f, viewportHeight = 24f
        ).apply {
            path(fill = SolidColor(Color.Black)) {
                moveTo(19f, 9.3f); verticalLineTo(4f); horizontalLineToRelative(-3f)
                verticalLineToRelative(2.6f)
                lineTo(12f, 3f)
                lineTo(2f, 12f); horizontalLineToRelative(3f)
                verticalLineToRelative(8f); horizontalLineToRelative(6f)
                verticalLineToRelative(-6f); horizontalLineToRelative(2f)
                verticalLineToRelative(6f); horizontalLineToRelative(6f)
                verticalLineToRelative(-8f); horizontalLineToRelative(3f)
                lineTo(19f, 9.3f); close()
                moveTo(17f, 18f); horizontalLineToRelative(-2f)
                verticalLineToRelative(-6f); horizontalLineTo(9f)
                verticalLineToRelative(6f); horizontalLineTo(7f)
                verticalLineToRelative(-7.81f)
                lineToRelative(5f, -4.5f)
                lineToRelative(5f, 4.5f)
                verticalLineTo(18f)
                close()
            }
            path(fill = SolidColor(Color.Black)) {
                moveTo(10f, 10f)
                horizontalLineToRelative(4f)
                curveToRelative(0f, -1.1f, -0.9f, -2f, -2f, -2f)
                reflectiveCurveTo(10f, 8.9f, 10f, 10f)
                close()
            }
        }.build()
        return _roof!!
    }

    /**
     * Stays null until inventory is first read.
     */
    private var _inventory: ImageVector? = null

    /**
     * Same build-once pattern. The first path draws the board outline and its clip, and the second
     * draws a separate closed shape at the lower right.
     */
    val inventory: ImageVector get() {
        if (_inventory != null) return _inventory!!
        _inventory = ImageVector.Builder(
            name = "Outlined.Inventory",
            defaultWidth = 24.dp, defaultHeight = 24.dp,
            viewportWidth = 24f, viewportHeight = 24f
        ).apply {
            path(fill = SolidColor(Color.Black)) {
                moveTo(5f, 5f); horizontalLineToRelative(2f); verticalLineToRelative(3f)
                horizontalLineToRelative(10f); verticalLineTo(5f)
                horizontalLineToRelative(2f); verticalLineToRelative(5f)
                horizontalLineToRelative(2f); verticalLineTo(5f)
                curveToRelative(0f, -1.1f, -0.9f, -2f, -2f, -2f)
                horizontalLineToRelative(-4.18f)
                curveTo(14.4f, 1.84f, 13.3f, 1f, 12f, 1f)
                reflectiveCurveTo(9.6f, 1.84f, 9.18f, 3f)
                horizontalLineTo(5f)
                curveTo(3.9f, 3f, 3f, 3.9f, 3f, 5f)
                verticalLineToRelative(14f)
                curveToRelative(0f, 1.1f, 0.9f, 2f, 2f, 2f)
                horizontalLineToRelative(6f); verticalLineToRelative(-2f)
                horizontalLineTo(5f); verticalLineTo(5f)
                close()
                moveTo(12f, 3f)
                curveToRelative(0.55f, 0f, 1f, 0.45f, 1f, 1f)
                reflectiveCurveToRelative(-0.45f, 1f, -1f, 1f)
                reflectiveCurveToRelative(-1f, -0.45f, -1f, -1f)
                reflectiveCurveTo(11.45f, 3f, 12f, 3f)
                close()
            }
            path(fill = SolidColor(Color.Black)) {
                moveTo(21f, 11.5f)
                lineToRelative(-5.49f, 5.5f)
                lineToRelative(-3.01f, -3f)
                lineToRelative(-1.5f, 1.5f)
                lineToRelative(4.51f, 4.5f)
                lineToRelative(6.99f, -7f)
                close()
            }
        }.build()
        return _inventory!!
    }
}
