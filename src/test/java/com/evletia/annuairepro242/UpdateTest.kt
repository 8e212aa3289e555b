package com.evletia.annuairepro242

import android.content.Intent
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Job 7: at the start, MainActivity.onResume has the update checker read the stand-in's
// version.json and compare it with the app's 1.0.28.
@RunWith(RobolectricTestRunner::class)
class UpdateTest : AppTest() {

    private fun publish(version: String) {
        server.state.versionDescriptor = JsonObject().apply {
            addProperty("version", version)
            addProperty("url", "https://app-site.example/telecharger")
        }
    }

    // A newer version shows the home's banner, whose button opens the download page.
    @Test
    fun aNewerVersionShowsTheBannerThatOpensTheDownloadPage() {
        publish("1.0.29")
        val activity = open()
        waitFor(activity, "Nouvelle version disponible (1.0.29)")
        settle(2000)
        click(activity, "Mettre à jour")
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://app-site.example/telecharger", started.dataString)
    }

    // The same version is read and kept, but offers no update.
    @Test
    fun theSameVersionShowsNoBanner() {
        publish("1.0.28")
        val activity = open()
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("app_care", 0)
        repeat(100) { if (prefs.getString("upd_version", null) == null) settle(100) }
        assertEquals("1.0.28", prefs.getString("upd_version", null))
        settle(2000)
        val shown = waitFor(activity, "Métiers")
        assertTrue("home: $shown", shown.none { it.startsWith("Nouvelle version") })
    }
}
