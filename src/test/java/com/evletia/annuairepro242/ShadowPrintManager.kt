package com.evletia.annuairepro242

import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.PrintJob
import android.print.PrintManager
import java.io.File
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stand-in for the phone's print spooler, which Robolectric lacks (registered in
 * robolectric.properties): a job is laid out and written, as the spooler asks the app's adapter, to
 * the cache's `printed/<job name>.pdf`, where a printer would take it.
 */
@Implements(PrintManager::class)
class ShadowPrintManager {

    @Implementation
    fun print(name: String, adapter: PrintDocumentAdapter, attributes: PrintAttributes?): PrintJob? {
        val out = File(RuntimeEnvironment.getApplication().cacheDir, "printed/$name.pdf").apply { parentFile?.mkdirs() }
        adapter.onStart()
        adapter.onLayout(null, attributes, CancellationSignal(), object : PrintDocumentAdapter.LayoutResultCallback() {
            override fun onLayoutFinished(info: PrintDocumentInfo, changed: Boolean) {
                val file = ParcelFileDescriptor.open(out, ParcelFileDescriptor.MODE_WRITE_ONLY or ParcelFileDescriptor.MODE_CREATE or ParcelFileDescriptor.MODE_TRUNCATE)
                adapter.onWrite(arrayOf(PageRange.ALL_PAGES), file, CancellationSignal(), object : PrintDocumentAdapter.WriteResultCallback() {})
                file.close()
            }
        }, null)
        adapter.onFinish()
        return null
    }
}
