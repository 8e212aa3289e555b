/*
 * Shows a full-width dialog for choosing which vertical band of a cover photo stays visible when
 * the photo is cropped. CoverPicker owns the position state and passes it as a MutableFloatState
 * to CoverPickerContent. The content's slider writes to that state, and both the large image and
 * the TitleCard preview read it. The position runs from 0 to 100 and becomes a vertical
 * BiasAlignment of position / 50 - 1. Only Enregistrer hands the value back, through onSave.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.compose.AsyncImage
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Slider
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight

private const val zero = 0

private val colorPrimary = Color(0xFF0B0F17)
private val colorSecondary = Color(0xFFC9D3E3)
private val colorOutline = Color(0xFF0B2A55)

@Composable
internal fun CoverPicker(
    coverUrl: String, initialGrid: Int, isSaving: Boolean,
    onSave: (Float) -> Unit, onPickOther: () -> Unit, onDismiss: () -> Unit,
) {
    // Position de cadrage (0..100), réinitialisée quand la couverture change.
    val grid = remember(coverUrl) { mutableFloatStateOf(initialGrid.coerceIn(0, 100).toFloat()) }
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        CoverPickerContent(coverUrl, grid, isSaving, onSave, onPickOther, onDismiss)
    }
}

/** Aperçu de la couverture cadrée verticalement, avec sa légende. */
@Composable
fun TitleCard(title: String, grid: Int, subtitle: String, modifier: Modifier) {
    Column(modifier) {
        // The clamp keeps the bias within -1..1: 0 gives -1 (top edge), 50 gives 0 (centred), 100
        // gives 1 (bottom edge), and 25 gives -0.5.
        val gridCm = grid.coerceIn(0, 100)
        // The title argument is what gets loaded as the image, cropped to fill a 62 dp strip.
        AsyncImage(
            model = title,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().height(62.dp).clip(RoundedCornerShape(10.dp)),
            alignment = BiasAlignment(0f, gridCm / 50f - 1f),
            contentScale = ContentScale.Crop,
        )
        Text(
            subtitle,
            Modifier.fillMaxWidth().padding(top = 4.dp),
            color = colorSecondary,
            fontSize = 11.sp,
            fontFamily = FontFamily.Monospace,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Contenu du dialogue de cadrage : la couverture en grand avec le curseur de position verticale
 * (0 = haut, 100 = bas), l'aperçu tel qu'il paraît sur la fiche, puis Enregistrer (la position
 * courante), Autre photo et Annuler. Enregistrer est désactivé pendant l'envoi.
 */
@Composable
internal fun CoverPickerContent(
    coverUrl: String,
    grid: androidx.compose.runtime.MutableFloatState,
    isSaving: Boolean,
    onSave: (Float) -> Unit,
    onPickOther: () -> Unit,
    onDismiss: () -> Unit,
) {
    Column(
        Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(18.dp))
            .background(colorPrimary)
            .padding(16.dp),
    ) {
        Text("Cadrer la couverture", color = Color.White, fontSize = 17.sp, fontWeight = FontWeight.Bold)
        Text(
            "Faites glisser pour choisir la partie visible de la photo.",
            Modifier.padding(top = 4.dp, bottom = 12.dp),
            color = colorSecondary,
            fontSize = 13.sp,
        )
        // The slider stores raw values. Clamping here keeps the image bias, the slider and the
        // labels inside 0..100 even if the state was set from outside.
        val position = grid.floatValue.coerceIn(0f, 100f)
        AsyncImage(
            model = coverUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().height(160.dp).clip(RoundedCornerShape(12.dp)).background(colorOutline),
            alignment = BiasAlignment(0f, position / 50f - 1f),
            contentScale = ContentScale.Crop,
        )
        Slider(
            value = position,
            onValueChange = { grid.floatValue = it },
            valueRange = 0f..100f,
            enabled = !isSaving,
            modifier = Modifier.padding(vertical = 8.dp),
        )
        // toInt truncates, so 37.8 shows as 37 % here while onSave still receives 37.8.
        TitleCard(coverUrl, position.toInt(), "Aperçu sur la fiche · ${position.toInt()} %", Modifier.fillMaxWidth())
        Row(
            Modifier.fillMaxWidth().padding(top = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Annuler stays enabled while saving, so the dialog can be dismissed mid-save; the
            // other two buttons are disabled.
            TextButton(onClick = onDismiss) { Text("Annuler", color = colorSecondary) }
            OutlinedButton(onClick = onPickOther, enabled = !isSaving) { Text("Autre photo", color = Color.White) }
            // The value is read from state again at click time and clamped, so onSave always gets
            // a float in 0..100.
            Button(onClick = { onSave(grid.floatValue.coerceIn(0f, 100f)) }, enabled = !isSaving) {
                // The spinner replaces the label while isSaving, so the button keeps its place in
                // the row.
                if (isSaving) {
                    CircularProgressIndicator(Modifier.size(16.dp), color = Color.White, strokeWidth = 2.dp)
                } else {
                    Text("Enregistrer")
                }
            }
        }
    }
}
