/*
 * Holds an offer's id, title, type and description as plain strings.
 */
package app.ui2

data class OffreEdit(
        val id: String,
        val titre: String,
        val type: String,
        val description: String
)
