package notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import com.evletia.annuairepro242.MainActivity
import java.net.HttpURLConnection
import java.net.URL

/** Channels, tap intents and images of the push notifications (PushService). */
object NotificationHelper {

    /** Channel ids used by PushService, with their names. */
    private val CHANNELS = linkedMapOf(
        "important" to "Important",
        "favorites" to "Mes favoris",
        "clients" to "Mes clients",
        "general" to "Général",
    )

    fun channelName(channelId: String): String = CHANNELS[channelId] ?: CHANNELS.getValue("general")

    /** Creates the four channels (Android 8+); creating an existing channel changes nothing. */
    fun ensureChannels(ctx: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val nm = ctx.getSystemService(NotificationManager::class.java) ?: return
        CHANNELS.forEach { (id, name) ->
            val importance = if (id == "important") NotificationManager.IMPORTANCE_HIGH else NotificationManager.IMPORTANCE_DEFAULT
            nm.createNotificationChannel(NotificationChannel(id, name, importance))
        }
    }

    /** Opens MainActivity with the link as `push_link` (a blank link just opens the app). */
    fun buildPendingIntent(ctx: Context, rawLink: String, requestCode: Int): PendingIntent {
        val intent = Intent(ctx, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        if (rawLink.isNotBlank()) intent.putExtra("push_link", rawLink)
        return PendingIntent.getActivity(
            ctx, requestCode, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
    }

    /** Downloads an image (10 s timeouts); null for a blank URL or on failure. */
    fun loadBitmap(url: String): Bitmap? {
        if (url.isBlank()) return null
        return runCatching {
            val conn = URL(url).openConnection() as HttpURLConnection
            try {
                conn.connectTimeout = 10_000
                conn.readTimeout = 10_000
                if (conn.responseCode !in 200..299) null
                else conn.inputStream.use { BitmapFactory.decodeStream(it) }
            } finally {
                conn.disconnect()
            }
        }.getOrNull()
    }
}
