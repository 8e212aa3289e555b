package com.evletia.annuairepro242

import android.content.Intent
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Help and about, with the team's contacts of the example data (config/support).
@RunWith(RobolectricTestRunner::class)
class HelpTest : AppTest() {

    // Job 39: the help screen's team WhatsApp and account-deletion page open their links.
    @Test
    fun helpOpensTheTeamsWhatsAppAndTheDeletionPage() {
        val activity = open()
        waitFor(activity, "Mon espace")
        click(activity, "Mon espace")
        waitFor(activity, "Aide")
        settle(2000)
        click(activity, "Aide")
        waitFor(activity, "Questions fréquentes")
        settle(2000)
        click(activity, "WhatsApp de l'équipe")
        click(activity, "Supprimer mon compte")
        val opened = generateSequence { shadowOf(activity.application).nextStartedActivity }.filter { it.action == Intent.ACTION_VIEW }
        assertEquals(setOf("https://wa.me/242064440000", "https://support.example/suppression-compte"), opened.map { it.dataString }.toSet())
    }

    // Job 40: signed in, about shows the team's contact, and "Supprimer mon compte" leads to help.
    @Test
    fun aboutLeadsTheAccountDeletionToHelp() {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("awa@example.com", null))
        val activity = open()
        waitFor(activity, "Mon espace")
        click(activity, "Mon espace")
        waitFor(activity, "À propos")
        settle(2000)
        click(activity, "À propos")
        assertTrue(waitFor(activity, "Contact de l'équipe").contains("Contact de l'équipe : WhatsApp +242064440000 · contact@support.example"))
        click(activity, "Supprimer mon compte")
        assertTrue(waitFor(activity, "Questions fréquentes").contains("Aide et contact"))
    }
}
