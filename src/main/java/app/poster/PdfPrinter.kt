package app.poster

import android.content.Context

/** Hands a PDF to Android's print service under [jobName]; [render] gives the document's bytes. */
object PdfPrinter {
    fun print(ctx: Context, jobName: String, render: () -> ByteArray) {
        PosterRenderer.printDocument(ctx, jobName) { out -> out.write(render()) }
    }
}
