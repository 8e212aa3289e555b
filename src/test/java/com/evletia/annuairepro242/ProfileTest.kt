package com.evletia.annuairepro242

import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// A profile opened by its link, on the example data (p1: Garage Mavoungou, Bacongo, Brazzaville).
@RunWith(RobolectricTestRunner::class)
class ProfileTest : AppTest() {

    // Job 16: the profile's data, and "Appeler" dials its number.
    @Test
    fun aProfileShowsItsDataAndDialsItsNumber() {
        val activity = open("profile/p1")
        val shown = waitFor(activity, "Bacongo, Brazzaville")
        assertTrue("profile: $shown", "Garage Mavoungou" in shown && "Garage auto" in shown && "242061110001" in shown)
        // The home that the link passes through is gone once the screen's transition is over.
        settle(2000)
        click(activity, "Appeler")
        assertEquals("tel:242061110001", shadowOf(activity).nextStartedActivity?.data?.toString())
    }

    // Job 17: following a profile tells the server, whose follower count follows.
    @Test
    fun followingAProfileTellsTheServer() {
        val activity = open("profile/p1")
        waitFor(activity, "Bacongo, Brazzaville")
        click(activity, "Ajouter aux favoris")
        var count = ""
        repeat(50) { if (!count.contains("\"followers\":1")) { settle(100); count = URL(server.baseUrl + "/follows/count?profileId=p1").readText() } }
        assertTrue("server: $count", count.contains("\"followers\":1"))
    }
}
