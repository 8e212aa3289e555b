/*
 * Turns each incoming push message into a posted notification, then triggers a watchlist sync.
 * onMessageReceived reads title, body, kind, id, link, priority, image and avatar from the data
 * map and derives a deep link, a channel and an urgency flag. These feed one NotificationCompat
 * builder, together with a cached round logo, a picture or text style and action buttons that
 * depend on the kind. After posting, it adds a group summary under id 242 once two or more grouped
 * notifications are active. onNewToken stores the new token before asking the sync manager to push
 * it.
 */
package com.evletia.annuairepro242.core.engagement

import android.app.Notification
import android.app.NotificationManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.engagement.AppMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.evletia.annuairepro242.R
import dagger.hilt.android.AndroidEntryPoint
import app.engagement.EngagementSyncManager
import javax.inject.Inject
import kotlinx.coroutines.launch
import notifications.NotificationHelper

/**
 * FCM push receiver.
 *
 * Construit et publie la notification du message reçu (canal selon le
 * `kind` et la priorité, image ou avatar en BigPicture, actions selon le
 * type), ajoute un résumé de groupe, puis relance la synchronisation.
 */
@AndroidEntryPoint
class PushService : AppMessagingService() {

    /**
     * Injected by Hilt; its scope runs the watchlist sync after each message and the token sync in
     * onNewToken.
     */
    @Inject
    lateinit var sync: EngagementSyncManager

