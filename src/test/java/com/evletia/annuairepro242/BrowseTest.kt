package com.evletia.annuairepro242

import android.app.Activity
import android.database.sqlite.SQLiteDatabase
import androidx.activity.ComponentActivity
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.Date

// Browsing the directory from the start, on the example data (Brazzaville: the sponsored Garage
// Mavoungou, Garage Express, a pharmacy, a hair salon; Pointe-Noire: a plumber, a restaurant).
@RunWith(RobolectricTestRunner::class)
class BrowseTest : AppTest() {

    private fun home(): Activity = open().also { waitFor(it, "Pour vous") }

    /** The search tab by its link, once the home it passes through has gone. */
    private fun searchTab(): Activity = open("search").also { waitFor(it, "Offres d'emploi"); settle(2000) }

    /** The rows of [sql] in the app's Room database. */
    private fun rows(sql: String): List<List<String?>> {
        val path = RuntimeEnvironment.getApplication().getDatabasePath("annuairepro242.db").path
        return SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery(sql, null).use { c -> generateSequence { if (c.moveToNext()) (0 until c.columnCount).map(c::getString) else null }.toList() }
        }
    }

    // Job 9: a city and district chosen by hand turn the home to that city, and are stored.
    @Test
    fun aPlaceChosenByHandTurnsTheHomeToItsCity() {
        val activity = home()
        click(activity, "📍 Brazzaville")
        waitFor(activity, "Saisie manuelle")
        click(activity, "Saisie manuelle")
        settle(500)
        click(activity, "Pointe-Noire")
        type(activity, "Quartier (ex: Bacongo)", "Lumumba")
        settle(500)
        click(activity, "Confirmer ma localisation")
        val shown = waitFor(activity, "Plomberie Océane")
        assertTrue("home: $shown", "📍 Lumumba, Pointe-Noire" in shown && shown.none { it.contains("Salon Elegance") })
        assertEquals(listOf(listOf("MANUAL", "Pointe-Noire", "Lumumba")), rows("select choice, manualCity, manualDistrict from location_prefs"))
        // The search tab then searches in Pointe-Noire.
        click(activity, "Rechercher un métier")
        assertTrue(waitFor(activity, "Offres d'emploi").let { settle(1000); texts(activity) }.contains("Pointe-Noire"))
    }

    // Job 9, by GPS: the device's position in Pointe-Noire gives its district and city (PlaceIndex).
    @Test
    fun theDevicesPositionTurnsTheHomeToItsCity() {
        place("-4.7761,11.8635")
        val activity = home()
        val shown = waitFor(activity, "Plomberie Océane")
        assertTrue("home: $shown", "📍 Centre pointe-Noire, Pointe-Noire" in shown && "Salon Elegance" !in shown)
        // The directory's count is the shown city's, though the home started on the default city.
        settle(2000)
        assertTrue("home: ${texts(activity)}", "3 professionnels · un peu de tout, et les nouveaux" in texts(activity))
        assertEquals(listOf(listOf("GPS", "Pointe-Noire", "Centre pointe-Noire")), rows("select choice, lastKnownCity, lastKnownDistrict from location_prefs"))
    }

    // Job 12: the search tab suggests the trades and professionals of the city, and keeps each
    // submitted query as a recent search (Room search_history).
    @Test
    fun theSearchTabSuggestsAndKeepsRecentSearches() {
        val activity = searchTab()
        type(activity, "Métier, nom, quartier", "Garage")
        val typed = waitFor(activity, "Garage Express")
        assertTrue("search: $typed", "Garage Mavoungou" in typed && "Garage auto" in typed && "Salon Elegance" !in typed)
        click(activity, "Voir tous les résultats")
        waitFor(activity, "résultat")
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        settle(1000)
        type(activity, "Garage", "")
        val recent = waitFor(activity, "Recherches récentes")
        assertTrue("search: $recent", "Garage" in recent)
        assertEquals(listOf(listOf("Garage", "Brazzaville")), rows("select query, city from search_history"))
    }

    // Job 13: the results of a query are the city's matches, the sponsored one at the first slot;
    // a query that matches nothing shows the code's own message.
    @Test
    fun resultsAreTheQuerysMatchesInTheCity() {
        val activity = searchTab()
        type(activity, "Métier, nom, quartier", "Garage")
        waitFor(activity, "Voir tous les résultats")
        click(activity, "Voir tous les résultats")
        val results = waitFor(activity, "2 résultats")
        assertTrue("results: $results", results.indexOf("p1") in 0 until results.indexOf("p6") && "p2" !in results)
        // A tapped row opens that row's profile.
        click(activity, "p6")
        assertTrue(waitFor(activity, "Poto-Poto, Brazzaville").contains("Garage Express"))
        repeat(2) { (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed(); settle(1000) }
        type(activity, "Garage", "Boulangerie")
        waitFor(activity, "« Boulangerie »")
        click(activity, "Voir tous les résultats")
        val none = waitFor(activity, "Aucun résultat")
        assertTrue("results: $none", "Aucun résultat pour « Boulangerie »" in none)
    }

    // A live ad of a profile that the results hold as hidden stays out of them.
    @Test
    fun anAdOfAHiddenProfileStaysOutOfTheResults() {
        val db = FirebaseFirestore.getInstance()
        db.collection("profiles").document("p6").update("isHidden", true)
        db.collection("ads_live").document("ad9").set(mapOf("imageUrl" to "https://img.example/ad9.png", "profileId" to "p6",
            "profileName" to "Garage Express", "endsAt" to Timestamp(Date(System.currentTimeMillis() + 86_400_000L))))
        val activity = searchTab()
        type(activity, "Métier, nom, quartier", "Garage")
        waitFor(activity, "Voir tous les résultats")
        click(activity, "Voir tous les résultats")
        waitFor(activity, "p1")
        settle(1000)
        val results = texts(activity)
        assertTrue("results: $results", "1 résultat" in results && "p1" in results && "ad9" !in results)
    }

    // Job 14: a sector lists its categories that have professionals in the city; one opens its list.
    @Test
    fun aSectorListsItsCategoriesOfTheCity() {
        val activity = home()
        click(activity, "Services")
        val sector = waitFor(activity, "coiffure")
        // Plumbers and restaurants are in Pointe-Noire only.
        assertTrue("sector: $sector", "coiffure" in sector && "plombier" !in sector && "restaurant" !in sector)
        click(activity, "coiffure")
        val list = waitFor(activity, "1 professionnel · Brazzaville")
        assertTrue("list: $list", "Salon Elegance" in list && "Garage Express" !in list)
    }

    // Job 14 from a home in Pointe-Noire: the sector and its lists are of that city.
    @Test
    fun aSectorListsItsCategoriesOfTheHomesCity() {
        place("-4.7761,11.8635")
        val activity = open().also { waitFor(it, "Secteurs") }
        click(activity, "Services")
        val sector = waitFor(activity, "plombier")
        assertTrue("sector: $sector", "restaurant" in sector && "coiffure" !in sector)
        click(activity, "plombier")
        assertTrue(waitFor(activity, "1 professionnel · Pointe-Noire").contains("Plomberie Océane"))
    }

    // Hours that run past midnight (opened an hour ago, closing a minute before that time of
    // day) show the profile open now.
    @Test
    fun aProfileOpenPastMidnightIsShownOpen() {
        val now = Calendar.getInstance().let { it.get(Calendar.HOUR_OF_DAY) * 60 + it.get(Calendar.MINUTE) }
        fun hhmm(minutes: Int) = ((minutes + 1440) % 1440).let { "%02d:%02d".format(it / 60, it % 60) }
        val day = mapOf("open" to hhmm(now - 60), "close" to hhmm(now - 61))
        FirebaseFirestore.getInstance().collection("profiles").document("p1").update("horaires", List(7) { day })
        val activity = open("category/garage")
        val list = waitFor(activity, "professionnels · Brazzaville")
        assertTrue("list: $list", list.indexOf("Ouvert") in list.indexOf("Garage Mavoungou") until list.indexOf("Garage Express"))
    }

    // Job 15: the category's professionals of the city, the sponsored one first; "Mieux notés"
    // orders them by rating, "Récents" by date.
    @Test
    fun aCategoryListsItsProfessionalsInEachOrder() {
        val activity = open("category/garage")
        val best = waitFor(activity, "professionnels · Brazzaville")
        assertTrue("list: $best", "2 professionnels · Brazzaville" in best)
        assertTrue("list: $best", best.indexOf("Garage Mavoungou") < best.indexOf("Garage Express"))
        click(activity, "Mieux notés")
        settle(1000)
        val rated = texts(activity)
        assertTrue("list: $rated", rated.indexOf("Garage Express") < rated.indexOf("Garage Mavoungou"))
        // "Récents": Garage Express (15 Dec) before Garage Mavoungou (1 Dec).
        click(activity, "Récents")
        settle(1000)
        val newest = texts(activity)
        assertTrue("list: $newest", newest.indexOf("Garage Express") < newest.indexOf("Garage Mavoungou"))
        // "Appeler" dials the profile's number.
        click(activity, "Appeler")
        assertEquals("tel:242061110001", shadowOf(activity).nextStartedActivity?.data?.toString())
    }
}
