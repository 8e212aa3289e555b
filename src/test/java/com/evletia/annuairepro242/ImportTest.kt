package com.evletia.annuairepro242

import android.app.Activity
import com.google.firebase.firestore.FirebaseFirestore
import java.io.File
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

// The admin console's Annuaire tab, signed in as admin@example.com (a super admin of the example
// data), on the bundled asset annuaire/import.json: imp-001 and imp-002 are safe, imp-003's phone
// is in import_blocklist, imp-004 has no phone.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImportTest : AppTest() {

    private fun openImport(): Activity = console("Annuaire").also { waitFor(it, "Importer les 2 fiches sûres"); settle(1000) }

    // Job 44: the safe entries are imported in one batch into profiles, with their import_log; the
    // blocklisted one is not.
    @Test
    fun safeEntriesAreImportedAndTheBlocklistedOneIsNot() {
        val activity = openImport()
        click(activity, "Importer les 2 fiches sûres")
        waitFor(activity, "2 fiches importées, 0 déjà présentes (à vérifier).")
        val profile = stored("profiles/imp-001")!!
        assertEquals(listOf("Boulangerie du Plateau", "242061120001", "admin_created", "Plateau, Brazzaville"),
            listOf("name", "phone", "profileStatus", "cityDistrict").map { profile.get(it) })
        assertEquals("imported", stored("import_log/imp-002")!!.getString("status"))
        val all = JSONObject(File(System.getProperty(FirebaseFirestore.DATA_PROPERTY)).readText())
        assertEquals(listOf(false, false), listOf("profiles/imp-003", "import_log/imp-003").map { all.has(it) })
    }

    // The removal request on an imported profile hides it, closes the request and blocklists its phone.
    @Test
    fun aRemovalRequestHidesTheProfileAndBlocklistsItsPhone() {
        val activity = openImport()
        click(activity, "Importer les 2 fiches sûres")
        waitFor(activity, "2 fiches importées, 0 déjà présentes (à vérifier).")
        click(activity, "Masquer la fiche")
        waitFor(activity, "Fiche masquée et numéro bloqué pour les prochains imports.")
        assertEquals(true, stored("profiles/imp-001") { it.optBoolean("isHidden") }!!.getBoolean("isHidden"))
        assertEquals("done", stored("profile_requests/req1")!!.getString("status"))
        assertEquals("imp-001", stored("import_blocklist/242061120001")!!.getString("profileId"))
    }
}
