package app.profile

import com.evletia.annuairepro242.data.model.Profile
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

/**
 * Reads the full profile document, which holds the phone, WhatsApp and e-mail details that the
 * public listing only flags (Profile.contactFlags). Null when the document is missing or the read
 * fails.
 */
suspend fun fetchContactDetails(profile: Profile): DocumentSnapshot? {
    if (profile.id.isBlank()) return null
    return try {
        FirebaseFirestore.getInstance().collection("profiles").document(profile.id).get().await()
            .takeIf { it.exists() }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }
}
