/*
 * Builds a location prompt in Jetpack Compose that lets the user either grant GPS access or type a
 * city and district by hand. showLocationChooser keeps only the selected tab index itself and
 * fades between showResults for the GPS path and showCityDistrictPicker for manual entry. Every
 * text value, plus the busy and message state, comes in as a parameter. Every edit, confirmation
 * or choice goes back out through callbacks, so the caller owns the data and must feed updated
 * values back for the fields to change. District suggestions come from the districts list by
 * case-insensitive prefix matching.
 */
@file:JvmName("LocationPickerKt")

package app.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.FlashOn
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.LocationCity
import androidx.compose.material.icons.outlined.MyLocation
import androidx.compose.material.icons.outlined.Place
import androidx.compose.material.icons.outlined.Sort
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFont
import app.theme.Border
import app.theme.ErrorRed
import app.theme.FieldBackground
import app.theme.Primary
import app.theme.PrimaryDark
import app.theme.PrimaryLight
import app.theme.PrimarySurface
import app.theme.TextMuted
import app.theme.TextPrimary
import app.theme.TextSecondary
import app.theme.White

/**
 * Source list for district suggestions in showCityDistrictPicker. Suggestions keep this order and
 * are cut to four, so an earlier entry wins over a later one with the same prefix. Matching
 * ignores case but not accents, so typed text must carry the same accents to match past the
 * unaccented start; "Ouenz" matches but "Ouenze" does not.
 */
val districts = listOf(
"Bacongo",
"Poto-Poto",
"Moungali",
"Ouenzé",
"Talangaï",
"Makélékélé",
"Madibou",
"Djiri",
"Mfilou",
"Lumumba",
"Tié-Tié",
"Mpaka",
"Mongo-Mpoukou",
)

/**
 * Shows the GPS path: three fixed benefit rows, an optional red message and a button that starts
 * the permission request. expanded acts as a busy flag: while it is true the button shows a
 * spinner and ignores taps, so a new request cannot start from here until the caller sets it back
 * to false.
 */
@Composable
fun showResults(expanded: Boolean, message: String?, onRetry: () -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // Each pair is an icon and its label; the loop below destructures them, so adding a row
        // only needs a new pair here.
        val benefits = listOf(
            Icons.Outlined.Place to "Distance réelle en km sur chaque profil",
            Icons.Outlined.Sort to "Résultats triés par proximité",
            Icons.Outlined.FlashOn to "Mise à jour automatique si vous bougez",
        )
        for ((icon, text) in benefits) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(PrimarySurface),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(16.dp), tint = Primary)
                }
                Text(text = text, color = TextSecondary, fontSize = 13.sp, fontFamily = AppFont)
            }
        }
        // Nothing is drawn when message is null. From showLocationChooser this receives the title
        // argument, so a non-null title appears here in red above the button.
        message?.let {
            Text(
                text = it,
                modifier = Modifier.fillMaxWidth(),
                color = ErrorRed,
                fontSize = 12.sp,
                fontFamily = AppFont,
                textAlign = TextAlign.Center,
            )
        }
        // Tapping calls onRetry, which showLocationChooser sets to the value returned by
        // rememberGpsPermissionRequest.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(14.dp))
                .background(Brush.linearGradient(listOf(PrimaryDark, Primary)))
                .clickable(enabled = !expanded) { onRetry() }
                .padding(vertical = 14.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The spinner replaces the icon and label while busy; with clickable disabled above,
            // the button does nothing until expanded turns false.
            if (expanded) {
                CircularProgressIndicator(modifier = Modifier.size(20.dp), color = White, strokeWidth = 2.dp)
            } else {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        imageVector = Icons.Outlined.MyLocation,
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = White,
                    )
                    Text(
                        text = "Activer la localisation GPS",
                        color = White,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFont,
                    )
                }
            }
        }
    }
}

/**
 * Lays out the location sheet: drag handle, heading, an info note, a two-way tab switch, the
 * content for the chosen tab and two text links. Parameters are passed down by position under
 * different names: title becomes the message of showResults, header is the district text and body
 * the city text for showCityDistrictPicker. The three onManual callbacks become its district, city
 * and confirm handlers. onRefuse runs from the "Ne plus afficher" link and onLater from "Plus
 * tard"; the effect of each is left to the caller.
 */
