package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFont
import app.theme.TextMuted
import app.theme.TextPrimary
import app.theme.White

/**
 * The location sheet: the GPS / manual chooser (showLocationChooser: [isLoading] and [error] on the
 * GPS tab, [manualDistrict] and [manualCity] in the manual form; [onAccept] runs once the location
 * permission is granted), followed by the switch that shares the position on the user's listing
 * ([shareOn], [onToggle]). [subtitle] and [hint] replace the switch's texts when given. Closing
 * the sheet counts as "Plus tard".
 */
@Composable
fun GpsPermissionPrompt(
    isLoading: Boolean,
    error: String?,
    shareOn: Boolean,
    onToggle: (Boolean) -> Unit,
    onAccept: () -> Unit,
    onLater: () -> Unit,
    onRefuse: () -> Unit,
    subtitle: String?,
    hint: String?,
    manualCity: String,
    manualDistrict: String,
    onManualChange: (String) -> Unit,
    onManualDistrictChange: (String) -> Unit,
    onManualConfirm: () -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        showLocationChooser(
            isLoading, error, manualDistrict, manualCity, onManualDistrictChange, onManualChange,
            onManualConfirm, onAccept, onLater, onRefuse, onLater,
        )
        Row(
            Modifier.fillMaxWidth().background(White).padding(horizontal = 20.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                Text(
                    subtitle ?: "Afficher ma position sur ma fiche",
                    color = TextPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFont,
                )
                Text(
                    hint ?: "Vos clients voient la distance jusqu'à vous et l'itinéraire.",
                    color = TextMuted,
                    fontSize = 12.sp,
                    fontFamily = AppFont,
                )
            }
            Switch(checked = shareOn, onCheckedChange = onToggle)
        }
    }
}
