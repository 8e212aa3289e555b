package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Links opened outside the app (the ad banners' link). */
object LinkUtils {
    /** Opens [url] in the app that handles it; a tap does nothing when no app can. */
    @JvmStatic
    fun openLink(context: Context, url: String) {
        runCatching {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
