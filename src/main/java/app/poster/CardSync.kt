package app.poster

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await

/** Publishes the business-card settings on the profile document (field "card"). */
object CardSync {

    /**
     * Writes [settings] to `profiles/<profileId>.card`. On success [synced] becomes true (the
     * server now holds a card, so later edits keep being pushed, including hiding it); on failure
     * a snackbar says so and [synced] is left unchanged.
     */
    suspend fun push(messages: SnackbarHostState, profileId: String, settings: CardSettings, synced: MutableState<Boolean>) {
        val result = runCatching {
            FirebaseFirestore.getInstance().collection("profiles").document(profileId)
                .update("card", settings.toMap())
                .await()
        }
        if (result.isSuccess) {
            synced.value = true
        } else {
            messages.showSnackbar("La carte n'a pas pu être publiée sur votre fiche. Réessayez.")
        }
    }
}
