package app.profile

import kotlinx.coroutines.flow.update

/** Import des fiches saisies. */
internal suspend fun JobsViewModel.runCardImport() {
    // Works on a snapshot of the entries taken here, so entries added later are not part of this
    // run.
    val todo = mutableUiState.value.todo()
    mutableUiState.update { it.copy(busy = true, progress = "Préparation…") }
    var imported = 0
    var failed = 0
    var firstError: String? = null
    try {
        // Doublon = téléphone déjà présent
        val existingPhones = repo.getProfilePhones()
        val fresh = todo.filter { it.phone !in existingPhones }
        // Entries whose phone is already stored are never imported, only recorded as duplicates
        // with the value the stored phone maps to.
        val alreadyThere = todo.filter { it.phone in existingPhones }
        mutableUiState.update { s ->
            s.copy(duplicates = s.duplicates + alreadyThere.associate { it.id to (existingPhones[it.phone] ?: "") })
        }
        // Batches of 200: for example, 450 new entries give 200, 200, then 50.
        fresh.chunked(200).forEach { chunk ->
            mutableUiState.update { it.copy(progress = "Import ${imported + failed + chunk.size} / ${fresh.size}…") }
            // If a batch fails, each of its entries is retried alone, and only the ones that
            // succeed are counted and logged.
            val done = try {
                repo.importProfiles(chunk)
                chunk
            } catch (e: Exception) {
                // Le lot échoue → réessai une par une pour isoler les mauvaises lignes
                chunk.filter { entry ->
                    val err = runCatching { repo.importProfiles(listOf(entry)) }.exceptionOrNull()
                    if (err != null) {
                        failed++
                        if (firstError == null) firstError = "« ${entry.name} » : ${err.message}"
                    }
                    err == null
                }
            }
            imported += done.size
            // Journal de rattachement (quelle fiche a été importée)
            mutableUiState.update { s -> s.copy(log = s.log + done.associate { it.id to "imported" }) }
        }
        // Only the first failing entry's message is shown.
        val failNote = if (failed > 0) ", $failed échecs. Première erreur : $firstError" else "."
        mutableUiState.update {
            it.copy(
                busy = false,
                progress = null,
                message = "$imported fiches importées, ${alreadyThere.size} déjà présentes (à vérifier)$failNote",
            )
        }
    } catch (e: Exception) {
        // A failure here ends the run, and the summary counts are not shown.
        mutableUiState.update {
            it.copy(busy = false, progress = null, message = "Import arrêté : " + (e.message ?: e::class.java.simpleName))
        }
    }
}
