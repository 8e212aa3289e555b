package app.directory2

import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestore
import com.evletia.annuairepro242.data.model.PaidAd
import com.evletia.annuairepro242.data.model.Profile
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.tasks.await
import app.util.DimenUtils
import java.util.Date

/**
 * Caches live (active + paid) ads from `ads_live`, memoized with a 10-minute TTL.
 */
class PaidAdCache(private val db: FirebaseFirestore) {
    private var cachedAds: List<PaidAd> = emptyList()
    /**
     * Zero makes the first call always query.
     */
    private var lastFetchMs: Long = 0
    private val mutex = kotlinx.coroutines.sync.Mutex()

    /**
     * The lock stops concurrent callers from running parallel queries or racing on the cache
     * fields.
     */
    suspend fun getLiveAds(): List<PaidAd> = mutex.withLock {
        val now = System.currentTimeMillis()
        if (now - lastFetchMs < 600_000L) {
            // Ads whose end time passed within the 10-minute window are dropped from the cached
            // list.
            return@withLock cachedAds.filter { it.endsAtMs > now }
        }

        val fresh = runCatching {
            val snap = db.collection("ads_live")
                .whereGreaterThan("endsAt", Timestamp(Date()))
                .get()
                .await()

            snap.documents.mapNotNull { doc ->
                val imageUrl = doc.getString("imageUrl") ?: ""
                val endsAt = doc.getTimestamp("endsAt") ?: return@mapNotNull null
                val endsAtMs = endsAt.toDate().time
                val startsAtMs = doc.getTimestamp("startsAt")?.toDate()?.time ?: 0L
                if (endsAtMs <= now) return@mapNotNull null
                // The query bounds only endsAt, so ads that have not started yet are dropped here.
                // A missing startsAt counts as 0, meaning already started.
                if (startsAtMs > now) return@mapNotNull null

                if (!DimenUtils.isValid(imageUrl)) return@mapNotNull null

                PaidAd(
                    doc.id,
                    imageUrl,
                    doc.getString("profileId") ?: "",
                    doc.getString("profileName") ?: "",
                    endsAtMs,
                    doc.getString("linkUrl")?.takeIf { it.startsWith("https://") } ?: "",
                )
            }
        }.getOrNull()

        // After a failure lastFetchMs is left unchanged, so the next call queries again.
        if (fresh != null) {
            cachedAds = fresh
            lastFetchMs = now
            fresh
        } else {
            cachedAds  // Return stale cache rather than fail
        }
    }

    /** Loads the live ads into the cache when it is empty or older than the TTL. */
    suspend fun ensurePopulated() {
        getLiveAds()
    }

    /**
     * The feed with the cached live ads mixed in, one every five entries from the third place
     * (indices 2, 7, 12...), leftovers at the end. An ad becomes a sponsored entry under its own
     * id, named after its profile, with its image and link; ads whose profile the feed holds as
     * hidden stay out, and ads past their end are dropped.
     */
    fun mixIntoFeed(feed: List<Profile>): List<Profile> {
        val now = System.currentTimeMillis()
        val ads = cachedAds.filter { ad -> ad.endsAtMs > now && feed.none { it.id == ad.profileId && it.isHidden } }.map { ad ->
            Profile(
                id = ad.id,
                name = ad.profileName,
                photoUrl = ad.imageUrl,
                coverUrl = ad.imageUrl,
                siteWeb = ad.linkUrl,
                isSponsored = true,
                ownerId = ad.profileId,
            )
        }
        if (ads.isEmpty()) return feed
        val out = ArrayList<Profile>(feed.size + ads.size)
        var next = 0
        feed.forEachIndexed { i, p ->
            if (i >= 2 && (i - 2) % 5 == 0 && next < ads.size) out += ads[next++]
            out += p
        }
        while (next < ads.size) out += ads[next++]
        return out
    }
}
