package app.directory2

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.capture.ProfileActions
import com.evletia.annuairepro242.data.local.AppDatabase_Impl
import com.google.firebase.firestore.FirebaseFirestore
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The project's Firestore code against the stand-in, starting from a data file as a user gives it.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FirestoreStandInTest {

    private lateinit var dataFile: File

    @Before
    fun dataFile() {
        dataFile = Files.createTempFile("firestore", ".json").toFile()
        dataFile.writeText(
            """
            {
              "profiles/p1": {"name": "Garage Mavoungou", "photoUrl": "", "googlePhotoUrl": "https://img/p1.png",
                              "city": "Brazzaville", "createdAt": {"__timestamp": "2026-12-01T09:00:00Z"}},
              "profiles/p2": {"name": "Plomberie Océane", "city": "Pointe-Noire", "createdAt": {"__timestamp": "2026-12-10T09:00:00Z"}},
              "profiles/p3": {"name": "Salon Elegance", "city": "Brazzaville", "createdAt": {"__timestamp": "2026-12-14T09:00:00Z"}},
              "ads_live/a1": {"imageUrl": "https://img/a1.png", "profileId": "p1", "profileName": "Garage",
                              "endsAt": {"__timestamp": "2999-01-01T00:00:00Z"}, "startsAt": {"__timestamp": "2000-01-01T00:00:00Z"}},
              "ads_live/a2": {"imageUrl": "https://img/a2.png", "profileId": "p2", "profileName": "Old",
                              "endsAt": {"__timestamp": "2001-01-01T00:00:00Z"}}
            }
            """.trimIndent()
        )
        System.setProperty(FirebaseFirestore.DATA_PROPERTY, dataFile.path)
        FirebaseFirestore.getInstance().terminate()
    }

    @After
    fun cleanUp() {
        FirebaseFirestore.getInstance().terminate()
        System.clearProperty(FirebaseFirestore.DATA_PROPERTY)
        dataFile.delete()
    }

    @Test
    fun liveAdsAreOnlyThoseThatHaveNotEnded() = runBlocking {
        val ads = PaidAdCache(FirebaseFirestore.getInstance()).getLiveAds()
        assertEquals(listOf("a1"), ads.map { it.id })
    }

    @Test
    fun savedDetailsAreSeenByListenersByLaterReadsAndByTheNextRun() = runBlocking {
        val seen = mutableListOf<String?>()
        val registration = FirebaseFirestore.getInstance().collection("profiles").document("p1")
            .addSnapshotListener { snap, _ -> seen += snap?.getString("name") }

        val message = ProfileActions().saveProfileDetails("p1", " Garage Mavoungou & Fils ", "", "Poto-Poto", "Brazzaville")
        registration.remove()
        assertTrue(message.startsWith("\u2713"))
        assertEquals(listOf("Garage Mavoungou", "Garage Mavoungou & Fils"), seen)

        FirebaseFirestore.getInstance().terminate()
        val prefs = ApplicationProvider.getApplicationContext<Application>()
            .getSharedPreferences("nav_avatar", Context.MODE_PRIVATE)
        val photo = ProfileActions().fetchProfilePhoto("p1", prefs)
        assertEquals("https://img/p1.png", photo)
        assertEquals("Garage Mavoungou & Fils", prefs.getString("p1_name", null))
    }

    @Test
    fun profilesOfACityComeNewestFirst() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val profiles = ProfileRepository2(FirebaseFirestore.getInstance(), AppDatabase_Impl(), context).getProfilesByCity("Brazzaville")
        assertEquals(listOf("p3", "p1"), profiles.map { it.id })
    }

    @Test
    fun updatingAMissingProfileGivesTheErrorMessage() = runBlocking {
        val message = ProfileActions().saveProfileDetails("nope", "x", "", "", "")
        assertTrue(message, message.startsWith("Erreur"))
    }
}
