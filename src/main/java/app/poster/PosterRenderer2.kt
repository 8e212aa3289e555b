/*
 * Loads a remote image into a software bitmap, shares a generated poster toward WhatsApp, and
 * offers static text-drawing helpers for a canvas 2480 units wide. The companion helpers keep no
 * state; createTextPaint builds paints that the other two helpers measure with.
 */
package app.poster

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import androidx.core.graphics.drawable.toBitmap
import app.directory.DirectoryTask
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Chargement d'image, mise en page du texte et partage d'une affiche.
 */
class PosterRenderer2 {

    /**
     * Telecharge l'image de la fiche en 720 x 720 px.
     * Null si l'URL est vide ou si le telechargement echoue.
     */
    suspend fun loadPosterBitmap(context: Context, url: String): Bitmap? {
        if (url.isBlank()) return null
        return try {
            // allowHardware(false) yields a software bitmap, which a software Canvas can draw.
            val request = ImageRequest.Builder(context)
                .data(url)
                .size(720, 720)
                .allowHardware(false)
                .build()
            val imageLoader = context.imageLoader
            // Coil runs on the main dispatcher, with no re-dispatch if already there; a
            // non-success result gives null.
            when (val result = withContext(Dispatchers.Main.immediate) { imageLoader.execute(request) }) {
                is SuccessResult -> {
                    // A BitmapDrawable's own bitmap is reused; other drawables are rasterized
                    // through toBitmap.
                    val drawable = result.drawable ?: return null
                    ((drawable as? BitmapDrawable)?.bitmap) ?: drawable.toBitmap()
                }
                else -> null
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation is not swallowed by the broad catch below.
            throw e
        } catch (t: Throwable) {
            null
        }
    }

    /**
     * Prepare l'affiche puis l'ouvre dans le partage (WhatsApp) avec le lien de la fiche.
     * False si aucune image n'a pu etre produite.
     */
    suspend fun sharePoster(context: Context, profile: JobOffer): Boolean {
        // DirectoryTask runs on the IO dispatcher; a null Uri returns false with nothing shared.
        val uri: Uri = withContext(Dispatchers.IO, DirectoryTask(context, profile)) ?: return false
        ShareIntents.shareImage(
            context,
            uri,
            "Partager l'affiche",
            "com.whatsapp",
            "https://poster-links.example/o/" + profile.id,
        )
        return true
    }

    companion object {
        /**
         * DEFAULT and SECONDARY are separate instances of a class without fields, so they behave
         * alike.
         */
        @JvmField
        val DEFAULT = PosterRenderer2()

        @JvmField
        val SECONDARY = PosterRenderer2()

        /**
         * Draws one end-ellipsized line, centred, with startY as the line's top, and returns the
         * next line's top. Example: ascent -80, descent 20 and startY 100 put the baseline at 180
         * and return 200.
         */
        @JvmStatic
        fun drawEllipsizedText(
            canvas: Canvas, text: String?, paint: TextPaint, startY: Float, maxWidth: Float,
        ): Float {
            val ellipsized = TextUtils.ellipsize(
                text, paint, maxWidth, TextUtils.TruncateAt.END
            ).toString()
            val textWidth = paint.measureText(ellipsized)
            // A text width of 1000 gives x = (2480 - 1000) / 2 = 740.
            canvas.drawText(ellipsized, (2480 - textWidth) / 2f,
                startY - paint.fontMetrics.ascent, paint)

            return startY + (paint.fontMetrics.descent - paint.fontMetrics.ascent)
        }

        @JvmStatic
        fun createTextPaint(textSize: Float, color: Int, weight: Int): TextPaint {
            return TextPaint(Paint.ANTI_ALIAS_FLAG or Paint.SUBPIXEL_TEXT_FLAG).apply {
                this.color = color
                this.textSize = textSize

                // Only API 28 takes a numeric weight; below it, 500 renders normal and 600 bold.
                typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    Typeface.create(Typeface.SANS_SERIF, weight, false)
                } else {
                    // Fallback for APIs < 28: round to regular or bold
                    Typeface.create(
                        Typeface.SANS_SERIF,
                        if (weight >= 600) Typeface.BOLD else Typeface.NORMAL
                    )
                }
            }
        }

        @JvmStatic
        fun buildStaticLayout(text: String, paint: TextPaint, width: Int): StaticLayout {
            // Centres the text within width, caps it at two lines with an end ellipsis and drops
            // font padding.
            return StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .setMaxLines(2)
                .setEllipsize(TextUtils.TruncateAt.END)
                .setIncludePad(false)
                .setLineSpacing(0f, 1f)
                .build()
        }
    }
}
