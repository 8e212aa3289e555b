package com.evletia.annuairepro242

import android.app.Activity
import android.content.Intent
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.TextStyle
import java.util.Locale
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubserver.StubState

// Boost and payments of awa@example.com, owner of p4, on the prices of config/boost (150 FCFA a
// day for a boost, 500 for an ad, 7 days at first); the stand-in server leaves every payment unpaid.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProTest : AppTest() {

    /** Pays with [operator] from the open boost screen; the payment status follows. */
    private fun pay(activity: Activity, operator: String, button: String) {
        click(activity, operator)
        type(activity, "Numéro qui paie", "06 123 45 67")
        settle(500)
        click(activity, button)
        waitFor(activity, "Vérifier maintenant")
    }

    // Job 34: an ad whose image, imported from its link, the AI accepts; paid by Airtel Money, the
    // request is kept in boost_requests and stays unpaid when checked.
    @Test
    fun anAdIsImportedPaidAndStaysUnpaid() {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("awa@example.com", null))
        // The image on the web that the owner links.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(600, 320, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        server.state.images["web1"] = StubState.Image("web1", png, "png", 600, 320, 1)
        val activity = open("boost?product=ad")
        waitFor(activity, "Lien de l’image (https)")
        type(activity, "Lien de l’image (https)", "${server.baseUrl}/web/image/upload/v1/annuairepro/web1.png")
        settle(500)
        click(activity, "Importer l’image")
        waitFor(activity, "Image acceptée.")
        pay(activity, "Airtel Money", "Payer 3 500 FCFA")
        click(activity, "Vérifier maintenant")
        waitFor(activity, "Paiement pas encore reçu : validez-le sur votre téléphone puis réessayez.")
        val request = stored("boost_requests/") { it.optString("profileId") == "p4" }!!
        assertEquals(listOf("ad", 7, 3500, "airtel", "pending", "p4"),
            listOf("product", "days", "amount", "operator", "status", "profileId").map { request.get(it) })
        assertTrue(request.getString("adImageUrl").let { it.startsWith(server.baseUrl) && !it.endsWith("web1.png") })
    }

    // Jobs 34 and 35: a plan's button gives the price its payment asks; the boost paid from its
    // screen is listed under the month (Brazzaville time), its status checked with the server; once
    // a test marks it paid, its invoice PDF is fetched and opened.
    @Test
    fun paymentsListTheMonthsRequestsAndOpenTheInvoice() {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("awa@example.com", null))
        val boost = open("boost").also { waitFor(it, "Payer 1 050 FCFA") }
        // A plan's button shows what its days are charged (the config's 30-day plan says 4 000).
        click(boost, "30 jours")
        assertTrue(waitFor(boost, "Payer 4 500 FCFA").contains("30 jours · 4 500 FCFA"))
        click(boost, "7 jours")
        pay(boost, "MTN MoMo", "Payer 1 050 FCFA")
        val activity = open()
        waitFor(activity, "Mon espace")
        click(activity, "Mon espace")
        waitFor(activity, "Mes paiements")
        settle(2000)
        click(activity, "Mes paiements")
        val shown = waitFor(activity, "Boost de la fiche")
        val month = YearMonth.now(ZoneId.of("Africa/Brazzaville"))
        val name = month.month.getDisplayName(TextStyle.FULL_STANDALONE, Locale.FRENCH).replaceFirstChar { it.uppercase() } + " ${month.year}"
        assertTrue("payments: $shown", listOf(name, "1 demande(s)", "1 050 FCFA", "En attente").all { it in shown })
        click(activity, "Boost de la fiche")
        settle(500)
        click(activity, "Vérifier le paiement")
        waitFor(activity, "Pas encore de confirmation de l’opérateur : nous continuons à vérifier.")
        val payment = server.state.payments.values.single()
        payment.paid = true
        click(activity, "Facture")
        val pdf = File(activity.cacheDir, "factures/Facture-${payment.requestId}.pdf")
        repeat(50) { if (!pdf.exists()) settle(100) }
        assertTrue(pdf.readText(Charsets.ISO_8859_1).startsWith("%PDF"))
        val opened = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
        assertEquals("application/pdf", opened.type)
    }
}
