package app.profile

import app.directory2.ProfileRequest as ImportRequest
import app.directory2.ImportEntry

data class ImportUiState(
    val loading: Boolean,
    val entries: List<ImportEntry>,
    val log: Map<String, String>,
    val blocked: Set<String>,
    val duplicates: Map<String, MatchCandidate>,
    val filter: ImportFilter,
    val busy: Boolean,
    val progress: String?,
    val message: String?,
    val requests: List<ImportRequest>,
) {
    /**
     * A logged status beats a blocked phone, which beats a duplicate id, so an unlogged entry that
     * is both blocked and duplicated reads "blocked".
     */
    fun statusOf(entry: ImportEntry): String = log[entry.id] ?: when {
        entry.phone in blocked -> "blocked"
        entry.id in duplicates -> "duplicate"
        else -> "todo"
    }

    fun todo(): List<ImportEntry> =
        entries.filter { statusOf(it) == "todo" && it.hasReliableContact() }
}
