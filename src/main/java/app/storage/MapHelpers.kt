/*
 * Bundles unrelated helpers behind one class whose kind value only changes zza and toString, while
 * most of the work sits in static companion functions. downloadTile fetches one map tile over
 * HTTP. It takes the user agent and extra headers from hg.a_2.m() and calls itself again for each
 * redirect with a counter. It buffers the whole body in memory, lets an optional tile writer store
 * it, then decodes it through the tile state. The brush builders pack two Float coordinates into
 * one Long offset, and parsePath and fromFile turn strings and files into dg.z_2 via a UTF-8
 * buffer.
 */
package app.storage

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.p_2
import app.core.IndexedLambda
import com.google.android.gms.internal.firebase_auth_api.v_2
import com.google.android.gms.internal.measurement.d4_2
import com.google.android.gms.internal.measurement.e4_2
import com.google.android.gms.internal.measurement.f4_2
import com.google.android.gms.internal.measurement.fe_2
import com.google.android.gms.internal.measurement.k3_2
import com.google.android.gms.internal.measurement.l3_2
import com.google.android.gms.internal.measurement.n3_2
import com.google.android.gms.internal.measurement.qg_2
import com.google.firebase.components.ComponentRegistrar
import org.json.JSONObject
import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.Locale
import java.util.UUID

/**
 * Shared helpers: map tile downloading, path parsing, gradient brushes, back stack entries,
 * version checks, component processing and flag lookups.
 */
class MapHelpers(val kind: Int) : b5.b_2, e3.o_2, ea.c_2, i8.b_2, i8.c_2, ka.c_2, me.g_2, q7.a_2, z8.u_2 {

    /**
     * Always returns null for every kind.
     */
    override fun b(): String? = null

    override fun c(context: Context?, packageName: String?, key: Boolean): Int {
        return i8.d_2.d(context, packageName, key)
    }
    /**
     * Calls e first, then calls c with its flag set to true only when e returned 0. Result field c
     * is 0 when both are 0, -1 when a is at least b, and 1 otherwise. For example a=3, b=5 gives
     * 1, a=5, b=5 gives -1, and a=0, b=2 gives 1.
     */
    override fun d(context: Context?, packageName: String?, connectionFactory: i8.b_2): qg_2 {
        val result = qg_2()
        result.a = connectionFactory.e(context, packageName)
        if (result.a != 0)  result.b = connectionFactory.c(context, packageName, false) else result.b = connectionFactory.c(context, packageName, true)
        if (result.a == 0 && result.b == 0) {
            result.c = 0
        } else if (result.a >= result.b) {
            result.c = -1
        } else {
            result.c = 1
        }

        return result
    }
    override fun e(context: Context?, packageName: String?): Int {
        return i8.d_2.a(context, packageName)
    }
    /**
     * Wall-clock milliseconds, so the value can jump if the device clock changes.
     */
    override fun i(): Long {
        return System.currentTimeMillis()
    }
    /**
     * The JSON argument is ignored; every call yields a fresh default config with a new one-hour
     * expiry.
     */
    override fun f(source: hb.f_2, json: JSONObject): ka.b_2 =
        createDefaultCacheConfig(source)
    /**
     * Both g and a are intentionally empty for every kind.
     */
    override fun g(name: String?, value: Long) {}
    override fun a() {}

    // Rebuilds every named component with a factory made by IndexedLambda
    fun processRegistrar(componentRegistrar: ComponentRegistrar): List<w9.b_2> {
        val original: List<w9.b_2> = componentRegistrar.components
        val result = ArrayList<w9.b_2>()

        for (component in original) {
            var updated = component

            val interfaceName = component.name
            // A component whose name is null is added unchanged, keeping its own factory.
            if (interfaceName != null) {
                // The new factory captures both the name and the original component.
                val wrappedFactory = IndexedLambda(13, interfaceName, component)
                // The eager flags map to 1 for always-eager, 2 for eager only in the default app
                // and 0 otherwise; isAlwaysEager is checked first, so a component with both flags
                // gets 1. isValue maps to 0 and anything else to 1.
                updated = w9.b_2(
                    interfaceName,
                    component.providedInterfaces,
                    component.dependencies,
                    (if (component.isAlwaysEager) 1 else if (component.isEagerInDefaultApp) 2 else 0),
                    (if (component.isValue) 0 else 1),
                    wrappedFactory,
                    component.publishedEvents
                )
            }

            // Output keeps the registrar's order, one entry per input component.
            result.add(updated)
        }

        return result
    }

