package com.evletia.annuairepro242

import android.content.Context
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The jobs board on the example offers (examples/jobs.json, fed to the stand-in server): 101
// Mécanicien automobile and 102 Préparateur en pharmacie in Brazzaville, 103 Plombier qualifié in
// Pointe-Noire.
@RunWith(RobolectricTestRunner::class)
class JobsTest : AppTest() {

    // Job 23: the board lists the offers; a job's link opens it, where it is saved (prefs
    // saved_jobs), its text shared to WhatsApp and its poster shared as an image.
    @Test
    fun anOfferOpensFromItsLinkAndIsSavedAndShared() {
        val activity = open("job/102")
        val shown = waitFor(activity, "En image")
        assertTrue("board: $shown", shown.containsAll(listOf("Mécanicien automobile", "Plombier qualifié", "Préparateur en pharmacie")))
        // The offer's own button, not a card's bookmark (whose description says the same).
        click(activity, "Enregistrer") { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Enregistrer" } == true }
        waitFor(activity, "Enregistrées (1)")
        val saved = RuntimeEnvironment.getApplication().getSharedPreferences("saved_jobs", Context.MODE_PRIVATE).getStringSet("ids", null)
        assertEquals(setOf("102"), saved)
        click(activity, "Partager")
        val text = shadowOf(activity).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_SEND, "com.whatsapp"), listOf(text?.action, text?.`package`))
        assertTrue(text?.getStringExtra(Intent.EXTRA_TEXT).orEmpty().endsWith("https://app.example/o/102"))
        click(activity, "En image")
        var poster: Intent? = null
        repeat(50) { if (poster?.type == null) { settle(100); shadowOf(activity).nextStartedActivity?.let { poster = it } } }
        assertEquals(listOf(Intent.ACTION_SEND, "image/png"), listOf(poster?.action, poster?.type))
        assertEquals("https://poster-links.example/o/102", poster?.getStringExtra(Intent.EXTRA_TEXT))
    }
}
