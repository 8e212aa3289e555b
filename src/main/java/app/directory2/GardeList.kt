/*
 * Entries for one city and kind, valid between two times in milliseconds.
 */
package app.directory2

data class GardeList(
    val city: String,
    val kind: String,
    val validFromMs: Long,
    val validToMs: Long,
    val items: List<GardeItem>,
    val source: String
)
