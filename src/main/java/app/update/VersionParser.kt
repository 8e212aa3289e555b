/*
 * Validates and splits dotted version strings: the pattern accepts one to four numeric parts of
 * one to six digits each.
 */
package app.update

object VersionParser {
    val versionPattern = Regex("\\d{1,6}(\\.\\d{1,6}){0,3}")

    /** Découpe une version simple ("1.2.3" etc.) en composantes numériques. */
    fun parseVersion(v: String): ArrayList<Int> {
        return v.trim().substringBefore('-').substringBefore('+')
            .split('.')
            .mapTo(ArrayList<Int>()) {
                // Non-numeric parts become 0; for example, "1.2-beta" gives [1, 2].
                it.takeWhile(Character::isDigit).take(6).toIntOrNull() ?: 0
            }
    }
}
