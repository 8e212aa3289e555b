package com.evletia.annuairepro242

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// Push registration, topics and engagement sync, from MainActivity's start and stop, on the example data.
@RunWith(RobolectricTestRunner::class)
class SyncTest : AppTest() {

    /** Waits (up to 10 s) for [done], letting the sync's own threads run. */
    private fun until(done: () -> Boolean) = repeat(100) { if (!done()) settle(100) }

    // Job 6: Paul (signed in, no profile of his own), in Pointe-Noire, follows a restaurant and searches; leaving the
    // app sends the search (/events), and at the next start his registration (/push/register) and his topics follow his
    // city and district; his follows are on the server (/follows/sync, then /follow).
    @Test
    fun aStartRegistersThePushWithItsTopicsAndSendsFollowsAndEvents() {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("paul@example.com", null))
        place("-4.7761,11.8635")
        val visit = open("profile/p5")
        waitFor(visit, "Restaurant Le Loango")
        settle(2000)
        click(visit, "Ajouter aux favoris")
        close(visit)
        val search = open()
        waitFor(search, "Rechercher un métier")
        click(search, "Rechercher un métier")
        settle(2000)
        type(search, "Métier, nom, quartier", "Garage")
        settle(1000)
        click(search, "Voir tous les résultats")
        settle(2000)
        close(search)
        close(open())
        val st = server.state
        until { synchronized(st) { st.events.isNotEmpty() && st.pushRegistrations.values.any { it.get("city").asString == "Pointe-Noire" } } }
        val batch = synchronized(st) { st.events.single() }
        assertEquals("Pointe-Noire" to listOf("Garage"), batch.city to batch.searches)
        val registration = synchronized(st) { st.pushRegistrations.values.single() }
        assertEquals("Pointe-Noire visitor", registration.get("city").asString + " " + registration.get("role").asString)
        assertEquals(setOf("p5"), synchronized(st) { st.follows.values.single() })
        until { "city_pointe-noire" in FirebaseMessaging.getInstance().topics }
        val topics = FirebaseMessaging.getInstance().topics
        assertTrue("topics: $topics, registration: $registration", listOf("all", "visitor", "city_pointe-noire", "dist_pointe-noire_centre-pointe-noire").all { it in topics })
    }

    // Job 6, the 7-day TTL: a start with the same token and city within a week of the last registration sends none;
    // once a week has passed since it (prefs engagement_sync, sentAt), a start registers again.
    @Test
    fun theRegistrationIsSentAgainOnlyAfterAWeek() {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("paul@example.com", null))
        close(open())
        val st = server.state
        until { synchronized(st) { st.pushRegistrations.isNotEmpty() } }
        settle(2000)
        synchronized(st) { st.pushRegistrations.clear() }
        close(open())
        settle(3000)
        assertTrue(synchronized(st) { st.pushRegistrations.isEmpty() })
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("engagement_sync", 0)
        prefs.edit().putLong("sentAt", prefs.getLong("sentAt", 0L) - 8 * 24 * 3600_000L).commit()
        close(open())
        until { synchronized(st) { st.pushRegistrations.isNotEmpty() } }
        assertEquals(1, synchronized(st) { st.pushRegistrations.size })
    }
}
