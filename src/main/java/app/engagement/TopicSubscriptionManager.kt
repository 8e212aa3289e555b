/*
 * Works out who the user is and keeps the device's Firebase Cloud Messaging topic subscriptions in
 * line with it. loadHomeSummary builds an Audience from the category index, the signed-in user's
 * profile and the store's suggested terms. updateTopicSubscriptions turns a city, a district and
 * that audience into topic names. It compares them with the set saved under "subscribed" in the
 * "topics" preferences and subscribes or unsubscribes only the difference.
 */
package app.engagement

import android.content.Context
import android.content.SharedPreferences
import app.directory2.CategoryRepository
import app.directory2.ProfileRepository2
import app.ranking.CategoryIndex
import app.engagement.EngagementStore.Companion.suggestedTerms
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await

class TopicSubscriptionManager(
    context: Context,
    private val store: EngagementStore,
    private val profiles: ProfileRepository2,
    private val categories: CategoryRepository
) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences("topics", Context.MODE_PRIVATE)

    /**
     * Any failure in building the summary gives a visitor with no categories and no likes. A
     * failed profile fetch alone only makes the role "visitor".
     */
    suspend fun loadHomeSummary(): Audience = runCatching {
        val index = CategoryIndex(categories.loadCategories())
        // Anonymous users count as signed out.
        val user = FirebaseAuth.getInstance().currentUser?.takeIf { !it.isAnonymous }
        val myProfile = user?.let { runCatching { profiles.fetchProfile(it.uid) }.getOrNull() }
        // Each suggested term is mapped to categories; the results are flattened and
        // de-duplicated, and the first five are kept.
        val interests = store.suggestedTerms().flatMap { index.suggest(it) }.distinct().take(5)
        Audience(
            role = if (myProfile != null) "pro" else "visitor",
            cats = myProfile?.let { index.categoriesForProfile(it) } ?: emptyList(),
            likes = interests
        )
    }.getOrElse { Audience("visitor", emptyList(), emptyList()) }

    suspend fun updateTopicSubscriptions(city: String, district: String, audience: Audience, ready: Boolean) {
        // When not ready the wanted set is empty, so every saved topic is unsubscribed.
        val desired = if (!ready) emptySet() else buildSet {
            add("all")
            add(audience.role)
            // Spaces become hyphens after normalizing, and the result is cut to 60 characters; a
            // normalized "le mans" gives "city_le-mans".
            val c = normalizeForTopic(city).replace(' ', '-').take(60)
            val d = normalizeForTopic(district).replace(' ', '-').take(60)
            if (c.isNotEmpty()) add("city_$c")
            // A district topic is added only together with its city.
            if (c.isNotEmpty() && d.isNotEmpty()) add("dist_${c}_$d")
            audience.cats.forEach { add("cat_$it") }
            audience.likes.forEach { add("like_$it") }
        }
        val current = prefs.getStringSet("subscribed", emptySet()) ?: emptySet()
        val messaging = FirebaseMessaging.getInstance()
        // Work goes on a copy because the set returned by getStringSet must not be modified. A
        // topic changes in this copy only when its call succeeds, so a failed call is tried again
        // on the next update.
        val next = current.toMutableSet()
        (current - desired).forEach { topic ->
            runCatching { messaging.unsubscribeFromTopic(topic).await(); next -= topic }
        }
        (desired - current).forEach { topic ->
            runCatching { messaging.subscribeToTopic(topic).await(); next += topic }
        }
        // The result is saved with apply, which writes in the background.
        prefs.edit().putStringSet("subscribed", next).apply()
    }
}
