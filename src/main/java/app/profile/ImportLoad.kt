package app.profile

import app.directory2.ImportEntry
import app.directory2.SuspendTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * First load of the import tab: the bundled entries (asset annuaire/import.json), the import log,
 * the blocklist, the duplicates (an entry whose phone a profile already has) and the requests.
 */
internal suspend fun JobsViewModel.loadImportData() {
    try {
        @Suppress("UNCHECKED_CAST")
        val entries = withContext(Dispatchers.IO, SuspendTask(repo, null, 0) as suspend CoroutineScope.() -> List<ImportEntry>)
        val log = repo.getImportLogStatuses()
        val blocked = repo.getImportBlocklist()
        val phones = repo.getProfilePhones()
        val duplicates = entries.filter { !it.phone.isBlank() && it.phone in phones }
            .associate { it.id to (phones[it.phone] ?: "") }
        val requests = repo.getRecentRequests()
        mutableUiState.update {
            it.copy(loading = false, entries = entries, log = log, blocked = blocked, duplicates = duplicates, requests = requests)
        }
    } catch (e: Exception) {
        // The list stays empty; the banner tells why.
        mutableUiState.update { it.copy(loading = false, message = e.message ?: "Chargement impossible.") }
    }
}
