/*
 * Six ModerationPanel extensions each fetch one kind of pending record from a panel source and
 * convert it to items with the panel's matching converter.
 */
package app.directory2

import kotlinx.coroutines.coroutineScope

// Chaque chargement renvoie une liste vide si la lecture ou la conversion échoue.

internal suspend fun ModerationPanel.loadAppealItems() = coroutineScope {
    // The fetch and the whole map run inside one runCatching, so a single failing conversion
    // discards every appeal.
    runCatching { gallery.listOpenAppeals().map { appealItem(it) } }
        .getOrDefault(emptyList())
}

internal suspend fun ModerationPanel.loadBoostItems() = coroutineScope {
    // mapNotNull drops boosts for which boostItem returns null instead of failing the load.
    runCatching { admin.fetchPendingBoostRequests().mapNotNull { boostItem(it) } }
        .getOrDefault(emptyList())
}

internal suspend fun ModerationPanel.loadRemovedPhotoItems() = coroutineScope {
    runCatching { moderation.fetchContestedReports().map { removedPhotoItem(it) } }
        .getOrDefault(emptyList())
}

internal suspend fun ModerationPanel.loadJobPostItems() = coroutineScope {
    runCatching { jobs.fetchAdminPosts().map { jobPostItem(it) } }
        .getOrDefault(emptyList())
}

internal suspend fun ModerationPanel.loadReportItems() = coroutineScope {
    runCatching { admin.fetchReports().map { reportItem(it) } }
        .getOrDefault(emptyList())
}

internal suspend fun ModerationPanel.loadRequestItems() = coroutineScope {
    runCatching { imports.getPendingRequests().map { requestItem(it) } }
        .getOrDefault(emptyList())
}
