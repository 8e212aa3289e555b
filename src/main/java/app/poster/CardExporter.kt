package app.poster

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.ui2.ExportAction
import app.ui2.SharePosterCoroutine
import app.ui2.ShareCardBitmapFactory
import com.evletia.annuairepro242.data.model.Profile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Export actions of the business-card screen. [busy] holds the key of the export that is running
 * ("image", "statut", "pdf", "a4") and is null when none is; a new export starts only when it is
 * null.
 */
object CardExporter {

    /** Saves the card as a PNG image (gallery, or share sheet before Android 10). */
    fun shareImage(baseName: String, ctx: Context, card: CardData, settings: CardSettings, scope: CoroutineScope,
                   busy: MutableState<String?>, messages: SnackbarHostState) {
        ExportAction(baseName, ctx, card, mutableStateOf(settings), scope, busy, messages, 0).invoke()
    }

    /** Print-shop PDF ("-imprimeur"). */
    fun printPdf(baseName: String, ctx: Context, card: CardData, settings: CardSettings, scope: CoroutineScope,
                 busy: MutableState<String?>, messages: SnackbarHostState) {
        ExportAction(baseName, ctx, card, mutableStateOf(settings), scope, busy, messages, 1).invoke()
    }

    /** A4 sheet of ten cards ("-planche-A4"). */
    fun printSheet(baseName: String, ctx: Context, card: CardData, settings: CardSettings, scope: CoroutineScope,
                   busy: MutableState<String?>, messages: SnackbarHostState) {
        ExportAction(baseName, ctx, card, mutableStateOf(settings), scope, busy, messages, 2).invoke()
    }

    /**
     * Renders the vertical 1080×1920 status image, saves it as "<baseName>-statut.png" and offers
     * it to WhatsApp (the share sheet if WhatsApp can't be opened).
     */
    fun shareStatus(scope: CoroutineScope, busy: MutableState<String?>, ctx: Context, baseName: String, card: CardData,
                    settings: CardSettings, messages: SnackbarHostState) {
        if (busy.value != null) return
        busy.value = "statut"
        scope.launch {
            val result = runCatching {
                withContext(Dispatchers.IO) {
                    val factory = ShareCardBitmapFactory(ctx, card, mutableStateOf(settings), 1)
                    PosterRenderer.saveToGallery(ctx, "$baseName-statut.png") { out ->
                        val bitmap = factory.invoke() as Bitmap
                        try {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                        } finally {
                            bitmap.recycle()
                        }
                    }
                }
            }
            busy.value = null
            result.onSuccess { saved ->
                ShareIntents.shareImage(ctx, saved.uri, "Publier en statut", "com.whatsapp")
            }
            result.onFailure {
                messages.showSnackbar("L'image n'a pas pu être créée. Réessayez.")
            }
        }
    }

    /** Copies the profile link to the clipboard. */
    fun copyLink(ctx: Context, url: String, scope: CoroutineScope, messages: SnackbarHostState) {
        val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("Lien de la fiche", url))
        scope.launch { messages.showSnackbar("Lien copié") }
    }

    /** Renders and saves the A4 poster (name, trade, place and a large QR code to [link]). */
    fun savePoster(scope: CoroutineScope, saving: MutableState<Boolean>, link: String, ctx: Context, profile: Profile,
                   trade: String, place: String, messages: SnackbarHostState) {
        if (saving.value) return
        saving.value = true
        scope.launch {
            SharePosterCoroutine(link, ctx, profile, trade, place, saving, messages).invoke(this)
        }
    }
}
