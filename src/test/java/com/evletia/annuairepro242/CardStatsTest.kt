package com.evletia.annuairepro242

import android.content.Context
import android.provider.MediaStore
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

// The owner's business card and statistics, on the example data: awa@example.com owns p4,
// Plomberie Océane (Pointe-Noire).
// Drawn as the phone draws (the card is rendered into the PNG).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class CardStatsTest : AppTest() {

    private fun signIn() {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("awa@example.com", null))
        settle(500)
    }

    // Job 36: a changed setting is kept in the prefs `carte_visite`, and the card is saved to the
    // gallery (MediaStore) as a PNG.
    @Test
    fun theCardKeepsItsSettingsAndIsSavedAsAPng() {
        signIn()
        val activity = open("carte")
        waitFor(activity, "Touchez la carte")
        settle(2000)
        click(activity, "Modifier")
        settle(1000)
        type(activity, "Slogan", "Dépannage 7j/7")
        click(activity, "Enregistrer") { it.config.getOrNull(SemanticsProperties.Text)?.single()?.text == "Enregistrer" }
        settle(500)
        val prefs = activity.getSharedPreferences("carte_visite", Context.MODE_PRIVATE)
        assertEquals("Dépannage 7j/7", prefs.getString("p4.slogan", null))
        click(activity, "Image")
        waitFor(activity, "Enregistré dans votre galerie")
        val saved = shadowOf(activity.contentResolver).insertStatements.last()
        assertEquals(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), saved.uri)
        assertEquals(listOf("carte-visite-plomberie-oceane.png", "image/png", "Pictures/AnnuairePro242"),
            listOf(MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.RELATIVE_PATH).map(saved.contentValues::getAsString))
    }

    // Job 36: the printer's PDF, front and back of the card, is sent to print.
    @Test
    fun theCardIsSentToPrintAsAPdf() {
        signIn()
        val activity = open("carte")
        waitFor(activity, "Touchez la carte")
        settle(2000)
        click(activity, "Imprimer")
        settle(3000)
        val pdf = java.io.File(activity.cacheDir, "printed/carte-visite-plomberie-oceane-imprimeur.pdf").readText(Charsets.ISO_8859_1)
        assertTrue(pdf.startsWith("%PDF") && "/Count 2" in pdf)
    }

    // Job 36: a visitor adds the profile's card to the phone's contacts; the server counts it.
    @Test
    fun aVisitorAddsTheCardToTheContacts() {
        val activity = open("profile/p4")
        waitFor(activity, "Enregistrer")
        settle(2000)
        click(activity, "Enregistrer")
        settle(1000)
        val insert = generateSequence { shadowOf(activity.application).nextStartedActivity }.first { it.action == android.content.Intent.ACTION_INSERT }
        assertEquals("Plomberie Océane", insert.getStringExtra("name"))
        assertTrue(server.state.contacts.any { it.profileId == "p4" && it.channel == "card_contact" })
    }

    // Job 22: the profile's 1080×1920 share card ("Statut") is saved as a PNG and shared as an image to WhatsApp.
    @Test
    fun theShareCardIsSharedAsAnImage() {
        signIn()
        val activity = open("carte")
        waitFor(activity, "Touchez la carte")
        settle(2000)
        click(activity, "Statut")
        settle(3000)
        val saved = shadowOf(activity.contentResolver).insertStatements.last()
        assertEquals("carte-visite-plomberie-oceane-statut.png", saved.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        val shared = generateSequence { shadowOf(activity.application).nextStartedActivity }.first()
        val send = if (shared.action == android.content.Intent.ACTION_CHOOSER) shared.getParcelableExtra(android.content.Intent.EXTRA_INTENT, android.content.Intent::class.java)!! else shared
        assertEquals(listOf(android.content.Intent.ACTION_SEND, "image/png"), listOf(send.action, send.type))
    }

    // Job 37: a call from the profile page reaches the server, whose /stats the screen shows.
    @Test
    fun theStatisticsShowTheCallsTheAppSent() {
        val profile = open("profile/p4")
        waitFor(profile, "Appeler")
        settle(2000)
        click(profile, "Appeler")
        settle(1000)
        signIn()
        val shown = waitFor(open("stats"), "30 derniers jours : ")
        assertTrue("stats: $shown", "30 derniers jours : 1 appel, 0 WhatsApp" in shown)
    }
}
