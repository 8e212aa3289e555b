package com.evletia.annuairepro242

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import java.net.URL
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The account space, on the example data: awa@example.com owns p4, Plomberie Océane (Pointe-Noire).
@RunWith(RobolectricTestRunner::class)
class AccountTest : AppTest() {

    @After
    fun forgetAccount() {
        System.clearProperty("gsi.account")
    }

    // Job 28: Google sign-in from Mon espace shows the account's profile; the badge request opens
    // its mail; sign-out returns to the sign-in choices.
    @Test
    fun monEspaceSignsInShowsTheProfileAndSignsOut() {
        System.setProperty("gsi.account", "awa@example.com")
        val activity = open()
        waitFor(activity, "Mon espace")
        click(activity, "Mon espace")
        waitFor(activity, "Se connecter avec Google")
        settle(2000)
        click(activity, "Se connecter avec Google")
        settle(500)
        answerSignIn(activity)
        val shown = waitFor(activity, "Plomberie Océane")
        assertTrue("account: $shown", "Plomberie Océane" in shown && "entreprise · Pointe-Noire" in shown && "40 vues · 6 appels · 0 WhatsApp · 0 abonnés" in shown)
        click(activity, "Obtenir le badge vérifié")
        settle(500)
        // The button, not the notice above it that names it.
        click(activity, "Envoyer ma demande") { it.config.getOrNull(SemanticsProperties.Text)?.single()?.text == "Envoyer ma demande" }
        settle(500)
        val chooser = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.action == Intent.ACTION_CHOOSER }
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("verification@badges.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("- Nom / Raison sociale : Plomberie Océane"))
        settle(500)
        click(activity, "Se déconnecter")
        assertTrue(waitFor(activity, "Se connecter avec Google").contains("Se connecter avec WhatsApp"))
    }

    // Job 29: the WhatsApp login; once the user's message reaches the server, the account is
    // signed in with the server's token and Mon espace shows its phone.
    @Test
    fun aWhatsAppLoginIsConfirmedByTheMessage() {
        val activity = openWhatsAppLogin()
        continueWithWhatsApp(activity, "242061234567")
        assertTrue(waitFor(activity, "Compte créé").contains("Compte créé"))
        click(activity, "Ouvrir mon espace")
        assertTrue(waitFor(activity, "+242061234567").contains("+242061234567"))
    }

    // Job 29: a login left waiting when the app closed goes on at the next start: the same request
    // is reopened (the server refuses a new one for 30 s) and its message signs the user in.
    @Test
    fun aPendingWhatsAppLoginResumesAfterARestart() {
        val first = openWhatsAppLogin()
        continueWithWhatsApp(first, null)
        waitFor(first, "En attente de votre message WhatsApp…")
        close(first)
        val activity = open()
        continueWithWhatsApp(activity, "242061234567")
        assertTrue(waitFor(activity, "Compte créé").contains("Compte créé"))
    }

    // Job 29: a number that an account took (change of number) is confirmed with that account at
    // its next WhatsApp login; "Ce n'est pas mon numéro" tells the server, which refuses the request.
    @Test
    fun aNumberLinkedToAnAccountIsNotMine() {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("awa@example.com", null))
        val owner = open("wa/otp?purpose=change_phone")
        continueWithWhatsApp(owner, "242061234567")
        waitFor(owner, "Numéro changé")
        close(owner)
        FirebaseAuth.getInstance().signOut()
        // Another phone, with its own install id.
        owner.getSharedPreferences("wa_login", 0).edit().clear().commit()
        val activity = open("wa/otp")
        continueWithWhatsApp(activity, "242061234567")
        waitFor(activity, "Confirmez avec Google")
        val pending = activity.getSharedPreferences("wa_pending", 0)
        val status = URL("${server.baseUrl}/otp/wa/status?id=${pending.getString("id", "")}&poll=${pending.getString("poll", "")}")
        click(activity, "Ce n'est pas mon numéro")
        waitFor(activity, "Continuer avec WhatsApp")
        assertEquals("refused", JSONObject(status.readText()).getString("status"))
    }

    private fun openWhatsAppLogin(): Activity = open().also { activity ->
        waitFor(activity, "Mon espace")
        click(activity, "Mon espace")
        waitFor(activity, "Se connecter avec WhatsApp")
        settle(2000)
        click(activity, "Se connecter avec WhatsApp")
    }

    /** "Continuer avec WhatsApp", and the message sent from [phone]'s WhatsApp (none when null). */
    private fun continueWithWhatsApp(activity: Activity, phone: String?) {
        waitFor(activity, "Continuer avec WhatsApp")
        settle(2000)
        click(activity, "Continuer avec WhatsApp")
        settle(500)
        phone?.let { answerWhatsApp(activity, server.baseUrl, it) }
    }

    // Job 30: a signed-in user without a profile creates one, step by step; it is stored under
    // the user's uid as owner.
    @Test
    fun createProfileStoresTheNewProfile() {
        val auth = FirebaseAuth.getInstance()
        auth.signInWithCredential(GoogleAuthProvider.getCredential("paul@example.com", null))
        val activity = open()
        waitFor(activity, "Mon espace")
        click(activity, "Mon espace")
        waitFor(activity, "Créer ma fiche")
        settle(2000)
        click(activity, "Créer ma fiche")
        waitFor(activity, "Étape 1 sur 5")
        settle(2000)
        type(activity, "Nom de l’activité", "Menuiserie Bakala")
        type(activity, "Téléphone", "061239999")
        settle(500)
        listOf("Continuer", "Entreprise", "Continuer").forEach { click(activity, it); settle(1000) }
        type(activity, "Ville", "Brazzaville")
        type(activity, "Quartier", "Moungali")
        settle(500)
        click(activity, "Continuer")
        settle(1000)
        type(activity, "Catégorie", "Menuisier")
        settle(500)
        listOf("Ajouter", "Continuer").forEach { click(activity, it); settle(1000) }
        waitFor(activity, "J’accepte")
        listOf("J’accepte", "Créer le profil").forEach { click(activity, it); settle(1000) }
        assertTrue(waitFor(activity, "Profil créé").contains("Profil créé !"))
        val mine = stored("profiles/") { it.optString("ownerId") == auth.currentUser!!.uid }!!
        assertEquals(listOf("Menuiserie Bakala", "Brazzaville", "Moungali", "[\"Menuisier\"]"),
            listOf(mine.getString("name"), mine.getString("city"), mine.getString("district"), mine.getJSONArray("categories").toString()))
    }

    // Job 31: the claim of a listing (link wa/claim/<id>), once the user's WhatsApp confirmed the
    // number, is stored as a pending request with that number.
    @Test
    fun aClaimIsStoredAsAPendingRequest() {
        val activity = open("wa/claim/p2")
        waitFor(activity, "Pharmacie du Plateau")
        settle(2000)
        type(activity, "Message à l'équipe (facultatif)", "Je suis la gérante")
        settle(500)
        click(activity, "Envoyer la demande")
        settle(500)
        answerWhatsApp(activity, server.baseUrl, "242061112222")
        val request = stored("profile_requests/") { it.optString("profileId") == "p2" }!!
        assertEquals(listOf("claim", "pending", "242061112222", "Je suis la gérante", "Pharmacie du Plateau"),
            listOf("kind", "status", "contact", "message", "profileName").map { request.getString(it) })
    }
}