@Composable
fun showLocationChooser(
    expanded: Boolean,
    title: String?,
    header: String,
    body: String,
    onManualDistrictChange: (String) -> Unit,
    onManualCityChange: (String) -> Unit,
    onManualConfirm: () -> Unit,
    onGpsGranted: () -> Unit,
    onLater: () -> Unit,
    onRefuse: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Selected tab: 0 is "GPS automatique" and 1 is "Saisie manuelle", matching the indices from
    // withIndex below. Because it lives in remember, it survives recomposition but resets to 0
    // whenever this sheet re-enters composition, and the caller cannot read or set it.
    var sel by remember { mutableIntStateOf(0) }
    // Called at this level rather than inside AnimatedContent, so it stays in composition while
    // tabs switch; onGpsGranted is handed to it, and its result becomes the GPS button action.
    val requestGps = rememberGpsPermissionRequest(onGpsGranted)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .background(White)
            .navigationBarsPadding(),
    ) {
        // Drag handle
        Box(
            modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
            contentAlignment = Alignment.Center,
        ) {
            Box(
                modifier = Modifier
                    .width(40.dp)
                    .height(4.dp)
                    .clip(CircleShape)
                    .background(Border),
            )
        }
        Column(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .clip(RoundedCornerShape(14.dp))
                        .background(PrimaryLight),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        imageVector = Icons.Outlined.MyLocation,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = Primary,
                    )
                }
                Column {
                    Text(
                        text = "Résultats près de vous",
                        color = TextPrimary,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.ExtraBold,
                        fontFamily = AppFont,
                    )
                    Text(
                        text = "Pour des résultats optimisés selon votre position",
                        color = TextMuted,
                        fontSize = 12.sp,
                        fontFamily = AppFont,
                        lineHeight = 17.sp,
                    )
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(PrimarySurface)
                    .border(1.dp, PrimaryLight, RoundedCornerShape(12.dp))
                    .padding(12.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                Icon(
                    imageVector = Icons.Outlined.Info,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = Primary,
                )
                Text(
                    text = "Sans localisation, les résultats ne tiennent pas compte de votre position. Activez le GPS ou entrez votre quartier pour voir les professionnels les plus proches.",
                    color = Primary,
                    fontSize = 12.sp,
                    fontFamily = AppFont,
                    lineHeight = 18.sp,
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(FieldBackground)
                    .padding(4.dp),
            ) {
                // A label's position in this list is the tab index stored in sel, so reordering
                // the labels changes which content each one opens below. Tapping a segment only
                // sets sel; the white background, text colour and weight all follow from comparing
                // sel with i.
                for ((i, t) in listOf("GPS automatique", "Saisie manuelle").withIndex()) {
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .clip(RoundedCornerShape(10.dp))
                            .background(if (sel == i) White else Color.Transparent)
                            .clickable { sel = i }
                            .padding(vertical = 10.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = t,
                            color = if (sel == i) TextPrimary else TextMuted,
                            fontSize = 13.sp,
                            fontWeight = if (sel == i) FontWeight.Bold else FontWeight.Normal,
                            fontFamily = AppFont,
                        )
                    }
                }
            }
            // Keyed on sel, so each tab change fades the old content out while the new one fades
            // in. The lambda branches on tab rather than sel so that outgoing content keeps
            // drawing its own tab during the fade.
            AnimatedContent(
                targetState = sel,
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "locationTab",
            ) { tab ->
                if (tab == 0) {
                    // requestGps becomes the button action, so tapping "Activer la localisation
                    // GPS" runs the permission request.
                    showResults(expanded, title, requestGps)
                } else {
                    // header and body fill the district and city parameters, in that order.
                    showCityDistrictPicker(header, body, onManualDistrictChange, onManualCityChange, onManualConfirm)
                }
            }
            HorizontalDivider(color = Border)
            // The two links sit at opposite ends; they only call onRefuse or onLater and change no
            // state here.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(
                    text = "Ne plus afficher",
                    modifier = Modifier.clickable { onRefuse() },
                    color = TextMuted,
                    fontSize = 12.sp,
                    fontFamily = AppFont,
                )
                Text(
                    text = "Plus tard",
                    modifier = Modifier.clickable { onLater() },
                    color = Primary,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFont,
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
        }
    }
}

/**
 * Single-line text input row used for both city and district. It holds no text state: value is
 * shown as given, and every keystroke and the clear icon go through onChange, so the field changes
 * only when the caller updates value. index sets the keyboard action key. onClick runs on the Done
 * action, so it only has effect when index is ImeAction.Done.
 */
