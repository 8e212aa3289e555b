package com.evletia.annuairepro242

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import java.io.File
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

// The owner of p4 (awa@example.com: Plomberie Océane, Pointe-Noire) edits it from Mon espace.
// Native graphics, so that the picked photo decodes as on a phone.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class EditProfileTest : AppTest() {

    private fun editScreen(): Activity {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("awa@example.com", null))
        val activity = open()
        settle(3000)
        click(activity, "Mon espace")
        waitFor(activity, "Modifier ma fiche")
        settle(2000)
        click(activity, "Modifier ma fiche")
        waitFor(activity, "Enregistrer la fiche")
        settle(2000)
        return activity
    }

    // Job 32: a new description and Monday's hours are saved to the owner's profiles/p4.
    @Test
    fun anEditIsSavedToTheProfile() {
        val activity = editScreen()
        type(activity, "Description", "Dépannage 24h/24")
        click(activity, "Enregistrer la fiche")
        assertEquals("Dépannage 24h/24", stored("profiles/p4") { it.has("bio") }?.optString("bio"))
        click(activity, "Lundi")
        settle(500)
        type(activity, "Lundi ouverture", "08:00")
        click(activity, "Enregistrer les horaires")
        val monday = stored("profiles/p4") { it.has("horaires") }?.optJSONArray("horaires")?.optJSONObject(0)
        assertEquals("Lundi 08:00", "${monday?.optString("day")} ${monday?.optString("open")}")
    }

    // Job 33: a picked photo goes to the image stand-in and into slot p1 of p4's gallery, pending review.
    @Test
    fun aPhotoAddedToTheGalleryLandsInItsSlot() {
        val activity = editScreen()
        val image = File.createTempFile("chantier", ".png")
        image.outputStream().use { Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        click(activity, "Ajouter une photo")
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        val photo = stored("profiles/p4/gallery/p1") { true }
        assertEquals("${texts(activity)}", "pending", photo?.optString("status"))
        assertTrue("url: ${photo?.optString("url")}", photo?.optString("url").orEmpty().startsWith(server.baseUrl))
        waitFor(activity, "Photo p1 : en attente de vérification")
    }

    // Job 33: the refused photo of the data file is contested: an open appeal with the owner's message.
    @Test
    fun aRefusedPhotoIsContested() {
        val activity = editScreen()
        type(activity, "Motif de la contestation p2", "La photo est nette")
        click(activity, "Contester p2")
        val appeal = stored("gallery_appeals/p4_p2")
        assertEquals("open La photo est nette", "${appeal?.optString("status")} ${appeal?.optString("message")}")
    }
}
