/*
 * Builds a shareable bitmap for a card. Kind 0 returns the renderer's card image. Other kinds
 * compose a 1080×1920 poster with a centered logo and wordmark, the card drawn through
 * PosterRenderer.drawCard, a call-to-action line and the card link. The theme is read from state
 * on each call, so the bitmap matches the settings at that moment.
 */
package app.ui2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.TextPaint
import android.text.TextUtils
import androidx.compose.runtime.MutableState
import app.poster.CardData
import app.poster.CardSettings
import app.poster.PosterRenderer
import com.evletia.annuairepro242.R

/**
 * Produit l'image de la carte (kind 0) ou le visuel vertical 1080×1920 de partage (autres kinds).
 */
class ShareCardBitmapFactory(
    val context: Context,
    val card: CardData,
    val state: MutableState<*>,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> return PosterRenderer.renderCard(context, card, (state.value as CardSettings).theme)
            else -> {
                val theme = (state.value as CardSettings).theme
                val base = theme.background
                val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
                val c = Canvas(bitmap)
                val usesTheme = theme.usesThemeColors
                // Without theme colors, the background uses a fixed color, and onBase also falls
                // back to a fixed color. onBase is only used to tint the link.
                c.drawColor(if (usesTheme) base else -16113336)
                val onBase = if (usesTheme) theme.onBackground else -1531872

                // Logo Pin + wordmark.
                val wordPaint = PosterRenderer.textPaint(-1, 54.0f, 600, false)
                // The extra 84.87805 is the logo width of 60.878048 plus the 24 px gap, so logoX
                // centers the logo, the gap and the text together.
                val wordWidth = wordPaint.measureText("Annuaire Pro 242") + 84.87805f
                val w = 1080f
                val logoX = (w - wordWidth) / 2.0f
                val logo = context.getDrawable(R.drawable.ic_logo_pin)
                if (logo != null) {
                    logo.setBounds(logoX.toInt(), 200, (logoX + 60.878048f).toInt(), (200 + 78.0f).toInt())
                    logo.draw(c)
                }
                // Subtracting half of ascent plus descent from 239 centers the text on the middle
                // of the 78 px logo. If the drawable is missing, the text still keeps its offset.
                c.drawText(
                    "Annuaire Pro 242", logoX + 60.878048f + 24.0f,
                    200 + 39.0f - (wordPaint.fontMetrics.ascent + wordPaint.fontMetrics.descent) / 2.0f,
                    wordPaint
                )

                // Carte de visite (réutilise le rendu principal).
                val cardX = (w - 940.0f) / 2.0f
                // With a card height of 608.2353 px, cardY is about 615.9, cardBottom is about
                // 1224.1 and cardX is 70.
                val cardY = (1920 - 608.2353f) / 2.0f - 40.0f
                val cardRight = 940.0f + cardX
                val cardBottom = 608.2353f + cardY
                val shadow = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    color = base
                    setShadowLayer(60.0f, 0.0f, 24.0f, Color.argb(90, 0, 0, 0))
                }
                // The shadow rectangle is drawn before clipping so its blur can spread outside the
                // card. save and restore limit the clip and the translate to the card drawing.
                c.drawRoundRect(RectF(cardX, cardY, cardRight, cardBottom), 33.17647f, 33.17647f, shadow)
                c.save()
                c.clipPath(Path().apply { addRoundRect(RectF(cardX, cardY, cardRight, cardBottom), 33.17647f, 33.17647f, Path.Direction.CW) })
                c.translate(cardX, cardY)
                PosterRenderer.drawCard(c, context, card, theme, 11.058824f, 0.0f)
                c.restore()

                // CTA + lien.
                val cta = PosterRenderer.textPaint(-1, 50.0f, 600, false)
                val ctaText = "Scannez le code pour me trouver"
                c.drawText(ctaText, (w - cta.measureText(ctaText)) / 2.0f, 150.0f + cardBottom, cta)

                val linkPaint: TextPaint = PosterRenderer.textPaint(onBase, 40.0f, 500, false)
                // The link is ellipsized at the end to fit 920 px, which leaves 80 px margins, and
                // is centered 230 px below the card.
                val linkShown = TextUtils.ellipsize(
                    ef.k_2.I0(card.qrText, "https://"), linkPaint, w - 160.0f,
                    TextUtils.TruncateAt.END
                ).toString()
                c.drawText(linkShown, (w - linkPaint.measureText(linkShown)) / 2.0f, cardBottom + 230.0f, linkPaint)
                return bitmap
            }
        }
    }
}
