package app.profile

/**
 * Filters of the import list (ANNUAIRE tab), in the order of their chips; the list screen tests
 * them by ordinal: entries to handle, those with a match, new ones, and those already handled.
 */
enum class ImportFilter(val title: String) {
    TODO("À traiter"),
    MATCH("Correspondances"),
    NEW("Nouvelles"),
    DONE("Traitées"),
}
