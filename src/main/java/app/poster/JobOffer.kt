package app.poster

/**
 * Une offre ou une demande d'emploi, prête à être mise en page.
 */
data class JobOffer(
    val id: String,
    val request: Boolean,
    val title: String,
    val contract: String,
    val company: String,
    val city: String,
    val level: String,
    val diploma: String,
    val postes: Int,
    val salary: String,
    val deadline: Long
) {
    /**
     * Prints every field in declaration order; deadline shows as raw milliseconds, unformatted.
     */
    override fun toString(): String =
        "Share(id=$id, request=$request, title=$title, contract=$contract, company=$company, city=$city, " +
            "level=$level, diploma=$diploma, postes=$postes, salary=$salary, deadline=$deadline)"
}
