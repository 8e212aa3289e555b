/*
 * Applies one of many single-argument operations, chosen by the kind given at construction, that
 * all use the same captured string. Some kinds run SQL on a given connection with the string as
 * the only bound parameter: they save a location choice or read cached profiles by id or by city.
 * Most others return a copy of a UI state, home setting, slide, alert preference or job post draft
 * with one field set from the string, often cut to a fixed length, and some toggle the string in a
 * list. Each statement is closed in a finally block, so it is released even when reading throws.
 * Any unmatched kind sets the draft's email.
 */
package app.engagement

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.directory2.HeroSlide
import app.directory2.HomeConfig
import app.directory2.JobAlertPrefs
import app.directory2.PostDraft
import app.ui2.BroadcastUi
import app.ui2.toSlug
import com.evletia.annuairepro242.data.local.entity.ProfileCacheEntity

/**
 * Single-argument lambdas that all close over one string.
 *
 * `kind` selects the body; `value` is the captured string.
 */
class ProfileTransform(
    val value: String,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * The argument is cast to the type the selected kind expects, so a mismatch throws
     * ClassCastException.
     */
    override fun invoke(note: Any?): Any? =
        when (kind) {
            0 -> {
                val pair = note as Pair<*, *>
                // Returns a Boolean: true when the pair's first element and the captured string
                // give the same result from toSlug.
                toSlug(pair.first as String) == toSlug(value)
            }
            1 -> {
                val text = note as String
                // Blank input shorter than the captured string is replaced by it, so an empty
                // input yields the captured string; blank input at least as long comes back
                // unchanged.
                if (text.isBlank()) {
                    if (text.length < value.length) value else text
                } else {
                    q.n_2.q(value, text)
                }
            }
            2 -> {
                val connection = note as SQLiteConnection
                // Only the row with id 1 is updated; if no such row exists the statement changes
                // nothing.
                val statement = connection.prepare("UPDATE location_prefs SET choice = ? WHERE id = 1")
                try {
                    statement.bindText(1, value)
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            3 -> {
                val connection = note as SQLiteConnection
                val statement = connection.prepare("SELECT * FROM profile_cache WHERE profileId = ?")
                try {
                    statement.bindText(1, value)
                    // Columns are found by name, and getColumnIndexOrThrow throws if one is
                    // missing from the result.
                    val profileIdIndex = getColumnIndexOrThrow(statement, "profileId")
                    val jsonIndex = getColumnIndexOrThrow(statement, "json")
                    val cityIndex = getColumnIndexOrThrow(statement, "city")
                    val cachedAtIndex = getColumnIndexOrThrow(statement, "cachedAt")
                    // At most one row is read, and no match returns null.
                    if (statement.step()) {
                        ProfileCacheEntity(
                            statement.getText(profileIdIndex),
                            statement.getText(jsonIndex),
                            statement.getText(cityIndex),
                            statement.getLong(cachedAtIndex),
                        )
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }
            4 -> {
                val connection = note as SQLiteConnection
                // Newest cached rows come first, and no match gives an empty list.
                val statement = connection.prepare("SELECT * FROM profile_cache WHERE city = ? ORDER BY cachedAt DESC")
                try {
                    statement.bindText(1, value)
                    val profileIdIndex = getColumnIndexOrThrow(statement, "profileId")
                    val jsonIndex = getColumnIndexOrThrow(statement, "json")
                    val cityIndex = getColumnIndexOrThrow(statement, "city")
                    val cachedAtIndex = getColumnIndexOrThrow(statement, "cachedAt")
                    val list = ArrayList<ProfileCacheEntity>()
                    while (statement.step()) {
                        list.add(
                            ProfileCacheEntity(
                                statement.getText(profileIdIndex),
                                statement.getText(jsonIndex),
                                statement.getText(cityIndex),
                                statement.getLong(cachedAtIndex),
                            ),
                        )
                    }
                    list
                } finally {
                    statement.close()
                }
            }
            // take keeps at most the first 80 characters, so longer text is cut rather than
            // rejected.
            5 -> (note as BroadcastUi).copy(title = value.take(80))
            6 -> (note as BroadcastUi).copy(message = value.take(300))
            7 -> (note as BroadcastUi).copy(district = value.take(60))
            8 -> {
                val ui = note as BroadcastUi
                // a blank city also clears the district
                ui.copy(city = value, district = if (value.isBlank()) "" else ui.district)
            }
            9 -> (note as HomeConfig).copy(heroSubtitle = value.take(140))
            10 -> (note as HeroSlide).copy(subtitle = value.take(140))
            11 -> (note as HeroSlide).copy(title = value.take(80))
            12 -> (note as HeroSlide).copy(image = value)
            13 -> (note as HeroSlide).copy(link = value)
            14 -> (note as HomeConfig).copy(heroTitle = value.take(80))
            15 -> {
                val prefs = note as JobAlertPrefs
                val categories = prefs.categories
                // Toggles the string: if present it is removed, otherwise it is appended and the
                // list capped at 20, so with 20 categories already chosen a new one is dropped by
                // take.
                prefs.copy(categories = if (value in categories) categories - value else (categories + value).take(20))
            }
            16 -> {
                val prefs = note as JobAlertPrefs
                val contracts = prefs.contracts
                prefs.copy(contracts = if (value in contracts) contracts - value else contracts + value)
            }
            17 -> {
                val prefs = note as JobAlertPrefs
                val cities = prefs.cities
                // With five cities already chosen, adding a sixth leaves the first five, so the
                // new city is dropped.
                val list = if (value in cities) cities - value else (cities + value).take(5)
                // at least one city stays selected
                prefs.copy(cities = if (list.isEmpty()) cities else list)
            }
            18 -> (note as PostDraft).copy(metier = value)
            19 -> (note as PostDraft).copy(sourceNote = value.take(200))
            20 -> (note as PostDraft).copy(title = value.take(60))
            21 -> (note as PostDraft).copy(salaire = value.take(40))
            22 -> (note as PostDraft).copy(city = value.take(60))
            // The text before the first space is read as an integer, so "5 years" gives 5.
            // Blank or non-numeric text keeps the draft's days.
            23 -> (note as PostDraft).let { it.copy(days = value.substringBefore(' ').toIntOrNull() ?: it.days) }
            24 -> (note as PostDraft).copy(apply = value.take(300))
            25 -> (note as PostDraft).copy(
                phone = value.filter { it.isDigit() || it == '+' || it == ' ' }.take(18),
            )
            26 -> (note as PostDraft).copy(description = value.take(600))
            27 -> (note as PostDraft).copy(contract = value)
            28 -> (note as PostDraft).copy(district = value)
            else -> (note as PostDraft).copy(email = value.trim().take(120))
        }
}