    override fun onMessageReceived(msg: RemoteMessage) {
        val map = HashMap(msg.data)
        // With no title in either the data payload or the notification part, the method returns
        // here, so neither a notification nor a sync happens.
        val title = map["title"] ?: msg.notification?.title ?: return
        val body = map["body"] ?: msg.notification?.body ?: ""
        val kind = map["kind"].orEmpty()
        val id = map["id"].orEmpty()
        // Messages "adm_*" : ouverture directe du message dans la boîte de réception.
        val rawLink = if (kind.startsWith("adm_") && id.isNotBlank() && id.length <= 160) {
            "inbox?focus=$id"
        } else {
            // This link is used unless an adm_ kind has an id that is not blank and at most 160
            // characters; kind "adm_reply" with id "abc" yields "inbox?focus=abc" instead.
            map["link"].orEmpty()
        }

        // A missing or non-numeric priority becomes 2, so only values of 1 or below, such as "0"
        // or "1", count as urgent.
        val dataPriority = map["priority"]?.toIntOrNull() ?: 2
        val isUrgent = dataPriority <= 1

        val bigPicture: Bitmap? = NotificationHelper.loadBitmap(map["image"].orEmpty())

        // Avatar de l'expéditeur, rogné en rond côté client (Canvas + drawOval).
        // Sert d'image BigPicture quand le message n'a pas d'image.
        val avatarRaw = NotificationHelper.loadBitmap(map["avatar"].orEmpty())
        // A 300×200 avatar gives side 200, left 50 and top 0, so the centred square is scaled into
        // 192×192. The oval is drawn first as a mask, and with SRC_IN the bitmap keeps only the
        // pixels inside it, which leaves the corners transparent.
        val avatarCircle: Bitmap? = avatarRaw?.let { src ->
            val side = minOf(src.width, src.height)
            // Crop centré pour ne jamais distordre l'avatar d'origine.
            val left = (src.width - side) / 2
            val top = (src.height - side) / 2
            val cropped = Rect(left, top, left + side, top + side)
            val out = Bitmap.createBitmap(192, 192, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(out)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
            val rect = RectF(0f, 0f, 192f, 192f)
            canvas.drawOval(rect, paint)
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            canvas.drawBitmap(src, cropped, Rect(0, 0, 192, 192), paint)
            out
        }

        NotificationHelper.ensureChannels(this)
        // Urgency is checked first, so a follow_job message with priority 1 goes to "important"
        // rather than "favorites".
        val channelId = when {
            isUrgent -> "important"
            kind.startsWith("follow_") -> "favorites"
            kind.startsWith("contact_") || kind == "daily_stats" -> "clients"
            else -> "general"
        }

        // Messages with the same title and body share an id, so a repeat replaces the earlier
        // notification; the unfollow action carries this id so that it can be cancelled.
        val notifId = (title + body).hashCode()

        // Intent ouvert par un tap sur la notification.
        val openIntent = NotificationHelper.buildPendingIntent(
            ctx = this,
            rawLink = rawLink,
            requestCode = (title + rawLink).hashCode(),
        )

        val accentColor = getColor(R.color.notif_brand)
        val channelName = NotificationHelper.channelName(channelId)

        // Despite its name, icon is the builder for the whole notification; the large icon, style
        // and actions are added later, and it is built in the post step.
        val icon = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_stat_notify)
            .setColor(accentColor)
            .setContentTitle(title)
            .setContentText(body)
            .setSubText(channelName)
            .setAutoCancel(true)
            // setShowWhen(true) is the default, explicit here for clarity.
            .setShowWhen(true)
            .setContentIntent(openIntent)
            .setGroup("annuairepro242")
            .setCategory(if (isUrgent) Notification.CATEGORY_STATUS else Notification.CATEGORY_RECOMMENDATION)
            .setPriority(if (isUrgent) NotificationCompat.PRIORITY_HIGH else NotificationCompat.PRIORITY_DEFAULT)

        // Logo rond (fond + premier plan de l'icône adaptative), mis en cache.
        // À défaut : pictogramme centré sur un carré blanc arrondi, non mis en cache.
        val logo: Bitmap? = logoBitmap ?: runCatching {
            // The layers are drawn over a 288-pixel square from -48 to 240, so the 192 circle clip
            // shows only their centre. This block returns a bitmap unless something throws, so
            // only an exception leads to the fallback, and only this result is cached.
            val out = Bitmap.createBitmap(192, 192, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(out)
            val path = Path()
            val half = 192 / 2f
            path.addCircle(half, half, half, Path.Direction.CW)
            canvas.clipPath(path)
            for (res in intArrayOf(R.drawable.ic_logo_background, R.drawable.ic_logo_foreground)) {
                val layer = getDrawable(res)
                if (layer != null) {
                    layer.setBounds(-48, -48, 240, 240)
                    layer.draw(canvas)
                }
            }
            out
        }.getOrNull()?.also { logoBitmap = it } ?: runCatching {
            // The pin keeps a 64:82 ratio: height (192 × 0.68).toInt() = 130 and width (130 × 64 /
            // 82).toInt() = 101, which gives bounds 45, 31, 146, 161. A missing pin drawable makes
            // the logo null.
            val out = Bitmap.createBitmap(192, 192, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(out)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = Color.WHITE
            canvas.drawRoundRect(RectF(0f, 0f, 192f, 192f), 44f, 44f, paint)
            val pin = getDrawable(R.drawable.ic_logo_pin) ?: return@runCatching null
            val pinHeight = (192f * 0.68f).toInt()
            val pinWidth = (pinHeight * 64f / 82f).toInt()
            pin.setBounds(
                (192 - pinWidth) / 2,
                (192 - pinHeight) / 2,
                (pinWidth + 192) / 2,
                (pinHeight + 192) / 2,
            )
            pin.draw(canvas)
            out
        }.getOrNull()
        icon.setLargeIcon(logo)

        // ── Style ──────────────────────────────────────────────────────────
        // Image du message (ou à défaut l'avatar) en BigPicture, avec le logo
        // en grande icône une fois déroulée ; sinon BigText.
        val hasContextThumb = bigPicture != null || avatarCircle != null
        // The message image takes precedence over the avatar; with neither, the expanded view
        // shows the full body as big text.
        if (hasContextThumb) {
            val heroBitmap = bigPicture ?: avatarCircle
            val heroStyle = NotificationCompat.BigPictureStyle()
                .bigPicture(heroBitmap)
                .bigLargeIcon(logo)
                .setSummaryText(body)
            icon.setStyle(heroStyle)
        } else {
            icon.setStyle(NotificationCompat.BigTextStyle().bigText(body))
        }

        // Intent de profil pour le bouton "Ne plus suivre"
        val UNFOLLOW_PROFILE_ID_PATTERN = Regex("[A-Za-z0-9_-]{1,64}")
        // rawLink "profile/ab-12" gives "ab-12"; an id with a slash, other characters or more than
        // 64 characters gives null, and then no follow actions are added.
        val profileId: String? = if (rawLink.startsWith("profile/")) {
            rawLink.substringAfter("profile/").takeIf { it.matches(UNFOLLOW_PROFILE_ID_PATTERN) }
        } else null

        // ── Action "Ne plus suivre" — follow_* sauf follow_new. ────────────
        val isFollowKind = kind.startsWith("follow_") && kind != "follow_new"
        if (isFollowKind && profileId != null) {
            // Bouton principal : Voir / Voir l'offre / Voir la pharmacie
            // selon le type de contenu suivi
            val openLabel = when (kind) {
                "follow_job"   -> "Voir l'offre"
                "follow_garde" -> "Voir la pharmacie"
                else           -> "Voir"
            }
            icon.addAction(0, openLabel, openIntent)

            val unfollowIntent = android.content.Intent(
                this,
                UnfollowReceiver::class.java,
            ).putExtra("profile_id", profileId)
                .putExtra("notif_id", notifId)

            // Because the request code comes from the profile id, each profile keeps its own
            // broadcast, and FLAG_UPDATE_CURRENT refreshes the notif_id extra for a repeat of the
            // same profile.
            val pi = android.app.PendingIntent.getBroadcast(
                this,
                ("stop$profileId").hashCode(),
                unfollowIntent,
                android.app.PendingIntent.FLAG_UPDATE_CURRENT or android.app.PendingIntent.FLAG_IMMUTABLE,
            )
            icon.addAction(0, "Ne plus suivre", pi)
        } else if (kind == "contact_wa" || kind == "contact_call" || kind == "daily_stats") {
            // WhatsApp : Bouton "Ouvrir WhatsApp" si installé
            if (kind == "contact_wa") {
                // The business app is tried before the regular one; if neither has a launch
                // intent, only the stats button is added.
                val waPkg = listOf("com.whatsapp.w4b", "com.whatsapp")
                    .firstNotNullOfOrNull { pkg -> packageManager.getLaunchIntentForPackage(pkg) }
                if (waPkg != null) {
                    val waPI = android.app.PendingIntent.getActivity(
                        this, "wa".hashCode(), waPkg.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK),
                        android.app.PendingIntent.FLAG_UPDATE_CURRENT or android.app.PendingIntent.FLAG_IMMUTABLE,
                    )
                    icon.addAction(0, "Ouvrir WhatsApp", waPI)
                }
            }

            // ── Action contact / stats — bouton "Mes statistiques" ──────────
            val statsPI = NotificationHelper.buildPendingIntent(
                ctx = this, rawLink = "stats",
                requestCode = "stats".hashCode(),
            )
            icon.addAction(0, "Mes statistiques", statsPI)
        }

        // ── Post ───────────────────────────────────────────────────────────
        runCatching {
            // This block runs inside runCatching, so a failure while posting or while building the
            // summary is swallowed and the sync below still starts.
            val poster = NotificationManagerCompat.from(this)
            poster.notify(notifId, icon.build())

            val nm = getSystemService(NotificationManager::class.java)
            // Id 242 is excluded so that the summary does not count itself; a null service makes
            // nm!! throw, which the runCatching catches.
            val groupNotifications = nm!!.activeNotifications
                .filter { sn -> sn.notification.group == "annuairepro242" && sn.id != 242 }

            // Résumé de groupe dès deux notifications actives.
            val groupCount = groupNotifications.size
            // For example, three active grouped notifications produce a summary titled "3
            // nouveautés"; it uses the current message's channel, and its fixed id replaces the
            // previous summary.
            if (groupCount >= 2) {
                val summary = NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(R.drawable.ic_stat_notify)
                    .setColor(accentColor)
                    .setContentTitle("$groupCount nouveautés")
                    .setSubText(channelName)
                    .setStyle(NotificationCompat.InboxStyle().setSummaryText("$groupCount nouveautés"))
                    .setGroup("annuairepro242")
                    .setGroupSummary(true)
                    .setAutoCancel(true)
                    .setShowWhen(true)
                    .setContentIntent(NotificationHelper.buildPendingIntent(this, "inbox", 100344454))
                    .build()
                poster.notify(242, summary)
            }
        }

        // ── Synchronisation ────────────────────────────────────────────────
        with(sync) { scope.launch { syncWatchlistFromServer() } }
    }

    /**
     * The token is saved under "pendingToken" with apply() before syncToken is launched on the
     * manager's scope.
     */
    override fun onNewToken(token: String) {
        with(sync) {
            prefs.edit().putString("pendingToken", token).apply()
            scope.launch { syncToken() }
        }
    }

    /**
     * logoBitmap is volatile, so a logo cached while handling one message is visible to later
     * ones. OG_IMAGE_URL_PATTERN accepts paths such as offre-emploi.png?v=12 or demande.png, where
     * the version is optional and has one to three digits.
     */
    companion object {
        /** Motif des URL d'images OG (offre / demande). */
        @JvmField
        val OG_IMAGE_URL_PATTERN = Regex("^https://images\\.example/og/(offre(-[a-z]+(-[a-z]+)*)?|demande)\\.png(\\?v=\\d{1,3})?$")

        /**
         * Logo rond de l'application, mis en cache entre deux messages.
         */
        @Volatile
        private var logoBitmap: Bitmap? = null
    }
}
