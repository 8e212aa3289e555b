package app.rating

import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.Transaction
import java.util.Date

/**
 * A user's rating of a profile, in one transaction: [stars] go to the user's document under
 * `profiles/{id}/ratings`, and the profile's rating and reviewCount move with them. A first
 * rating adds a review; a new one replaces the user's earlier stars in the average.
 */
class RatingTransaction(
    private val stars: Int,
    private val profileRef: DocumentReference,
    private val ratingRef: DocumentReference,
) : Transaction.Function<Unit> {
    override fun apply(transaction: Transaction) {
        val profile = transaction.get(profileRef)
        val previous = transaction.get(ratingRef).getLong("stars")?.toInt() ?: 0
        val count = profile.getLong("reviewCount")?.toInt() ?: 0
        val rating = profile.getDouble("rating") ?: 0.0
        val (newCount, newRating) = when {
            previous <= 0 -> (count + 1) to (rating * count + stars) / (count + 1)
            count > 0 -> count to (rating * count - previous + stars) / count
            else -> count to stars.toDouble()
        }
        transaction.set(ratingRef, mapOf("stars" to stars, "updatedAt" to Timestamp(Date())))
        transaction.update(profileRef, mapOf("rating" to newRating, "reviewCount" to newCount))
    }
}
