package app.common

/** The cities the app serves, as the post form and the AI post reader match them. */
object Cities {
    val ALL = listOf("Brazzaville", "Pointe-Noire", "Dolisie", "Ouesso", "Impfondo", "Nkayi")
}
