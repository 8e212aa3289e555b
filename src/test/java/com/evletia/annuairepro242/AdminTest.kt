package com.evletia.annuairepro242

import com.google.firebase.firestore.FirebaseFirestore
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The admin console of admin@example.com, a super admin of examples/data.json.
@RunWith(RobolectricTestRunner::class)
class AdminTest : AppTest() {

    // Job 41: the console asks Firestore `admins` again when it opens, so rights taken away since
    // Mon espace showed its button are refused.
    @Test
    fun aUserNoLongerAdminIsRefused() {
        val uid = "BRHY60EX5Dt21FQHXAOJs6T2NWJg"
        val admins = FirebaseFirestore.getInstance().collection("admins")
        runBlocking { admins.document(uid).set(mapOf("role" to "admin", "perms" to listOf("profiles"))).await() }
        val activity = console(email = "awa@example.com") { runBlocking { admins.document(uid).delete().await() } }
        assertTrue(waitFor(activity, "Accès réservé aux administrateurs.").contains("Accès réservé aux administrateurs."))
    }

    // Job 41: a super admin takes back a rule the photo AI learned, deletes a profile, which leaves
    // Firestore and the server's catalogue (/revoke), and names an admin with the sections ticked.
    @Test
    fun aSuperAdminDeletesAProfileAndNamesAnAdmin() {
        val activity = console()
        click(activity, "Profils")
        waitFor(activity, "Supprimer")
        settle(1000)
        click(activity, "Retirer")
        assertNotNull(stored("config/ai_rules") { it.getJSONArray("gallery").length() == 0 })
        click(activity, "Supprimer")
        waitFor(activity, "Fiche supprimée.")
        assertTrue("p1" !in server.state.catalogProfiles && stored("profiles/p1") == null)
        click(activity, "Admins")
        waitFor(activity, "UID du compte")
        settle(1000)
        type(activity, "UID du compte", "u-moderateur")
        click(activity, "reports")
        settle(500)
        click(activity, "Ajouter") { n -> n.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Ajouter" }
        val admin = stored("admins/u-moderateur")!!
        assertEquals(listOf("admin", "[\"reports\"]"), listOf(admin.getString("role"), admin.getJSONArray("perms").toString()))
    }

    // Job 45: the reach of the targeting comes from the phones registered with the server (here the
    // admin's own, registered at the app's start); the message sent is recorded there and the screen
    // says to how many it went.
    @Test
    fun aBroadcastIsSentToTheRegisteredPhones() {
        val activity = console()
        click(activity, "Messages")
        waitFor(activity, "1 personne(s) recevront ce message")
        type(activity, "Titre", "Coupure d'eau")
        type(activity, "Message", "Pas d'eau demain matin à Poto-Poto.")
        settle(500)
        click(activity, "Envoyer")
        waitFor(activity, "Impossible de l'annuler.")
        click(activity, "Envoyer")
        assertTrue(waitFor(activity, "Message envoyé à 1 personne(s)").any { it.startsWith("Message envoyé à 1 personne(s)") })
        assertEquals(listOf("Coupure d'eau", 1), server.state.broadcasts.single().let { listOf(it["title"], it["reach"]) })
        waitFor(activity, "Derniers messages")
        assertTrue(texts(activity).contains("Pas d'eau demain matin à Poto-Poto."))
    }
}
