/*
 * Keeps this device's push registration on the server in step with its FCM token, city, district,
 * interests and notification preferences. Construction starts collecting favourite events and
 * launches a non-forced sync, and onStart and syncToken trigger the same sync. syncEngagement
 * skips the work when the token and city match the last sent values and the last send is under a
 * week old. Otherwise it registers push, updates topic subscriptions through the
 * TopicSubscriptionManager and records what was sent. updatePrefs stores new preferences in the
 * state flow and SharedPreferences before forcing a sync. All background work runs on one IO scope
 * owned by the instance.
 */
@file:Suppress("NOT_A_MULTIPLATFORM_COMPILATION")
package app.engagement

import android.content.Context
import android.content.SharedPreferences
import app.directory2.ApiService as InboxRepository
import app.engagement.EngagementStore.Companion.suggestedTerms
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import org.json.JSONObject

actual class EngagementSyncManager actual constructor(
    context: PlatformContext,
    val store: EngagementStore,
    val inbox: InboxRepository,
    private val topics: TopicSubscriptionManager,
) {
    /**
     * SENT_TTL_MS is 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms, one week between unforced sends.
     */
    private companion object {

        const val PREFS = "engagement_sync"
        const val KEY_SENT_AT = "sentAt"
        const val SENT_TTL_MS = 7L * 24 * 60 * 60 * 1000

    }

    val prefs: SharedPreferences =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /**
     * SupervisorJob keeps one failing launch from cancelling the favourite collector or later
     * syncs that share this scope.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    init {
        // Each favourite toggled is a follow or an unfollow, which the server hears at once.
        scope.launch { store.favoriteEvents.collect(SuspendDispatcher(this@EngagementSyncManager, 0)) }
    }

    /**
     * Each preference defaults to true while its key has never been written, and updatePrefs
     * writes back the same keys.
     */
    private val _prefsState = MutableStateFlow(
        NotifyPrefs(
            activity = prefs.getBoolean("pa", true),
            nouveautes = prefs.getBoolean("pn", true),
            tendances = prefs.getBoolean("pt", true),
            systeme = prefs.getBoolean("pj", true),
            proximite = prefs.getBoolean("pw", true),
            followedOnly = prefs.getBoolean("pf", true),
        ),
    )

    actual val prefsFlow: StateFlow<NotifyPrefs> = _prefsState.asStateFlow()

    /** Activité persistée sous « activity » (null si absente ou illisible). */
    val activity: MutableStateFlow<JSONObject?> = MutableStateFlow(
        runCatching { prefs.getString("activity", null)?.let { JSONObject(it) } }.getOrNull(),
    )

    actual val pendingLink = MutableStateFlow<Route?>(null)

    /**
     * Kotlin runs property initialisers and init blocks in declaration order, so _prefsState,
     * which syncEngagement reads, already exists when this launch is issued.
     */
    init {
        scope.launch { syncEngagement(force = false) }
    }

    actual suspend fun syncEngagement(force: Boolean) {
        // runCatching swallows failures from the token fetch, the network call or the topic
        // update. The sent values are then left unchanged, so the next call tries again.
        runCatching {
            // Because runCatching's lambda is inline, this return leaves syncEngagement itself.
            if (FirebaseAuth.getInstance().currentUser == null) return  // non connecté
            // A token saved as pendingToken takes priority over asking FirebaseMessaging. It is
            // removed only after a successful send.
            val token = prefs.getString("pendingToken", null)
                ?: FirebaseMessaging.getInstance().token.await()
            val now = System.currentTimeMillis()
            // Example: the token and city are the same but the last send was eight days ago. Eight
            // days exceeds the seven-day TTL, so unchanged is false and the registration is sent
            // again.
            val unchanged = token == prefs.getString("sentToken", null) &&
                    store.city == prefs.getString("sentCity", "") &&
                    now - prefs.getLong(KEY_SENT_AT, 0L) < SENT_TTL_MS
            if (!unchanged || force) {  // au plus 1 /semaine, sauf changement ou envoi forcé
                val ctx = topics.loadHomeSummary()
                inbox.registerPush(
                    fcmToken = token,
                    city = store.city,
                    district = store.prefs.getString("district", "") ?: "",
                    interests = store.suggestedTerms(),
                    prefs = _prefsState.value.json(),
                    role = ctx.role,
                    cats = ctx.cats,
                    likes = ctx.likes,
                )
                val notifyPrefs = _prefsState.value
                topics.updateTopicSubscriptions(
                    store.city,
                    store.prefs.getString("district", "") ?: "",
                    ctx,
                    notifyPrefs.proximite,
                )
                // These values are stored only after registerPush and the topic update have both
                // returned, so the next unchanged check compares against what was really sent.
                prefs.edit()
                    .putString("sentToken", token)
                    .putLong(KEY_SENT_AT, now)
                    .putString("sentCity", store.city)
                    .remove("pendingToken")
                    .apply()
            }
        }
    }

    actual fun updatePrefs(value: NotifyPrefs) {
        _prefsState.value = value
        prefs.edit()
            .putBoolean("pa", value.activity)
            .putBoolean("pn", value.nouveautes)
            .putBoolean("pt", value.tendances)
            .putBoolean("pj", value.systeme)
            .putBoolean("pw", value.proximite)
            .putBoolean("pf", value.followedOnly)
            .apply()
        // The sync is forced so that new preferences reach the server and the topic subscriptions
        // at once, even inside the weekly window.
        scope.launch { runCatching { syncEngagement(force = true) } }
    }

    /** A new FCM token was stored as pendingToken: sends it (it differs from sentToken). */
    suspend fun syncToken() {
        syncEngagement(force = false)
    }

    /** After a push: activity ping, unread count and follows from the server (ActivitySync). */
    suspend fun syncWatchlistFromServer() {
        ActivitySync().sync(this)
    }

    /** "Ne plus suivre" from a notification: POST /unfollow. */
    suspend fun unfollow(profileId: String) {
        inbox.unfollow(profileId)
    }

    /** Le lien en attente a été pris en charge : il n'est plus rejoué. */
    fun consumePendingLink() {
        pendingLink.value = null
    }

    /**
     * Appelé une fois quand le shell s'affiche : demande l'autorisation d'afficher les
     * notifications (Android 13+) si elle manque, puis synchronise l'enregistrement push.
     */
    fun onStart(activity: android.app.Activity, permissionLauncher: androidx.activity.result.ActivityResultLauncher<String>) {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip the
        // request.
        if (android.os.Build.VERSION.SDK_INT >= 33 &&
            activity.checkSelfPermission(android.Manifest.permission.POST_NOTIFICATIONS) != android.content.pm.PackageManager.PERMISSION_GRANTED
        ) {
            permissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
        }
        scope.launch { syncEngagement(force = false) }
    }
}
