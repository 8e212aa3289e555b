/*
 * Signs in with Google, loads notifications into the test server, then drives the inbox screen. It
 * checks the unread and read sections, the server's read flags after one item is opened, and that
 * a toggled notification preference is both stored locally and sent with the push registration.
 */
package com.evletia.annuairepro242

import android.content.Context
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InboxTest : AppTest() {

    // Job 38: the stand-in's notifications (examples/inbox.json) show unread in the inbox; one
    // opened reads on the server (/inbox/read) and shows read; a preference toggled is saved (prefs
    // engagement_sync) and sent with the push registration.
    @Test
    fun itemsShowUnreadOneOpenedIsReadAndAPreferenceIsSavedAndSent() {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("awa@example.com", null))
        server.feedInbox(example("inbox.json").readText())
        val activity = open("inbox")
        val shown = waitFor(activity, "Garage Mavoungou")
        // Before anything is opened, the item sits under "Nouveau", and neither the "Plus tôt" nor
        // the "Récentes" section is shown.
        assertTrue("unread: $shown", "Nouveau" in shown && "Plus tôt" !in shown && "Récentes" !in shown)
        settle(2000)
        click(activity, "Garage Mavoungou a changé")
        waitFor(activity, "Revendiquer")
        // Sorting by id makes the check independent of the server's list order; the server holds
        // exactly two items.
        assertEquals(listOf(true, false), server.state.inbox.sortedBy { it.id }.map { it.read })
        (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        val back = waitFor(activity, "Plus tôt")
        // The opened item now appears after the "Plus tôt" heading, meaning it moved to the read
        // section.
        assertTrue("read: $back", back.indexOf("Plus tôt") < back.indexOfFirst { it.startsWith("Garage Mavoungou") })
        settle(2000)
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("engagement_sync", Context.MODE_PRIVATE)
        click(activity, "Réglages des notifications")
        waitFor(activity, "Tendances et conseils")
        click(activity, "Tendances et conseils")
        settle(2000)
        // The default is true, so false shows the toggle actually wrote "pt" rather than leaving
        // it absent.
        assertEquals(false, prefs.getBoolean("pt", true))
        // single() fails unless exactly one push registration reached the server.
        val sent = server.state.pushRegistrations.values.single().getAsJsonObject("prefs")
        assertEquals(false, sent.get("tendances").asBoolean)
    }
}
