package app.util

import android.content.Context
import java.io.File
import java.net.URI

/**
 * Small helpers read by Java and compiled-form code: text sizes in sp as packed TextUnit Longs,
 * the datastore file of a context, and the check of stored image URLs.
 */
object DimenUtils {
    /** value.sp, as the packed TextUnit. */
    @JvmStatic
    fun sp(value: Int): Long = kg.u_2.q(value)

    /** value.sp for a fractional size, as the packed TextUnit. */
    @JvmStatic
    fun spDecimal(value: Double): Long = kg.u_2.p(value)

    /** context.dataStoreFile(fileName), under the name j that the session settings code calls. */
    @JvmStatic
    fun j(context: Context, fileName: String): File = kg.u_2.j(context, fileName)

    /** An absolute http or https URL with a host; blank or malformed values are not. */
    @JvmStatic
    fun isValidUrl(url: String?): Boolean {
        if (url.isNullOrBlank()) return false
        val uri = runCatching { URI(url.trim()) }.getOrNull() ?: return false
        val scheme = uri.scheme?.lowercase()
        return (scheme == "https" || scheme == "http") && !uri.host.isNullOrBlank()
    }

    /** Same check as isValidUrl. */
    @JvmStatic
    fun isValid(url: String?): Boolean = isValidUrl(url)
}

/** The same check as [DimenUtils.isValidUrl], as the extension that the data classes call. */
fun String?.isValidUrl(): Boolean = DimenUtils.isValidUrl(this)
