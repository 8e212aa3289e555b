package com.evletia.annuairepro242

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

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

    // Job 24: the alerts start on the default city (Brazzaville, 2 open offers); a signed-in
    // user's added city is saved on the server, shown again at the next start, and the preview
    // counts the open offers of both cities.
    @Test
    fun alertSettingsAreSavedOnTheServerAndShownAgain() {
        // Signed in with Google, as Mon Espace signs in.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("awa@example.com", null))
        val activity = alerts()
        waitFor(activity, "2 offres en cours correspondent")
        // The board, whose cards also name the cities, is gone once the transition is over.
        settle(2000)
        click(activity, "Pointe-Noire")
        waitFor(activity, "3 offres en cours correspondent")
        var prefs = ""
        repeat(50) { if ("Pointe-Noire" !in prefs) { settle(100); prefs = server.state.jobPrefs.values.joinToString() } }
        assertTrue("server: $prefs", "\"cities\":[\"Brazzaville\",\"Pointe-Noire\"]" in prefs)
        val again = alerts()
        assertTrue(waitFor(again, "3 offres en cours correspondent").contains("3 offres en cours correspondent à vos réglages."))
    }

    /** The job alerts, from the board's bell. */
    private fun alerts(): Activity = open("jobs").also { waitFor(it, "Plombier qualifié"); click(it, "Alertes") }

    /** Opens the board's offer form. */
    private fun offerForm(activity: Activity) {
        waitFor(activity, "Plombier qualifié")
        click(activity, "Offre d'emploi")
        waitFor(activity, "Publier l'offre")
    }

    /** Fills the open form with an offer titled [title], as a signed-in user does, and sends it. */
    private fun sendOffer(activity: Activity, title: String) {
        click(activity, "Choisir dans la liste")
        waitFor(activity, "Coiffure")
        click(activity, "Coiffure")
        listOf("Titre du poste" to title, "Type de contrat" to "CDI", "Ville" to "Brazzaville", "Numéro WhatsApp" to "061234567")
            .forEach { (field, value) -> type(activity, field, value) }
        click(activity, "Publier l'offre")
    }

    // Job 25: an offer sent with its required fields empty gets the form's own message; filled in
    // by a signed-in user, it is stored by the server and shows on the board.
    @Test
    fun anOfferPostedFromTheFormShowsOnTheBoard() {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("awa@example.com", null))
        val activity = open("jobs")
        offerForm(activity)
        click(activity, "Publier l'offre")
        waitFor(activity, "Il manque le métier, le titre, le contrat, la ville, le numéro de contact.")
        sendOffer(activity, "Coiffeuse confirmée")
        var posts = ""
        repeat(50) { if ("Coiffeuse" !in posts) { settle(100); posts = server.state.posts.values.joinToString() } }
        assertTrue("server: $posts", "title=Coiffeuse confirmée" in posts && "kind=offer" in posts && "status=live" in posts)
        val board = waitFor(open("jobs"), "Coiffeuse confirmée")
        // The poster is shown by their company or trade, never by their account id.
        assertTrue("board: $board", board.none { "BRHY60EX5Dt21FQHXAOJs6T2NWJg" in it })
    }

    // Job 27: my posts lists the user's posts; one is marked filled, the other closed.
    @Test
    fun myPostsListsTheUsersPostsAndClosesThem() {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("awa@example.com", null))
        val activity = open("jobs")
        offerForm(activity)
        sendOffer(activity, "Coiffeuse confirmée")
        waitFor(activity, "Retour aux offres")
        click(activity, "Retour aux offres")
        offerForm(activity)
        sendOffer(activity, "Serveur de restaurant")
        waitFor(activity, "Votre offre est en ligne")
        click(activity, "Mes annonces")
        val shown = waitFor(activity, "Coiffeuse confirmée")
        assertTrue("my posts: $shown", "Mes annonces" in shown && "Coiffeuse confirmée" in shown && shown.count { it == "Poste pourvu" } == 2)
        click(activity, "Poste pourvu")
        waitFor(activity, "closed")
        click(activity, "Clôturer")
        repeat(50) { if (server.state.posts.values.any { it["status"] == "live" }) settle(100) }
        assertEquals(listOf("closed", "closed"), server.state.posts.values.filter { it["authorUid"] == "BRHY60EX5Dt21FQHXAOJs6T2NWJg" }.map { it["status"] })
    }

    // Job 26: staff relay an offer seen elsewhere from the admin console's Annonces tab: its
    // capture (examples/offre.png) is read into the form by the AI (the stand-in's OCR) and
    // uploaded; the server keeps the offer as the team's, verified, with that picture, and the board
    // shows it so.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theStaffRelayAnOfferFromItsCapture() {
        val activity = console("Annonces", "Relayer une offre")
        waitFor(activity, "Vue sur Facebook")
        System.setProperty("pick.file", example("offre.png").path)
        try {
            click(activity, "Importer une capture")
            settle(500)
            answerPicker(activity)
        } finally {
            System.clearProperty("pick.file")
        }
        val read = waitFor(activity, "Lue par l'IA", 30_000)
        assertTrue("form: $read", "Lue par l'IA : 7 champs remplis. Relisez les champs marqués IA." in read)
        click(activity, "Publier l'offre")
        waitFor(activity, "Votre offre est en ligne")
        val relayed = server.state.posts.values.single { it["title"] == "Coiffeuse confirmée" }
        assertEquals(listOf("team", true, "k1PTixVZSi0pfnOTcSAbsdvYEVZa", "Salon Élégance", "CDI", "Brazzaville"),
            listOf("source", "verified", "authorUid", "company", "contract", "city").map { relayed[it] })
        assertTrue("image: ${relayed["image"]}", (relayed["image"] as String).startsWith(server.baseUrl))
        // "Mes annonces" leads back to the console's posts; the board marks the offer as the team's.
        click(activity, "Mes annonces")
        assertTrue(waitFor(activity, "Annonces et offres publiées").contains("Annonces et offres publiées par les utilisateurs"))
        close(activity)
        assertTrue(waitFor(open("jobs"), "Coiffeuse confirmée").contains("Relayée par l'équipe"))
    }
}
