package app.whatsapp

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opening WhatsApp links from the login screens. */
object WhatsAppSupport {
    /**
     * Opens [link] (a wa.me or other web link; a bare number becomes its wa.me link) in WhatsApp or
     * the browser. Gives false when there is nothing to open or no app can open it.
     */
    fun sendLink(context: Context, link: String?): Boolean {
        val target = link?.trim().orEmpty()
        if (target.isEmpty()) return false
        val url = if (target.startsWith("http://") || target.startsWith("https://") || target.startsWith("whatsapp:")) target
        else target.filter { it.isDigit() }.takeIf { it.isNotEmpty() }?.let { "https://wa.me/$it" } ?: return false
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }
}
