/*
 * Callable whose behaviour is chosen by kind. Kind 0 reads a rating document and a review document
 * inside a transaction, recomputes the average and the count, and queues one set write for the
 * review and one patch write for the rating. Every other kind submits a wrapped task to a queue's
 * executor and returns the Future. The three constructor values are cast according to kind, so a
 * mismatch fails with ClassCastException at call time.
 */
package firestore.transactions

import app.util.AppHelpers
import bb.PatchMutation
import c.TaskFunction
import com.google.firebase.firestore.FirebaseFirestore
import n7.DocumentPair
import o9.Assertions
import q2.DocumentReader
import r9.Serializer
import x9.AsyncQueue
import xa.FirestoreTransaction
import java.util.Collections
import java.util.concurrent.Callable
import java.util.concurrent.Future

public class TransactionWork(
    val target: Any?,
    val input: Any?,
    val extra: Any?,
    val kind: Int,
) : Callable<Any?> {
    @Throws(FirestoreException::class)
    public override fun call(): Any? {
        when (kind) {
            0 -> {
                val firestore: FirebaseFirestore = target as FirebaseFirestore
                // pair.first is the rating document, pair.second is the review document, and
                // pair.value is the new star value.
                val pair: DocumentPair = input as DocumentPair
                val transformation: FirestoreTransaction = extra as FirestoreTransaction
                val ratingRef = pair.first as DocumentRef
                val reviewRef = pair.second as DocumentRef
                val newRatingValue = pair.value
    
                var newAverage: Float
                val documentReader = DocumentReader().apply {
                    transaction = transformation
                    this.firestore = firestore
                }

                // Both reads are made before any write is queued, as a transaction requires.
                val currentRatingRef = documentReader.get(ratingRef)
                val ratingReviewRef = documentReader.get(reviewRef)
    
                // A missing rating, count or stars field falls back to 0.
                val currentRatingValue =
                    currentRatingRef.getField(Number::class.java, "rating")?.toDouble()?.toFloat() ?: 0.0f

                val currentRatingCount =
                    currentRatingRef.getLong("reviewCount")?.toInt() ?: 0
                val previousReviewRating =
                    ratingReviewRef.getLong("stars")?.toInt() ?: 0
    
                val newRatingCount: Int
                // An existing review replaces its old stars, so the count stays the same: rating
                // 4.0, count 3, old stars 2 and new 5 give (12 - 2 + 5) / 3 = 5.0. With a count of
                // 0, the new value becomes the average.
                if (ratingReviewRef.exists()) {
                    if (currentRatingCount > 0) {
                        newAverage = ((currentRatingValue * currentRatingCount) -
                                previousReviewRating +
                                newRatingValue) / currentRatingCount
                    } else {
                        newAverage = newRatingValue.toFloat()
                    }
                    newRatingCount = currentRatingCount
                } else {
                    // A new review adds one to the count: rating 4.0, count 3 and new 5 give (12 +
                    // 5) / 4 = 4.25; from a count of 0 the average is just the new value.
                    newRatingCount = currentRatingCount + 1
                    newAverage = ((currentRatingValue * currentRatingCount) +
                            newRatingValue) / newRatingCount
                }
    
                // Write the new review data
                val reviewData = mapOf("stars" to newRatingValue)
                firestore.f(reviewRef)
                val serializer = firestore.h

                val options = WriteOptions.DEFAULT
                AppHelpers.checkNotNull(options, "Provided options must not be null.")
                // The merge flag of the DEFAULT options decides whether the review map is parsed
                // as a merge or as a full set.
                val reviewParsedData = if (options.merge) {
                    serializer.setWithMerge(reviewData)
                } else {
                    serializer.set(reviewData)
                }
                val reviewMutation = reviewParsedData.toMutation(
                    reviewRef.key,
                    transformation.precondition(reviewRef.key)
                )
    
                // The write is appended only after checking that the transaction has not yet
                // committed.
                Assertions.checkState(
                    !transformation.committed,
                    "A transaction object cannot be used after its update callback has been invoked."
                )
                transformation.writes.addAll(
                    Collections.singletonList(reviewMutation)
                )
                transformation.touchedKeys.add(reviewRef.key)
    
                // Write the new rating data
                val ratingData = mapOf(
                    "rating" to newAverage,
                    "reviewCount" to newRatingCount
                )
                // The rating map is parsed for a merge and written as a patch with its field mask,
                // so other fields of the rating document are left as they are.
                val ratingParsedData = serializer.merge(ratingData)
    
                firestore.f(ratingRef)
                // A failure while building the rating precondition or patch is stored on the
                // transaction instead of being thrown, and the rating key is still marked as
                // touched afterwards.
                try {
                    val ratingPrecondition = transformation.updatePrecondition(ratingRef.key)
                    val ratingMutation = PatchMutation(
                        ratingRef.key,
                        ratingParsedData.data,
                        ratingParsedData.fieldMask,
                        ratingPrecondition,
                        ratingParsedData.fieldTransforms
                    )
                    Assertions.checkState(
                        !transformation.committed,
                        "A transaction object cannot be used after its update callback has been invoked."
                    )
                    transformation.writes.addAll(
                        Collections.singletonList(ratingMutation)
                    )
                } catch (e: FirestoreException) {
                    transformation.failure = e
                }
    
                transformation.touchedKeys.add(ratingRef.key)

                return documentReader
            }
        }
        val queue: AsyncQueue = target as AsyncQueue
        val task: Callable<Any?> = input as Callable<Any?>
        val serializer: Serializer = extra as Serializer
        // The task is not run here; the Future from the executor is returned without waiting for
        // it.
        val future: Future<*> = queue.executor.submit(
            TaskFunction(
                24, task, serializer
            )
        )
        return future
    }
}
