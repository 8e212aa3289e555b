/*
 * Turns Firestore snapshot events into the home screen's ad state on vm.uiState. With type 0 the
 * event is read as one banner document and becomes bannerAd. Any other type reads a query of paid
 * ads, keeps those that are currently running and have a valid image, and stores them shuffled as
 * paidAds. Each accepted event replaces the previous value, while an error or a missing snapshot
 * leaves the state as it was.
 */
package app.profile

import app.util.isValidUrl
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import com.evletia.annuairepro242.data.model.AdBannerState
import com.evletia.annuairepro242.data.model.PaidAd

/**
 * Écoute la bannière d'accueil (type 0) ou les publicités payantes (autre type).
 */
class AdsLoadCallback(val type: Int, val vm: HomeViewModel2) : EventListener<Any> {
    override fun onEvent(snap: Any?, e: FirebaseFirestoreException?) {
        when(type) { 0 -> {
                val doc = snap as DocumentSnapshot?
                if (e != null || doc == null || !doc.exists()) return
                // Missing fields fall back to defaults: isActive is false but isVisible is true,
                // the height is 120 and the ratio is "3:1".
                vm.uiState.value = vm.uiState.value.copy(bannerAd = AdBannerState(
                    imageUrl     = doc.getString("imageUrl")     ?: "",
                    agencyName   = doc.getString("agencyName")   ?: "",
                    linkUrl      = doc.getString("linkUrl")      ?: "",
                    isActive     = doc.getBoolean("isActive")    ?: false,
                    isVisible    = doc.getBoolean("isVisible")   ?: true,
                    imageHeight  = doc.getLong("imageHeight")?.toInt() ?: 120,
                    aspectRatio  = doc.getString("aspectRatio")  ?: "3:1"
                ))
            }
            else -> {
                val snap = snap as QuerySnapshot? ?: return
                if (e != null) return
                val now = System.currentTimeMillis()
                val raw = snap.documents.mapNotNull { doc ->
                    val url     = doc.getString("imageUrl") ?: ""
                    val end     = doc.getTimestamp("endsAt") ?: return@mapNotNull null
                    val endMs   = end.toDate().time
                    val startMs = doc.getTimestamp("startsAt")?.toDate()?.time ?: 0L
                    // An ad is kept while startsAt <= now < endsAt. A missing endsAt drops it, and
                    // a missing startsAt counts as already started. With endsAt 5000 and now 5000,
                    // the ad is dropped.
                    if (endMs <= now || startMs > now) return@mapNotNull null
                    if (!url.isValidUrl()) return@mapNotNull null
                    val safeLink = doc.getString("linkUrl")?.takeIf { it.startsWith("https://") } ?: ""
                    PaidAd(id = doc.id, imageUrl = url,
                        profileId   = doc.getString("profileId")   ?: "",
                        profileName = doc.getString("profileName") ?: "",
                        endsAtMs    = endMs, linkUrl = safeLink)
                }.shuffled()
                vm.uiState.value = vm.uiState.value.copy(paidAds = raw)
    } } }
}
