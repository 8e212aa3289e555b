/*
 * Polls a pending automatic status on a fixed back-off schedule and submits a user's rating. A
 * rating is first written through a Firestore transaction, then reflected in the local rating
 * state without re-reading, and finally drives a follow or unfollow. Both methods take their view
 * model as an argument and hold no state of their own.
 */
package app.profile

import app.directory2.ShareImageCoroutine
import app.rating.RatingTransaction
import app.util2.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

internal class RatingSubmitCoroutine {
    suspend fun runLoop(owner: PromoViewModel, profileId: String) {
        // Nine waits of 60, 60, 60, then six of 120 seconds, about fifteen minutes in all.
        val delays = AppUtils.listOfArgs(60, 60, 60, 120) + List(5) { 120 }
        for (delaySec in delays) {
            delay(delaySec * 1_000L)
            // The status is checked after each wait and before each call, so the loop stops once
            // it leaves "pending".
            if (owner.state.value.autoStatus != "pending") return
            // Les échecs sont ignorés : on retente au prochain délai
            runCatching {
                withContext(Dispatchers.IO, ShareImageCoroutine(owner.repository, profileId))
            }
        }
    }

    suspend fun submitRating(rating: Int, profileId: String, owner: String, viewModel: DiscoverViewModel) {
        val inbox         = viewModel.inbox
        val firestore     = viewModel.firestore
        val ratingState   = viewModel.ratingState
        try {
            val profileRef = firestore.collection("profiles").document(profileId)
            val ratingRef  = profileRef.collection("ratings").document(owner)
            // If the transaction fails, the message is set and the method returns, so local counts
            // never move ahead of Firestore.
            firestore.runTransaction(RatingTransaction(rating, profileRef, ratingRef)).await()
        } catch (e: Exception) {
            ratingState.value = ratingState.value.copy(
                ratingMessage = "Impossible d’enregistrer votre note. Réessayez."
            )
            return
        }

        // Met à jour rating + reviewCount en local sans re-fetch Firestore
        try {
            val curr        = ratingState.value
            val prevCount   = curr.profile?.reviewCount  ?: 0
            val prevRating  = curr.profile?.rating       ?: 0f
            val prevUser    = curr.userRating             // note précédente de l'utilisateur (0 si première)

            val newRating: Float
            val newCount:  Int
            when {
                // Première note de l'utilisateur
                prevUser <= 0 -> {
                    newCount  = prevCount + 1
                    // A first rating adds to the average: an average of 4.0 over 2 ratings plus a
                    // new 5 gives (8 + 5) / 3 ≈ 4.33.
                    newRating = ((prevRating * prevCount) + rating) / newCount
                }
                // Mise à jour d'une note existante
                prevCount > 0 -> {
                    newCount  = prevCount
                    // Changing a 3 to a 5 over 2 ratings averaging 4.0 gives (8 − 3 + 5) / 2 =
                    // 5.0, with the count unchanged.
                    newRating = ((prevRating * prevCount) - prevUser + rating) / prevCount
                }
                // Note existante mais aucun avis compté sur le profil
                else -> {
                    newCount  = prevCount
                    newRating = rating.toFloat()
                }
            }

            // A null profile stays null, but userRating and the message are still set.
            ratingState.value = curr.copy(
                profile = curr.profile?.copy(rating = newRating, reviewCount = newCount),
                userRating = rating,
                ratingMessage = "✓ Votre avis a été enregistré"
            )
        } catch (e: Exception) {
            ratingState.value = ratingState.value.copy(
                ratingMessage = "Impossible d’enregistrer votre note. Réessayez."
            )
            return
        }

        // Les échecs de suivi sont ignorés
        runCatching {
            // This runs only after the save succeeds: ratings of 4 or 5 follow the profile, and
            // lower ratings unfollow it.
            if (rating >= 4) inbox.follow(profileId, "rating")
            else             inbox.unfollow(profileId, "rating")
        }
    }

}
