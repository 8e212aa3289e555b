/*
 * A ViewModel that only holds an EngagementSyncManager, exposed as sync.
 */
package app.ui

import androidx.lifecycle.ViewModel
import app.engagement.EngagementSyncManager

class SyncViewModel(val sync: EngagementSyncManager) : ViewModel()
