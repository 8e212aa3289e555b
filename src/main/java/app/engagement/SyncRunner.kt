/*
 * Triggers a full engagement sync by calling syncEngagement with true.
 */
package app.engagement

class SyncRunner(
    private val manager: EngagementSyncManager
) {
    suspend fun run() {
        manager.syncEngagement(true)
    }
}
