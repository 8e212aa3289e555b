/*
 * Shares a JobOffer as text through ShowAction kind 14, or as an image through PosterRenderer2,
 * and draws the square card bitmap in render. render paints the parts top-down with a running
 * baseline y, so each optional block shifts the ones below it, while the link sits at a fixed
 * place near the bottom.
 */
package app.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.widget.Toast
import app.poster.JobOffer
import app.poster.JobOfferUtils
import app.poster.PosterRenderer2
import app.ui2.ShowAction

/**
 * Partage d'une offre ou d'une demande d'emploi ([JobOffer]) : en texte (ShowAction kind 14)
 * ou en affiche PNG (PosterRenderer2.sharePoster, dessinée par [render]).
 */
object ShareCards {

    /** Lien public de l'offre dans l'application. */
    fun link(card: JobOffer): String = "https://app.example/o/" + card.id

    /** Le texte de l'offre, vers WhatsApp ou le sélecteur de partage (ShowAction kind 14). */
    fun shareText(context: Context, card: JobOffer) {
        ShowAction(14, context, card).invoke()
    }

    /** L'affiche de l'offre (PosterRenderer2.sharePoster) ; un échec affiche un message. */
    suspend fun shareImage(context: Context, card: JobOffer) {
        // sharePoster reports failure by returning false, and only that case shows the short
        // toast.
        if (!PosterRenderer2.DEFAULT.sharePoster(context, card)) {
            Toast.makeText(context, "L'image n'a pas pu être créée. Réessayez.", Toast.LENGTH_SHORT).show()
        }
    }

    /** Carte carrée de 1080 px : bandeau, intitulé, entreprise et ville, détails, échéance, lien. */
    fun render(card: JobOffer): Bitmap {
        // A 1080 by 1080 ARGB_8888 bitmap on a white background, with a 180 px accent band across
        // the top that holds the OFFRE or DEMANDE label.
        val size = 1080
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        val accent = Color.rgb(0x0F, 0x6E, 0x56)
        val band = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = accent }
        canvas.drawRect(RectF(0f, 0f, size.toFloat(), 180f), band)
        fun paint(color: Int, textSize: Float, bold: Boolean) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color
            this.textSize = textSize
            typeface = if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
        // Margins of 72 px on both sides leave 1080 − 144 = 936 px of text width for lines().
        val margin = 72f
        val width = size - 2 * margin
        canvas.drawText(if (card.request) "DEMANDE" else "OFFRE D'EMPLOI", margin, 115f, paint(Color.WHITE, 54f, true))
        // y is the baseline of the next line drawn and only grows.
        var y = 300f
        // Long lines are cut word by word to the card width.
        fun lines(text: String, p: Paint, max: Int): List<String> {
            val out = mutableListOf<String>()
            var line = ""
            for (word in text.split(' ').filter { it.isNotEmpty() }) {
                val next = if (line.isEmpty()) word else "$line $word"
                // A word is added while the line still fits; the line.isEmpty() check keeps a
                // single word wider than 936 px on a line of its own instead of looping on it.
                if (p.measureText(next) <= width || line.isEmpty()) line = next else { out += line; line = word }
            }
            if (line.isNotEmpty()) out += line
            // take(max) drops any extra lines without a mark, so a title that wraps to four lines
            // shows only three.
            return out.take(max)
        }
        val titlePaint = paint(Color.rgb(0x1A, 0x1F, 0x2B), 72f, true)
        // The title starts at baseline 300 and takes up to three lines spaced 88 px apart.
        for (l in lines(card.title, titlePaint, 3)) { canvas.drawText(l, margin, y, titlePaint); y += 88f }
        val sub = listOf(card.company, card.city).filter { !it.isBlank() }.joinToString(" \u00b7 ")
        if (sub.isNotBlank()) {
            val subPaint = paint(Color.rgb(0x4A, 0x55, 0x68), 46f, false)
            for (l in lines(sub, subPaint, 2)) { y += 10f; canvas.drawText(l, margin, y, subPaint); y += 50f }
        }
        val facts = listOf(
            card.contract,
            if (card.postes > 0) "${card.postes} poste" + (if (card.postes > 1) "s" else "") else "",
            card.salary.trim(),
        ).filter { !it.isBlank() }.joinToString(" \u00b7 ")
        if (facts.isNotBlank()) {
            y += 40f
            val factPaint = paint(accent, 44f, true)
            for (l in lines(facts, factPaint, 2)) { canvas.drawText(l, margin, y, factPaint); y += 56f }
        }
        // A deadline of zero or less leaves out the date line.
        if (card.deadline > 0L) {
            y += 30f
            canvas.drawText("Date limite : " + JobOfferUtils.formatDate(card.deadline), margin, y,
                paint(Color.rgb(0xB4, 0x23, 0x18), 44f, true))
        }
        // The link is drawn at baseline 1080 − 80 = 1000, whatever y has reached.
        canvas.drawText(link(card), margin, size - 80f, paint(Color.rgb(0x18, 0x5F, 0xA5), 40f, false))
        return bitmap
    }
}
