/*
 * Turns what the app draws through PdfDocument into a real PDF file. startPage gives each page a
 * Canvas over its own ARGB bitmap and keeps the pair in order, and finishPage and close do
 * nothing, so the pixels stay in those bitmaps until writeTo. writeTo then emits the header, the
 * numbered objects, a cross-reference table of byte offsets and the trailer. Only pages started
 * before writeTo appear in its output.
 */
package com.evletia.annuairepro242

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.util.zip.DeflaterOutputStream
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * Stand-in for the phone's PDF engine, which Robolectric lacks (registered in
 * robolectric.properties): each page is drawn on a bitmap of one pixel per point, and the
 * document is written as a plain PDF with one image per page.
 */
@Implements(PdfDocument::class)
class ShadowPdfDocument {
    /**
     * Order here is page order in the file; the list is never cleared, not even by close.
     */
    private val pages = mutableListOf<Pair<PdfDocument.PageInfo, Bitmap>>()

    @Implementation
    fun startPage(info: PdfDocument.PageInfo): PdfDocument.Page {
        val bitmap = Bitmap.createBitmap(info.pageWidth, info.pageHeight, Bitmap.Config.ARGB_8888)
        pages += info to bitmap
        // Page's constructor is not public, so it is called by reflection with the canvas and the
        // page info.
        return ReflectionHelpers.callConstructor(PdfDocument.Page::class.java,
            ClassParameter.from(Canvas::class.java, Canvas(bitmap)), ClassParameter.from(PdfDocument.PageInfo::class.java, info))
    }

    @Implementation
    fun finishPage(page: PdfDocument.Page) = Unit

    @Implementation
    fun getPages(): List<PdfDocument.PageInfo> = pages.map { it.first }

    @Implementation
    fun close() = Unit

    @Implementation
    fun writeTo(out: OutputStream) {
        val body = ByteArrayOutputStream()
        val offsets = mutableListOf<Int>()
        // The offset is recorded before writing, so the first call is object 1; offsets count from
        // the start of body and are shifted by the header later.
        fun obj(text: String, stream: ByteArray? = null) {
            offsets += body.size()
            body.write("${offsets.size} 0 obj\n$text".toByteArray())
            if (stream != null) body.write("\nstream\n".toByteArray() + stream + "\nendstream".toByteArray())
            body.write("\nendobj\n".toByteArray())
        }
        // Objects: 1 catalog, 2 page tree, then per page: page, content, image.
        val kids = pages.indices.joinToString(" ") { "${3 + it * 3} 0 R" }
        obj("<< /Type /Catalog /Pages 2 0 R >>")
        obj("<< /Type /Pages /Kids [$kids] /Count ${pages.size} >>")
        pages.forEachIndexed { i, (info, bitmap) ->
            val (w, h) = info.pageWidth to info.pageHeight
            // Three objects per page after the first two: page 0 uses 3, 4 and 5, page 1 uses 6, 7
            // and 8, matching the kids list.
            val n = 3 + i * 3
            obj("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 $w $h] /Resources << /XObject << /Im0 ${n + 2} 0 R >> >> /Contents ${n + 1} 0 R >>")
            // Scales the unit-square image to w×h points from the origin.
            val content = "q $w 0 0 $h 0 0 cm /Im0 Do Q".toByteArray()
            obj("<< /Length ${content.size} >>", content)
            // Three bytes per pixel, rows top to bottom; write() keeps the low 8 bits, so shr 16
            // gives red, shr 8 green and the plain value blue, and alpha is dropped.
            val rgb = ByteArrayOutputStream().also { raw ->
                DeflaterOutputStream(raw).use { z ->
                    for (y in 0 until h) for (x in 0 until w) bitmap.getPixel(x, y).let { z.write(it shr 16); z.write(it shr 8); z.write(it) }
                }
            }.toByteArray()
            obj("<< /Type /XObject /Subtype /Image /Width $w /Height $h /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /FlateDecode /Length ${rgb.size} >>", rgb)
        }
        val head = "%PDF-1.4\n".toByteArray()
        // Entry 0 is the free head, so the size is count + 1: one page gives 5 objects and "0 6".
        val xref = StringBuilder("xref\n0 ${offsets.size + 1}\n0000000000 65535 f \n")
        // Every offset moves by the 9 bytes of "%PDF-1.4\n", written as ten zero-padded digits.
        offsets.forEach { xref.append("%010d 00000 n \n".format(it + head.size)) }
        xref.append("trailer\n<< /Size ${offsets.size + 1} /Root 1 0 R >>\nstartxref\n${head.size + body.size()}\n%%EOF\n")
        out.write(head + body.toByteArray() + xref.toString().toByteArray())
    }
}
