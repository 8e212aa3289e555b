package com.evletia.annuairepro242

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The santé screen (route gardes) on the example data: in Brazzaville the Pharmacie Mavré
// (Bacongo, on duty, as is the Pharmacie de la Gare, which has no profile), the Pharmacie du
// Plateau (Poto-Poto) and the Clinique Sainte-Marie (Moungali, 24 h/24); the clinic again in
// Pointe-Noire, whose garde list is not published.
@RunWith(RobolectricTestRunner::class)
class HealthTest : AppTest() {

    /** The santé screen by its link, once the home it passes through has gone. */
    private fun gardes(): Activity = open("gardes").also { waitFor(it, "Santé près de vous"); settle(2000) }

    /** The texts of the santé list from [title] on. */
    private fun section(shown: List<String>, title: String) = shown.drop(shown.indexOf(title))

    // Job 20: from a position in Bacongo, the home marks the pharmacy on duty, and its santé card
    // counts the city's two on duty and opens the gardes, which feature that pharmacy with its
    // distance; the list being current, the garde server is not asked for another.
    @Test
    fun theCitysPharmacyOnDutyIsMarkedAndFeatured() {
        place("-4.2860,15.2560")
        val activity = open()
        val home = waitFor(activity, "De garde · pharmacie de nuit")
        assertTrue("home: $home", "2 pharmacie(s) de garde en ce moment" in home)
        click(activity, "Santé à Brazzaville")
        waitFor(activity, "Santé près de vous")
        settle(2000)
        val shown = waitFor(activity, "De garde")
        val gardes = shown.subList(shown.indexOf("Pharmacies de garde"), shown.indexOf("Lieux de santé"))
        assertTrue("gardes: $shown", "● 2 pharmacies de garde maintenant" in shown && "Pharmacie du Plateau" !in gardes)
        assertTrue("gardes: $gardes", gardes.containsAll(listOf("Pharmacie Mavré", "De garde", "200 m")))
        assertEquals(0, server.state.gardeRefreshes)
    }

    // Job 20: where the garde is on but the city has no list now or to come, the garde server is
    // asked to refresh it, once.
    @Test
    fun aCityWithoutItsGardeListAsksTheServerForIt() {
        place("-4.7761,11.8635")
        val shown = waitFor(gardes(), "Clinique Sainte-Marie")
        assertTrue("gardes: $shown", "Pharmacies de garde" !in shown)
        repeat(50) { if (server.state.gardeRefreshes == 0) settle(100) }
        assertEquals(1, server.state.gardeRefreshes)
    }

    // Job 21: the health places of the position's city, an open clinic before a pharmacy of unknown
    // hours at the same distance, each with its distance, none of the other city, and the clinic
    // among the emergencies; a place opens its profile.
    @Test
    fun theHealthPlacesNearThePositionAreRanked() {
        place("-4.2860,15.2560")
        val activity = gardes()
        val shown = waitFor(activity, "Hôpitaux · Moungali")
        val places = section(shown, "Lieux de santé")
        assertTrue("places: $places", places.indexOf("Clinique Sainte-Marie") in 0 until places.indexOf("Pharmacie du Plateau"))
        assertTrue("places: $places", places.containsAll(listOf("5,0 km", "5,1 km", "Pharmacie Mavré")) && "Hôpitaux · Lumumba" !in places)
        assertTrue("emergencies: $shown", section(shown, "Urgences").indexOf("Clinique Sainte-Marie") in 0 until 4)
        click(activity, "Pharmacie du Plateau")
        assertTrue(waitFor(activity, "Poto-Poto, Brazzaville").contains("242061110002"))
    }

    // Job 21, with no position: the screen asks for it and lists the places of every city.
    @Test
    fun withoutAPositionTheScreenAsksForItAndListsEveryCity() {
        val places = waitFor(gardes(), "Hôpitaux · Lumumba")
        assertTrue("places: $places", "Activer" in places && places.containsAll(listOf("Hôpitaux · Moungali", "Hôpitaux · Lumumba")))
    }
}