    /**
     * Kind 28 reads n3_2.b and every other kind, including 29, reads f4_2.a. Each holder cast
     * throws ClassCastException if the object has another type.
     */
    override fun zza(): Any {
        return when (kind) {
            28 -> {
                val flagSource = k3_2.b.a.a as l3_2
                n3_2.b.get() as Boolean
            }
            else -> {
                val flagSource = d4_2.b.a.a as e4_2
                f4_2.a.get() as Boolean
            }
        }
    }

    /**
     * Only kind 17 overrides the default Object text.
     */
    override fun toString(): String = when (kind) {
        17 -> "CompositionErrorContext"
        else -> super.toString()
    }

    companion object {
        /**
         * Nothing in this class assigns instance, so it stays null unless set elsewhere.
         */
        @JvmField
        var instance: MapHelpers? = null
        /**
         * Kind 28 takes the first branch of zza, while secondaryFlags with kind 29 falls to the
         * else branch.
         */
        @JvmField
        val primaryFlags = MapHelpers(28)
        @JvmField
        val secondaryFlags = MapHelpers(29)

        // Creates a back stack entry with a random UUID as its id
        @JvmStatic
        fun createNavBackStackEntry(
            context: k5.d_2?,
            destination: h5.t_2,
            arguments: Bundle?,
            hostLifecycleState: p_2,
            viewModel: h5.m_2?
        ): h5.i_2 {
            // Each call generates a fresh random UUID, so two entries for the same destination and
            // arguments still get distinct ids; the last argument is always null.
            return h5.i_2.create(context, destination, arguments, hostLifecycleState, viewModel, UUID.randomUUID().toString(), null)
        }

        // Defaults that expire one hour from now
        @JvmStatic
        fun createDefaultCacheConfig(source: hb.f_2): ka.b_2 =
            ka.b_2(System.currentTimeMillis() + 3_600_000L,
                v_2(8, 4, 0), ka.a_2(true, false, false), 10.0, 1.2, 60)

        // Downloads one tile, following at most MAX_REDIRECTS redirects, and hands the bytes to the tile writer if given
        @JvmStatic
        fun downloadTile(
            tile: Long,
            redirectCount: Int,
            tileURLString: String,
            pTileWriter: kg.e_2?,
            pState: lg.c_2,
        ): Drawable? {
            val TILE_PATH_BASE = "OsmDroid"
            val MAX_REDIRECTS = 3

            val userAgentGetter = pState.tileSourcePolicy
            // The first call passes the count a caller chooses, and each redirect adds one.
            // Starting from 0, three redirects are followed and a fourth Location is never
            // fetched, because that call sees 4 and returns null before connecting.
            if (redirectCount > MAX_REDIRECTS) {
                return null
            } else {
                // The policy picks the normalized or the raw configured user agent and may reject
                // it, in which case nothing is requested and null is returned.
                val userAgentValue = if (userAgentGetter.normalizesUserAgent()) {
                    hg.a_2.m().normalizedUserAgent
                } else hg.a_2.m().userAgentValue
                if (!userAgentGetter.acceptsUserAgent(userAgentValue)) {
                    Log.e("OsmDroid", "Please configure a relevant user agent; current value is: ${userAgentValue}")
                    return null
                } else {
                    var httpUrlConnection: HttpURLConnection? = null
                    var `in`: InputStream? = null
                    var byteArrayOutputStream: ByteArrayOutputStream? = null
                    var out: OutputStream? = null
                    var dataIn: ByteArrayInputStream? = null

                    try {
                        hg.a_2.m()
                        // An empty URL returns null before any connection is opened; the finally
                        // block still runs with every stream null.
                        if (TextUtils.isEmpty(tileURLString)) {
                            return null
                        }

                        hg.a_2.m()
                        val url = URL(tileURLString)
                        httpUrlConnection = url.openConnection() as HttpURLConnection
                        // Lets the connection use a response cache if one is installed.
                        httpUrlConnection.useCaches = true
                        hg.a_2.m()
                        httpUrlConnection.setRequestProperty("User-Agent", userAgentValue)
                        // Extra headers are set after User-Agent, and setRequestProperty
                        // overwrites, so a configured User-Agent entry replaces the value chosen
                        // above.
                        val headers = hg.a_2.m().additionalHttpRequestProperties.entries.iterator()

                        while (headers.hasNext()) {
                            val header = headers.next()
                            httpUrlConnection.setRequestProperty(header.key as String, header.value as String)
                        }

                        httpUrlConnection.connect()
                        if (httpUrlConnection.responseCode != 200) {
                            val responseCode = httpUrlConnection.responseCode
                            // Only 301, 302, 307 and 308 are followed, and only when redirect
                            // following is enabled. Any other non-200 code, such as 404 or 303, is
                            // logged and gives null.
                            if (responseCode != 301 && responseCode != 302 && responseCode != 307 && responseCode != 308 || !hg.a_2.m().isMapTileDownloaderFollowRedirects) {
                                Log.w(TILE_PATH_BASE, "Problem downloading MapTile: ${ng.j_2.g(tile)} HTTP response: ${httpUrlConnection.responseMessage}")
                                hg.a_2.m()
                                mg.a_2.a
                                // Assigning the error stream lets the finally block close it.
                                `in` = httpUrlConnection.errorStream
                                return null
                            }

                            var location = httpUrlConnection.getHeaderField("Location")
                            if (location != null) {
                                if (location.startsWith("/")) {
                                    val urlHeader = URL(tileURLString)
                                    val portHeader = urlHeader.port
                                    val isSecured = tileURLString.lowercase(Locale.getDefault()).startsWith("https://")
                                    val portFinal = if (portHeader != -1) portHeader else if (tileURLString.lowercase(Locale.getDefault()).startsWith("http://")) 80 else 443
                                    val urlSchemeHeaderPrefix = (if (!isSecured) "http://" else "https://") + urlHeader.host + ":" + portFinal
                                    location = urlSchemeHeaderPrefix + location
                                }

                                Log.i(TILE_PATH_BASE, "Http redirect for MapTile: ${ng.j_2.g(tile)} HTTP response: ${httpUrlConnection.responseMessage} to url ${location}")
                                // The nested call finishes before this frame's finally runs, so
                                // this connection is only disconnected after the redirected
                                // download completes.
                                return downloadTile(tile, redirectCount + 1, location, pTileWriter, pState)
                            }
                        }

                        // A redirect without a Location header is read like a normal response
                        val contentType = httpUrlConnection.getHeaderField("Content-Type")
                        hg.a_2.m()
                        // A non-image content type only logs a warning and the body is still
                        // decoded; a missing header skips the check.
                        if (contentType != null && !contentType.lowercase(Locale.getDefault()).contains("image")) {
                            Log.w(TILE_PATH_BASE, "${tileURLString} success, however the mime type does not appear to be an image ${contentType}")
                        }

                        `in` = httpUrlConnection.inputStream
                        byteArrayOutputStream = ByteArrayOutputStream()
                        out = BufferedOutputStream(byteArrayOutputStream, 8192)
                        // The expiry is computed from this connection and the current time before
                        // the body is read.
                        val expirationTime: Long = fe_2.b(httpUrlConnection, System.currentTimeMillis())
                        val buffer = ByteArray(8192)

                        var read: Int
                        // Copies the body in 8192-byte chunks until read returns -1.
                        while (`in`.read(buffer).also { read = it } != -1) {
                            out.write(buffer, 0, read)
                        }

                        // Without the flush, up to 8192 buffered bytes could be missing from
                        // toByteArray.
                        out.flush()
                        val data = byteArrayOutputStream.toByteArray()
                        // Buffering the whole tile lets the same bytes go to the writer and then
                        // to the decoder.
                        dataIn = ByteArrayInputStream(data)
                        if (pTileWriter != null) {
                            pTileWriter.saveFile(pState, tile, dataIn, expirationTime)
                            // reset rewinds to position 0, the default mark of a
                            // ByteArrayInputStream, so getDrawable reads the full tile after the
                            // writer consumed it.
                            dataIn.reset()
                        }

                        // With no writer the stream is decoded from the start directly.
                        return pState.getDrawable(dataIn)
                    } catch (e: UnknownHostException) {
                        Log.w(TILE_PATH_BASE, "UnknownHostException downloading MapTile: ${ng.j_2.g(tile)} : $e")
                        mg.a_2.a
                        return null
                    } catch (e: lg.a_2) {
                        mg.a_2.a
                        Log.w(TILE_PATH_BASE, "LowMemoryException downloading MapTile: ${ng.j_2.g(tile)} : $e")
                        throw kg.b_2(e)
                    } catch (e: FileNotFoundException) {
                        mg.a_2.a
                        Log.w(TILE_PATH_BASE, "Tile not found: ${ng.j_2.g(tile)} : $e")
                        return null
                    } catch (e: IOException) {
                        mg.a_2.a
                        Log.w(TILE_PATH_BASE, "IOException downloading MapTile: ${ng.j_2.g(tile)} : $e")
                        return null
                    } catch (e: Throwable) {
                        mg.a_2.a
                        Log.e(TILE_PATH_BASE, "Error downloading MapTile: ${ng.j_2.g(tile)}", e)
                        return null
                    } finally {
                        hg.a_2.e(`in`)
                        hg.a_2.e(out)
                        hg.a_2.e(dataIn)
                        hg.a_2.e(byteArrayOutputStream)

                        try {
                            // Disconnect errors are swallowed so they cannot replace the method's
                            // return value or exception.
                            httpUrlConnection?.disconnect()
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun parsePath(path: String): dg.z_2 {
            eg.c_2.a
            // The path text is written as UTF-8 into a fresh buffer and parsed with the second
            // argument false.
            val buffer = dg.i_2()
            buffer.writeUtf8(path)
            return eg.c_2.d(buffer, false)
        }

        @JvmStatic
        fun fromFile(file: File): dg.z_2 {
            dg.z_2.DIRECTORY_SEPARATOR

            // File.toString returns the file's path as given, so relative files stay relative.
            return parsePath(file.toString())
        }

        /** Offsets are packed as two float bit patterns: x in the high word, y in the low word. */
        @JvmStatic
        fun createLinearBrush(
            startX: Float,
            endX: Float,
            mask: Int,
            colors: List<Any>
        ): w1.e0_2 {
            // Mask bit 4 replaces endX with +inf and mask bit 2 replaces startX with 0. Both
            // offsets keep y at 0, so the gradient runs horizontally.
            val end = if (mask and 4 != 0) Float.POSITIVE_INFINITY else endX
            // The bit pattern of 0.0f is 0, so with mask bit 2 set the start offset is 0L.
            val startOffset = ((if (mask and 2 != 0) 0.0f else startX).toRawBits().toLong() shl 32) or
                (0.0f.toRawBits().toLong() and 0xffffffffL)
            // With mask bit 4 the end packs (+inf, 0), which differs from the (+inf, +inf) default
            // used by createLinearBrushDefaults.
            val endOffset = (end.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
            return w1.e0_2(colors, null, startOffset, endOffset)
        }

        // The default end is the packed offset (+inf, +inf)
        @JvmStatic
        fun createLinearBrushDefaults(
            colors: List<Any>,
            start: Long,
            end: Long,
            mask: Int
        ): w1.e0_2 =
            w1.e0_2(
                colors,
                null,
                if (mask and 2 != 0) 0L else start,
                if (mask and 4 != 0) 9187343241974906880L else end
            )

        // The default center is the packed offset (NaN, NaN)
        @JvmStatic
        fun createRadialBrush(
            colors: List<Any>,
            center: Long,
            radius: Float,
            mask: Int
        ): w1.k0_2 =
            w1.k0_2(
                colors,
                if (mask and 2 != 0) 9205357640488583168L else center,
                if (mask and 4 != 0) Float.POSITIVE_INFINITY else radius
            )

        /** Gradient from (0, 0) to (0, +inf). */
        @JvmStatic
        fun createLinearBrushSimple(colors: List<Any>): w1.e0_2 {
            // Start packs (0, 0) as 0L. End keeps x at 0 and puts the +inf pattern 0x7F800000 in
            // the low word, giving 2139095040L, so the gradient runs vertically.
            val start = (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
            val end = (0.0f.toRawBits().toLong() shl 32) or (Float.POSITIVE_INFINITY.toRawBits().toLong() and 0xffffffffL)
            return w1.e0_2(colors, null, start, end)
        }

        /** Gradient from (0, 0) to (0, +inf) with explicit stop positions. */
        @JvmStatic
        fun createStopsBrush(stops: Array<Pair<Number, androidx.compose.ui.graphics.Color>>): w1.e0_2 {
            // The two maps walk the same copied array, so colors and stop positions stay aligned
            // index by index.
            val pairs = stops.copyOf()
            val start = (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
            val end = (0.0f.toRawBits().toLong() shl 32) or (Float.POSITIVE_INFINITY.toRawBits().toLong() and 0xffffffffL)
            return w1.e0_2(
                pairs.map { it.second },
                pairs.map { it.first.toFloat() },
                start,
                end
            )
        }

        /**
         * A thread without a looper gets null, which never equals the main looper, so it reports
         * false.
         */
        @JvmStatic
        fun isOnMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()
    }
}
