/*
 * Reads one document from the profiles collection by id, suspending until Firestore answers.
 */
package app.directory2

import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.tasks.await

/** Loads one profile document from Firestore. */
internal class ProfileLoader_72(
    private val repository: ProfileRepository2,
    private val profileId: String,
) {
    /**
     * A missing document still yields a snapshot; a failed read throws from await.
     */
    suspend fun run(): DocumentSnapshot =
        repository.firestore.collection("profiles").document(profileId).get().await()
}
