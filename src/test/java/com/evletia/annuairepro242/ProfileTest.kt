package com.evletia.annuairepro242

import android.content.Intent
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import java.io.File
import java.net.URL
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// A profile opened by its link, on the example data (p1: Garage Mavoungou, Bacongo, Brazzaville).
@RunWith(RobolectricTestRunner::class)
class ProfileTest : AppTest() {

    // Job 16: the profile's data; "Appeler" dials its number, and the contact is counted by the server;
    // the Contact tab opens its website.
    @Test
    fun aProfileShowsItsDataAndDialsItsNumber() {
        val activity = open("profile/p1")
        val shown = waitFor(activity, "Bacongo, Brazzaville")
        assertTrue("profile: $shown", "Garage Mavoungou" in shown && "Garage auto" in shown && "242061110001" in shown)
        // The home that the link passes through is gone once the screen's transition is over.
        settle(2000)
        click(activity, "Appeler")
        assertEquals("tel:242061110001", shadowOf(activity).nextStartedActivity?.data?.toString())
        var count = ""
        repeat(50) { if (!count.contains("\"count\":1")) { settle(100); count = URL(server.baseUrl + "/card/count?profileId=p1").readText() } }
        assertTrue("server: $count", count.contains("\"count\":1"))
        // The Contact tab lists the profile's details; its website opens in the browser.
        click(activity, "Contact")
        settle(1000)
        click(activity, "https://garage-mavoungou.example")
        assertEquals("https://garage-mavoungou.example", shadowOf(activity).nextStartedActivity?.data?.toString())
    }

    // Job 16, offline: a profile once opened shows again from Room profile_cache when Firestore
    // no longer has it.
    @Test
    fun aProfileOnceOpenedShowsAgainFromTheCache() {
        waitFor(open("profile/p1"), "Bacongo, Brazzaville")
        FirebaseFirestore.getInstance().collection("profiles").document("p1").delete()
        settle(500)
        val again = waitFor(open("profile/p1"), "Bacongo, Brazzaville")
        assertTrue("profile: $again", "Garage Mavoungou" in again && "Bacongo, Brazzaville" in again)
    }

    // Job 17: following a profile, then unfollowing it, tells the server, whose follower count follows.
    @Test
    fun followingAProfileTellsTheServer() {
        val activity = open("profile/p1")
        waitFor(activity, "Bacongo, Brazzaville")
        click(activity, "Ajouter aux favoris")
        var count = ""
        repeat(50) { if (!count.contains("\"followers\":1")) { settle(100); count = URL(server.baseUrl + "/follows/count?profileId=p1").readText() } }
        assertTrue("server: $count", count.contains("\"followers\":1"))
        // The heart now unfollows.
        settle(500)
        click(activity, "Retirer des favoris")
        repeat(50) { if (!count.contains("\"followers\":0")) { settle(100); count = URL(server.baseUrl + "/follows/count?profileId=p1").readText() } }
        assertTrue("server: $count", count.contains("\"followers\":0"))
    }

    // Job 16: a profile known only by a district whose name ends in "Nord" is measured from that
    // district, not from the one without the suffix.
    @Test
    fun aProfileInANorthDistrictIsMeasuredFromIt() {
        FirebaseFirestore.getInstance().collection("profiles").document("p2").update("district", "Makelekele Nord")
        place("-4.2956,15.2534")
        val activity = open("profile/p2")
        waitFor(activity, "Makelekele Nord, Brazzaville")
        settle(2000)
        val shown = texts(activity)
        assertTrue("profile: $shown", shown.any { "~50 m" in it } && shown.none { "1,5 km" in it })
    }

    /** The Firestore stand-in's data file once [text] is in it (up to 10 s). */
    private fun stored(text: String): String {
        val file = File(System.getProperty(FirebaseFirestore.DATA_PROPERTY))
        repeat(100) { if (text in file.readText()) return file.readText(); settle(100) }
        return file.readText()
    }

    // Job 18: a signed-in user's five stars go to the rating document, and the average and count
    // follow; an anonymous visitor is asked to sign in first.
    @Test
    fun ratingAProfileStoresTheStarsAndMovesItsAverage() {
        val activity = open("profile/p1")
        waitFor(activity, "Bacongo, Brazzaville")
        settle(2000)
        click(activity, "Avis")
        waitFor(activity, "12 votes")
        click(activity, "5 étoiles")
        val anonymous = waitFor(activity, "Connectez-vous")
        assertTrue("profile: $anonymous", "Connectez-vous dans Mon Espace pour noter ce profil." in anonymous)
        // Signed in with Google, as Mon Espace signs in.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("awa@example.com", null))
        settle(500)
        click(activity, "5 étoiles")
        val shown = waitFor(activity, "13 votes")
        assertTrue("profile: $shown", shown.any { it.contains("4.6 / 5 (13 votes)") || it.contains("4,6 / 5 (13 votes)") })
        val data = JSONObject(stored("/ratings/"))
        val rating = data.keys().asSequence().single { it.startsWith("profiles/p1/ratings/") }
        assertEquals(5, data.getJSONObject(rating).getInt("stars"))
        assertEquals(13, data.getJSONObject("profiles/p1").getInt("reviewCount"))
    }

    // Job 19: a report with its reason, the profile id and status pending.
    @Test
    fun reportingAProfileStoresThePendingReport() {
        val activity = open("profile/p1")
        waitFor(activity, "Bacongo, Brazzaville")
        settle(2000)
        click(activity, "Signaler ce profil")
        settle(1000)
        click(activity, "Arnaque ou fraude")
        settle(500)
        click(activity, "Envoyer")
        val data = JSONObject(stored("Arnaque ou fraude"))
        val report = data.getJSONObject(data.keys().asSequence().single { it.startsWith("reports/") })
        assertEquals(listOf("p1", "Arnaque ou fraude", "pending"), listOf("profileId", "reason", "status").map(report::getString))
    }

    // Job 22: "Partager" sends the profile's text and public link through the share sheet.
    @Test
    fun sharingAProfileSendsItsLink() {
        val activity = open("profile/p1")
        waitFor(activity, "Bacongo, Brazzaville")
        settle(2000)
        click(activity, "Partager")
        val chooser = shadowOf(activity).nextStartedActivity
        val send = chooser?.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)
        assertEquals(Intent.ACTION_CHOOSER, chooser?.action)
        assertEquals(Intent.ACTION_SEND, send?.action)
        val text = send?.getStringExtra(Intent.EXTRA_TEXT).orEmpty()
        assertTrue(text, "Garage Mavoungou" in text && "https://share.example/f/p1" in text)
    }
}
