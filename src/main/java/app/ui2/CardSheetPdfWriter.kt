/*
 * Writes the card to the given stream as a two-page PDF, front first and then back, and leaves the
 * stream open. In mode 0 each side is drawn by hand onto an A4 page with cut marks and a centred
 * footer. Any other mode hands each page to drawPdfPage. Both paths read the theme from
 * printModelState.value and close the PdfDocument in a finally block.
 */
package app.ui2

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import app.poster.CardSettings as CardDesignState
import app.poster.CardData as CardInfo
import app.poster.PosterRenderer as CardPdf
import java.io.OutputStream

/** Conversion des millimètres en points PDF. */
private const val MM_TO_PT = 2.8346457f

/** Export PDF de la carte (recto puis verso) : en mode 0 sur une page A4 avec traits de coupe, sinon page par page. */
class CardSheetPdfWriter(
    val context: Context,
    val cardInfo: CardInfo,
    val printModelState: z0.v0_2,
    val mode: Int,
) : we.c_2<OutputStream, Unit> {
    override fun invoke(outputStream: OutputStream): Unit {
        when (mode) {
            0 -> {
                // The cast throws ClassCastException if the state holds another type; both pages
                // share this one theme.
                val colors = (printModelState.value as CardDesignState).theme
                val pdf = PdfDocument()
                try {
                    // side is both the page number given to PageInfo and the switch between front
                    // and back drawing.
                    for (side in 1..2) {
                        // At MM_TO_PT, 595 × 841 pt is about 210 × 297 mm, which is an A4 sheet.
                        val page = pdf.startPage(
                            PdfDocument.PageInfo.Builder(595, 841, side).create(),
                        )
                        val canvas = page.getCanvas()
                        canvas.drawColor(Color.WHITE)
                        canvas.save()
                        // These offsets are 62.5 mm and 40 mm in points, so the card's corner
                        // meets the cut-mark grid; save/restore keeps the marks in page
                        // coordinates.
                        canvas.translate(177.16536f, 113.38583f)
                        if (side == 1) CardPdf.drawFront(canvas, context, cardInfo, colors, MM_TO_PT, 3f)
                        else CardPdf.drawBack(canvas, context, cardInfo, colors, MM_TO_PT, 3f)
                        canvas.restore()
                        val guide = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                            color = Color.BLACK
                            strokeWidth = 0.25f
                            style = Paint.Style.STROKE
                        }
                        // Traits de coupe au-dessus et au-dessous de chaque bord vertical de la carte
                        for (columnMm in floatArrayOf(62.5f, 147.5f)) {
                            val x = columnMm * MM_TO_PT
                            canvas.drawLine(x, 87.874016f, x, 103.46457f, guide)
                            canvas.drawLine(x, 279.21262f, x, 294.80316f, guide)
                        }
                        // Traits de coupe à gauche et à droite de chaque bord horizontal de la carte
                        for (rowMm in floatArrayOf(40f, 95f)) {
                            val y = rowMm * MM_TO_PT
                            canvas.drawLine(151.65355f, y, 167.2441f, y, guide)
                            canvas.drawLine(428.0315f, y, 443.62207f, y, guide)
                        }
                        val footText = if (side == 1) "Recto · 85 × 55 mm · découper le long des traits"
                            else "Verso · imprimer en recto-verso (bord long)"
                        val foot = CardPdf.textPaint(-10590603, 8.503937f, 400, false)
                        // 595.27563 pt is 210 mm, so halving the leftover width centres the text;
                        // the baseline at 111 mm sits below the lowest marks.
                        canvas.drawText(footText, (595.27563f - foot.measureText(footText)) / 2f, 314.6457f, foot)
                        pdf.finishPage(page)
                    }
                    // The write happens only after both pages are finished; if drawing or writing
                    // throws, finally still closes the document.
                    pdf.writeTo(outputStream)
                } finally {
                    pdf.close()
                }
            }
            else -> {
                val colors = (printModelState.value as CardDesignState).theme
                val pdf = PdfDocument()
                try {
                    for (side in 1..2) {
                        // The last argument (recto) is true only for the front page.
                        CardPdf.drawPdfPage(pdf, context, cardInfo, colors, side, side == 1)
                    }
                    pdf.writeTo(outputStream)
                } finally {
                    pdf.close()
                }
            }
        }
        return ie.a0_2.a
    }
}
