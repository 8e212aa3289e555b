package app.directory2

/**
 * Sections of the admin console that an admin can be granted (`admins/{uid}.perms`). [key] is the
 * value stored in the perms list; the super role holds every section.
 */
enum class AdminSection(val key: String) {
    HOME("home"),
    PROFILES("profiles"),
    BOOSTS("boosts"),
    ADS("ads"),
    REPORTS("reports");

    /** The stored key, read under this name by the list keys. */
    val id: String get() = key

    /** The stored key, read under this name when the perms are written. */
    val route: String get() = key
}
