/*
 * Holds an appeal on one gallery slot's URL, with an AI reason and a millisecond timestamp.
 */
package app.directory2

data class GalleryAppeal(
    val id: String,
    val profileId: String,
    val slot: String,
    val url: String,
    val aiReason: String,
    val message: String,
    val createdAtMillis: Long,
)
