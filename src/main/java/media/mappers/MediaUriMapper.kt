package media.mappers

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import c7.isContentUri
import okhttp3.HttpUrl
import y6.LoaderContext
import java.io.File
import java.nio.ByteBuffer

internal class MediaUriMapper(val kind: Int) {
    fun map(data: Any, loaderContext: LoaderContext): Any? = when (kind) {
        // ByteArray -> ByteBuffer.
        0 -> ByteBuffer.wrap(data as ByteArray)
        // Uri -> File.
        1 -> (data as Uri).run {
            // A Uri maps to a File only when it is not a content Uri, has no scheme or the file
            // scheme, and has an absolute path with at least one segment. A bare "/" has no
            // segments, so it gives null.
            if (
                isContentUri ||
                (scheme != null && scheme != ContentResolver.SCHEME_FILE) ||
                !path.orEmpty().startsWith('/') ||
                pathSegments.firstOrNull() == null
            ) {
                // Not a file path.
                null
            } else if (scheme != ContentResolver.SCHEME_FILE) {
                // Without a scheme the whole string is the path.
                File(toString())
            } else {
                // 'file:/...' -> '/...'
                path?.let(::File)
            }
        }
        // Converts an HttpUrl to a string.
        2 -> (data as HttpUrl).h
        // Converts a resource ID to a Uri of the form android.resource://<package_name>/<id>.
        3 -> (data as Number).toInt().run {
            val context = loaderContext.context
            // Verify that the resource exists before converting it to a Uri.
            if (try {
                    context.resources.getResourceEntryName(this) == null
                } catch (e: Resources.NotFoundException) {
    
                    // A missing resource is treated like a null entry name, so both give null
                    // rather than a Uri.
                    true
                }) {
                null
            } else {
                // '<package_name>' is the package name of the application hosting the resource.
                Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/$this")
            }
        }
        // Converts an android.resource Uri that names a resource to one that holds its ID.
        // android.resource://package/type/name -> android.resource://package/id
        4 -> (data as Uri).run {
            // Return null if this is not an android.resource Uri.
            if (
                scheme != ContentResolver.SCHEME_ANDROID_RESOURCE ||
                authority.isNullOrBlank() ||
                pathSegments.size != 2
            ) {
                // Only the two-segment type/name form is converted. Any other shape gives null,
                // including a Uri that already holds an id.
                return null
            }
    
            // Get the resource ID.
            val authority2 = authority.orEmpty()
            val packageManager = loaderContext.context.packageManager
            // The authority is used as the package whose resources are searched.
            val resourceId = packageManager.getResourcesForApplication(authority2)
                .getIdentifier(pathSegments[1], pathSegments[0], authority2)
            if (resourceId == 0) {
                // getIdentifier returns 0 when nothing matches. That case throws
                // IllegalStateException instead of returning null.
                error("Invalid android.resource URI: $this")
            }
    
            Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$authority2/$resourceId")
        }
        // String -> Uri.
        else -> Uri.parse(data as String)
    }
}
