package com.evletia.annuairepro242

import android.database.sqlite.SQLiteDatabase
import android.net.NetworkCapabilities
import com.google.firebase.firestore.FirebaseFirestore
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowConnectivityManager
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities

// The offline keeper (job 2) and the Room database's migrations (job 8), from the app's start.
@RunWith(RobolectricTestRunner::class)
class OfflineTest : AppTest() {

    /** The app's data directory, known before the App is made (it is made at the first start). */
    private fun dataFile(path: String) = File(RuntimeEnvironment.getTempDirectory()
        .createIfNotExists("com.evletia.annuairepro242-dataDir").toFile(), path).also { it.parentFile.mkdirs() }

    private fun cachedIds(): List<String> {
        val db = (RuntimeEnvironment.getApplication() as App).database.openHelper.readableDatabase
        return db.query("SELECT profileId FROM profile_cache ORDER BY profileId").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }
    }

    // Job 2: the favourites and the recently seen profiles of a former run (prefs `engagement`) are
    // put in Room profile_cache once the app has started; one opens when Firestore no longer has it.
    @Test
    fun theKeeperCachesFavouritesAndRecentsForOffline() {
        fun snapshot(id: String) = """{"id":"$id","name":"","type":"","metier":"","district":"","city":"","photoUrl":"","lat":null,"lng":null,"at":1}"""
        dataFile("shared_prefs/engagement.xml").writeText("""<?xml version='1.0' encoding='utf-8' standalone='yes' ?>
            <map><string name="fav">[${snapshot("p2")}]</string><string name="recent">[${snapshot("p5")},${snapshot("p2")}]</string></map>""")
        // The phone is online: its mobile network (id 0) is validated. Robolectric keeps that state
        // statically, so it is set before the App (and its ConnectivityManager) exists.
        ShadowConnectivityManager().setNetworkCapabilities(ShadowNetwork.newInstance(0), ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        val activity = open()
        var ids = cachedIds()
        repeat(50) { if (ids.size < 2) { settle(100); ids = cachedIds() } }
        assertEquals(listOf("p2", "p5"), ids)
        FirebaseFirestore.getInstance().collection("profiles").document("p5").delete()
        settle(500)
        val shown = waitFor(open("profile/p5"), "Tié-Tié, Pointe-Noire")
        assertTrue("profile: $shown", "Restaurant Le Loango" in shown)
        activity.finish()
    }

    // Job 8: a version-4 database file (the tables that were there before MIGRATION_4_5 added
    // location_prefs and MIGRATION_5_6 category_cache) is brought to version 6 by the app's
    // database, its schema validated and its rows kept: its cached profile opens, absent from Firestore.
    @Test
    fun aVersion4DatabaseIsMigratedTo6WithItsRows() {
        SQLiteDatabase.openOrCreateDatabase(dataFile("databases/annuairepro242.db"), null).use { db ->
            db.execSQL("CREATE TABLE `device` (`id` INTEGER NOT NULL, `uuid` TEXT NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE `profile_cache` (`profileId` TEXT NOT NULL, `json` TEXT NOT NULL, `city` TEXT NOT NULL, `cachedAt` INTEGER NOT NULL, PRIMARY KEY(`profileId`))")
            db.execSQL("CREATE TABLE `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query` TEXT NOT NULL, `city` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)")
            db.execSQL("CREATE TABLE `engagement_queue` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `profileId` TEXT NOT NULL, `action` TEXT NOT NULL, `deviceUUID` TEXT NOT NULL, `city` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `synced` INTEGER NOT NULL)")
            db.execSQL("INSERT INTO profile_cache VALUES (?, ?, ?, ?)", arrayOf("p10",
                """{"id":"p10","name":"Boulangerie Mokoko","categories":["Boulangerie"],"district":"Ouenzé","city":"Brazzaville"}""",
                "Brazzaville", System.currentTimeMillis()))
            db.execSQL("INSERT INTO search_history (`query`, city, timestamp) VALUES (?, ?, ?)", arrayOf("pain", "Brazzaville", 1L))
            db.version = 4
        }
        val shown = waitFor(open("profile/p10"), "Ouenzé, Brazzaville")
        assertTrue("profile: $shown", "Boulangerie Mokoko" in shown)
        val db = (RuntimeEnvironment.getApplication() as App).database.openHelper.readableDatabase
        assertEquals(6, db.version)
        db.query("SELECT `query` FROM search_history").use { assertTrue(it.moveToNext() && it.getString(0) == "pain") }
    }
}
