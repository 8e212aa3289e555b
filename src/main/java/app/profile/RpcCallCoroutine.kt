/*
 * Reports one contact to the inbox service for a document, with the form picked by kind; any
 * failure is dropped.
 */
package app.profile

internal suspend fun rpcCall(kind: Int, viewModel: DiscoverViewModel, collection: String, documentId: String) {
    val localViewModel: DiscoverViewModel = viewModel
    try {
        when (kind) {
            0 -> localViewModel.inbox.sendContact(collection, "call", documentId)
            // Kind 1 passes documentId in the second slot and null in the third, unlike kinds 0
            // and 2.
            1 -> localViewModel.inbox.sendContact(collection, documentId, null)
            else -> localViewModel.inbox.sendContact(collection, "wa", documentId)
        }
    } catch (e: Throwable) {
        // failures are ignored
    }
}
