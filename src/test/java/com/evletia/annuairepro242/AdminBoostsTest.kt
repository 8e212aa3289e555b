package com.evletia.annuairepro242

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

// Job 42: the admin console's Boosts and Publicités tabs, signed in as admin@example.com, on the
// example's pending boost of p3 (boost_requests/b1) and pending ad of p5 (boost_requests/ad1).
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AdminBoostsTest : AppTest() {

    // The dashboard counts the pending requests as it opens; an approved boost sponsors its profile
    // for its days; a published ad goes live in ads_live, leaves the pending ones, and the home shows it.
    @Test
    fun anApprovedBoostSponsorsItsProfileAndAPublishedAdShowsOnTheHome() {
        val admin = console()
        assertTrue(waitFor(admin, "Demandes de boost : 1").containsAll(listOf("Demandes de boost : 1", "Publicités en attente : 1")))
        click(admin, "Boosts")
        waitFor(admin, "Valider")
        click(admin, "Valider")
        assertEquals("k1PTixVZSi0pfnOTcSAbsdvYEVZa", stored("boost_requests/b1") { it.optString("status") == "approved" }?.getString("reviewedBy"))
        val profile = stored("profiles/p3") { it.optBoolean("isSponsored") }!!
        assertTrue(profile.getJSONObject("sponsorExpiresAt").getString("__timestamp") > "2026-12-17")
        settle(2000)
        click(admin, "Publicités")
        waitFor(admin, "Publier la bannière")
        click(admin, "Publier la bannière")
        assertEquals("p5", stored("ads_live/ad1")?.getString("profileId"))
        assertEquals("approved", stored("boost_requests/ad1") { it.optString("adStatus") == "live" }?.getString("status"))
        val decided = waitFor(admin, "Retirer de l'accueil")
        assertTrue("ads: $decided", "Publicités en attente" in decided && "Publier la bannière" !in decided)
        close(admin)
        val home = waitFor(open(), "Restaurant Le Loango")
        assertTrue("home: $home", "Publicité" in home && "Restaurant Le Loango" in home)
    }

    // A refused ad keeps its note and never goes live.
    @Test
    fun aRefusedAdKeepsItsNoteAndStaysOffTheHome() {
        val admin = console("Publicités").also { waitFor(it, "Publier la bannière") }
        click(admin, "Refuser")
        waitFor(admin, "Motif du refus")
        type(admin, "Motif du refus", "Image floue")
        settle(500)
        click(admin, "Confirmer le refus")
        val request = stored("boost_requests/ad1") { it.optString("adStatus") == "refused" }!!
        assertEquals(listOf("rejected", "Image floue"), listOf(request.getString("status"), request.getString("adminNote")))
        assertNull(stored("ads_live/ad1"))
    }
}