@Composable
fun showLocationField(
    value: String,
    onChange: (String) -> Unit,
    label: String,
    icon: ImageVector,
    index: ImeAction = ImeAction.Next,
    onClick: (() -> Unit)? = null,
) {
    // The border and icon turn Primary once value has a non-blank character; text made only of
    // whitespace keeps the muted Border look.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(FieldBackground)
            .border(1.dp, if (value.isNotBlank()) Primary else Border, RoundedCornerShape(12.dp))
            .padding(horizontal = 14.dp, vertical = 13.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = if (value.isNotBlank()) Primary else TextMuted,
        )
        // onNext asks Compose for its default Next behaviour, which moves focus onward, so the
        // city field passes focus to the district field below it in showCityDistrictPicker.
        BasicTextField(
            value = value,
            onValueChange = onChange,
            modifier = Modifier.weight(1f),
            textStyle = TextStyle(color = TextPrimary, fontSize = 14.sp, fontFamily = AppFont),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                imeAction = index,
            ),
            keyboardActions = KeyboardActions(
                onDone = { onClick?.invoke() },
                onNext = { defaultKeyboardAction(ImeAction.Next) },
            ),
            singleLine = true,
            cursorBrush = SolidColor(Primary),
            decorationBox = { innerTextField ->
                Box {
                    // The placeholder test uses isEmpty while the border and clear icon use
                    // isNotBlank. For a value of a single space, the placeholder is gone but the
                    // field still looks unfilled and has no clear icon.
                    if (value.isEmpty()) {
                        Text(text = label, color = TextMuted, fontSize = 14.sp, fontFamily = AppFont)
                    }
                    innerTextField()
                }
            },
        )
        // Tapping the cross sends an empty string through onChange. For the district field this
        // also removes the suggestion chips, because fewer than two letters give none.
        if (value.isNotBlank()) {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = null,
                modifier = Modifier.size(16.dp).clickable { onChange("") },
                tint = TextMuted,
            )
        }
    }
}

/**
 * Manual entry form: city field, district field, district suggestion chips, a fixed row of main
 * cities and a confirm button. city must be non-blank for confirmation, whether from the button or
 * the Done key of the district field; district may stay empty.
 */
@Composable
fun showCityDistrictPicker(
    district: String,
    city: String,
    onDistrictChange: (String) -> Unit,
    onCityChange: (String) -> Unit,
    onConfirm: () -> Unit,
) {
    // Up to four district suggestions once at least two letters are typed
    val sug = remember(district) {
        // Recomputed only when district changes. "mo" gives Moungali and Mongo-Mpoukou, while "M"
        // alone gives nothing because of the two-letter minimum. A full name such as "Bacongo"
        // still matches itself, so its chip stays visible after it is chosen.
        if (district.length < 2) emptyList<String>() else
            districts.filter { it.startsWith(district, true) }.take(4)
    }
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        showLocationField(city, onCityChange, "Ville (ex: Brazzaville)", Icons.Outlined.LocationCity)
        // This is the last field, so its key is Done. Pressing it confirms only when city is
        // non-blank, the same rule that enables the confirm button.
        showLocationField(
            district,
            onDistrictChange,
            "Quartier (ex: Bacongo)",
            Icons.Outlined.Home,
            ImeAction.Done,
            { if (city.isNotBlank()) onConfirm() },
        )
        // The row is left out entirely when no district matches.
        if (sug.isNotEmpty()) {
            Row(
                modifier = Modifier.horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                // Tapping a chip replaces the whole district text with the listed name, accents
                // included.
                for (d in sug) {
                    Text(
                        text = d,
                        modifier = Modifier
                            .clip(RoundedCornerShape(20.dp))
                            .background(PrimaryLight)
                            .border(1.dp, Primary, RoundedCornerShape(20.dp))
                            .clickable { onDistrictChange(d) }
                            .padding(horizontal = 12.dp, vertical = 6.dp),
                        color = Primary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = AppFont,
                    )
                }
            }
        }
        Text(
            text = "Villes principales",
            color = TextMuted,
            fontSize = 11.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFont,
            letterSpacing = 0.5.sp,
        )
        // Quick picks; tapping one replaces the city text. A chip is highlighted only on an exact,
        // case-sensitive match, so typing "brazzaville" leaves Brazzaville unhighlighted.
        val cities = listOf("Brazzaville", "Pointe-Noire", "Dolisie", "Ouesso", "Impfondo")
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            for (c in cities) {
                Text(
                    text = c,
                    modifier = Modifier
                        .clip(RoundedCornerShape(20.dp))
                        .background(if (city == c) PrimaryLight else FieldBackground)
                        .border(1.dp, if (city == c) Primary else Border, RoundedCornerShape(20.dp))
                        .clickable { onCityChange(c) }
                        .padding(horizontal = 12.dp, vertical = 6.dp),
                    color = if (city == c) Primary else TextSecondary,
                    fontSize = 12.sp,
                    fontWeight = if (city == c) FontWeight.Bold else FontWeight.Normal,
                    fontFamily = AppFont,
                )
            }
        }
        // Enabled only for a non-blank city. When disabled, the gradient uses Border at both ends,
        // which draws a flat Border fill, and taps are ignored.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(14.dp))
                .background(
                    if (city.isNotBlank()) Brush.linearGradient(listOf(PrimaryDark, Primary))
                    else Brush.linearGradient(listOf(Border, Border)),
                )
                .clickable(enabled = city.isNotBlank()) { onConfirm() }
                .padding(vertical = 14.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = "Confirmer ma localisation",
                color = White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFont,
            )
        }
    }
}
