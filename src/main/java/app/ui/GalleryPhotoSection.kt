/*
 * Draws the gallery editing part of a column: an intro text, a grid of photo slot tiles, an
 * optional notice, an add button and a closing note on refused content. Each key in GallerySlots
 * becomes one tile. The tile gets that slot's photo and Uri, if any, plus remembered callback
 * objects that bind the slot key to retry, remove, launch and state actions. The same
 * PhotoPickerActions type serves both the tiles and the add button, built with a different last
 * argument. The section writes no state itself; pendingState and errorState are only handed on to
 * the slot callbacks.
 */
package app.ui

import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.callbacks.SlotStateActions
import app.directory2.GalleryPhoto
import app.directory2.GallerySlots
import app.theme.Accent
import app.theme.TextHint
import app.theme.TextSecondary

/**
 * Holds every input as a constructor field, so the composable lambda can be built once and invoked
 * in a ColumnScope. itemsByKey and uriByKey are looked up by slot key, and a missing key gives
 * that tile a null photo or Uri.
 */
class GalleryPhotoSection(
    val title: String?,
    val photoLimit: Int,
    val uploadLauncher: d.n_2,
    val pickerState: g.g_2,
    val cameraLauncher: d.n_2,
    val itemsByKey: LinkedHashMap<String, GalleryPhoto>,
    val uriByKey: Map<String, Uri>,
    val onRetry: (String) -> Unit,
    val onRemove: (String) -> Unit,
    val pendingState: MutableState<Any?>,
    val errorState: MutableState<Any?>,
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun ColumnScope.invoke() {
        Text(
            text = "Montrez votre travail : jusqu’à 6 photos (chantiers, produits, coiffures, plats, boutique…). Chaque photo est vérifiée automatiquement avant d’être visible.",
            color = TextSecondary,
            fontSize = 13.sp,
            fontFamily = e3.q_2.a,
            lineHeight = 19.sp,
        )
        // Slots are laid out three per row
        for (row in GallerySlots.keys.chunked(3)) {
            // chunked(3) leaves a shorter last row when the key count is not a multiple of three;
            // for example, seven keys give rows of 3, 3 and 1 tiles.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (slot in row) {
                    // Both lookups can miss independently, so a slot with no photo yet passes null
                    // for the photo and the Uri.
                    val photo = itemsByKey[slot]
                    val uri = uriByKey[slot]
                    GallerySlotTile(
                        photo,
                        uri,
                        remember(photoLimit, uploadLauncher, pickerState, cameraLauncher) {
                            PhotoPickerActions(photoLimit, uploadLauncher, pickerState, cameraLauncher, 0)
                        },
                        remember(onRetry, slot) { SlotActionCallbacks(onRetry, slot, 1) },
                        remember(slot, cameraLauncher, pickerState) {
                            SlotLaunchActions(slot, cameraLauncher, pickerState, pendingState, 0)
                        },
                        remember(onRemove, slot) { SlotActionCallbacks(onRemove, slot, 2) },
                        remember(itemsByKey, slot) { SlotStateActions(itemsByKey, slot, errorState, 5) },
                        Modifier.weight(1f),
                    )
                }
            }
        }
        // The notice fades in once title becomes non-null and fades out when it returns to null;
        // GalleryNoticeContent receives the same title.
        AnimatedVisibility(
            visible = title != null,
            enter = fadeIn(),
            exit = fadeOut(),
            content = GalleryNoticeContent(title, 0),
        )
        // The add button shows only while photoLimit is positive, so a limit of 0 hides it.
        if (photoLimit > 0) {
            Button(
                onClick = remember(photoLimit, uploadLauncher, pickerState, cameraLauncher) {
                    // Built with last argument 1, unlike the tiles' picker callback, which uses 0
                    // with the same four keyed inputs.
                    PhotoPickerActions(photoLimit, uploadLauncher, pickerState, cameraLauncher, 1)
                },
                modifier = Modifier.fillMaxWidth().height(48.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Accent, contentColor = Color.White),
                content = AddPhotoButtonContent(photoLimit),
            )
        }
        Text(
            text = "Refusées automatiquement : nudité, violence, armes, numéros de téléphone ou publicités écrites, captures d’écran, documents d’identité.",
            color = TextHint,
            fontSize = 11.sp,
            fontFamily = e3.q_2.a,
            lineHeight = 15.sp,
        )
    }
}
