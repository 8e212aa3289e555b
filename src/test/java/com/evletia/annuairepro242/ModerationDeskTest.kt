package com.evletia.annuairepro242

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.Payment

// Job 43: the moderation desk of admin@example.com, a super admin, in the console (Tableau de
// bord), on the example data: p1's contested photo with its open appeal, and a user's post that the
// stand-in server holds for review (a link in its text).
@RunWith(RobolectricTestRunner::class)
class ModerationDeskTest : AppTest() {

    private fun desk(): Activity = console().also { waitFor(it, "Contestation d'une photo") }

    // The photo published from the desk: appeal approved, photo ok, and its followers told
    // (/admin/follow-event); the post put online from the Annonces tab (/admin/posts/decide).
    @Test
    fun theDeskPublishesAContestedPhotoAndTheAnnoncesTabAPost() {
        server.state.follows["u-fan"] = linkedSetOf("p1")
        val activity = desk()
        click(activity, "Publier la photo")
        waitFor(activity, "Photo publiée.")
        assertEquals("approved", stored("gallery_appeals/p1_p1") { it.getString("status") != "open" }!!.getString("status"))
        assertEquals("ok", stored("profiles/p1/gallery/p1") { it.getString("status") != "contested" }!!.getString("status"))
        val told = server.state.inbox.single { it.kind == "follow" }
        assertEquals(listOf("profile/p1", "https://images.example/p1/p1.jpg"), listOf(told.link, told.image))
        settle(1000)
        click(activity, "Annonces")
        waitFor(activity, "Vendeuse en boutique")
        settle(1000)
        click(activity, "Mettre en ligne")
        waitFor(activity, "Annonce mise en ligne.")
        assertEquals("live", server.state.posts.values.single()["status"])
    }

    // A withdrawal within what was collected: recorded by the server, the money read again.
    @Test
    fun aWithdrawalIsRecordedAndTheMoneyReadAgain() {
        val now = server.state.now()
        server.state.payments["r1"] = Payment("r1", "u1", "boost", 7, 10_000, now, now + 3_600_000).apply { paid = true }
        val activity = desk()
        waitFor(activity, "Ce mois : 10 000 FCFA (1)")
        type(activity, "Montant du retrait", "4000")
        settle(500)
        click(activity, "Demander un retrait")
        val shown = waitFor(activity, "Retrait de 4 000 FCFA noté.")
        assertTrue(shown.toString(), "Estimation : 10 000 FCFA · Retiré : 4 000 FCFA" in shown)
        assertEquals(4_000L, server.state.withdrawals.single()["amount"])
    }
}
