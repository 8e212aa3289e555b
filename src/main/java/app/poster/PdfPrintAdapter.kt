/*
 * Hands an already built PDF byte array to the Android print framework unchanged. The framework
 * calls onLayout first, which reports a document named after fileName with two pages, then
 * onWrite, which copies the whole array to the destination.
 */
package app.poster

import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import java.io.FileOutputStream

/**
 * Adaptateur d'impression qui streame directement notre PDF brut vers le
 * gestionnaire d'impression Android — sans la moindre conversion en image.
 */
class PdfPrintAdapter(
    private val fileName: String,
    private val data: ByteArray,
) : PrintDocumentAdapter() {

    override fun onLayout(
        oldAttrs: PrintAttributes?,
        newAttrs: PrintAttributes?,
        cancellationSignal: CancellationSignal?,
        callback: LayoutResultCallback,
        metadata: Bundle?,
    ) {
        // A cancelled layout must still be answered through the callback.
        if (cancellationSignal?.isCanceled == true) {
            callback.onLayoutCancelled(); return
        }
        val info = PrintDocumentInfo.Builder(fileName + ".pdf")
            .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
            .setPageCount(2)
            .build()
        // Passing true tells the framework the content changed, so it goes on to call onWrite.
        callback.onLayoutFinished(info, true)
    }

    override fun onWrite(
        pages: Array<out PageRange>?,
        destination: ParcelFileDescriptor,
        cancellationSignal: CancellationSignal?,
        callback: WriteResultCallback,
    ) {
        try {
            // Requested page ranges are ignored; the full array is written and use closes the
            // stream.
            FileOutputStream(destination.fileDescriptor).use { it.write(data) }
            callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
        } catch (e: Exception) {
            // Any write error is reported to the callback, and its message may be null.
            callback.onWriteFailed(e.message)
        }
    }
}
