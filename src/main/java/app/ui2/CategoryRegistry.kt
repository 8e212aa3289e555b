package app.ui2

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Labels of the admin broadcasts: who a broadcast targets (the audience values that the server
 * matches against a device's role: everyone, the professionals, the visitors) and how its send
 * time is shown in the history.
 */
object CategoryRegistry {
    /** (audience value, label), in the order the form offers them. */
    val audienceOptions: List<Pair<String, String>> = listOf(
        "all" to "Tout le monde",
        "pro" to "Professionnels",
        "visitor" to "Visiteurs",
    )

    /** Day, month and time of a broadcast, e.g. "12/03 14:05". Not thread-safe: use on the UI thread. */
    val dateFormat = SimpleDateFormat("dd/MM HH:mm", Locale.FRANCE)
}
