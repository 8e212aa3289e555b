package com.evletia.annuairepro242.core.engagement

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import dagger.hilt.android.AndroidEntryPoint
import app.engagement.EngagementSyncManager
import app.nav3.AppGraph
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * BroadcastReceiver triggered by the "Ne plus suivre" notification action.
 *
 * Arrête le suivi de la fiche, retire la notification et affiche un toast.
 */
@AndroidEntryPoint
class UnfollowReceiver : BroadcastReceiver() {

    @Inject
    lateinit var sync: EngagementSyncManager

    override fun onReceive(context: Context, intent: Intent) {
        // Hilt's injection of the receiver: the sync manager of the application's graph.
        sync = (BroadcastReceiverComponentManager.generatedComponent(context) as AppGraph).savedJobsRepo.get() as EngagementSyncManager
        val profileId = intent.getStringExtra("profile_id") ?: return
        // Same pattern as the one used in PushService.
        val SAFE_ID = Regex("[A-Za-z0-9_-]{1,64}")
        // Extras come from the received intent, so the id is checked again before use.
        if (!profileId.matches(SAFE_ID)) return

        // This runs asynchronously, and the toast below appears whatever the outcome.
        with(sync) { scope.launch { unfollow(profileId) } }

        // Dismiss the notification UI; failures are ignored.
        runCatching {
            // A missing notif_id cancels id 0.
            NotificationManagerCompat.from(context).cancel(intent.getIntExtra("notif_id", 0))
        }
        Toast.makeText(context, "Vous ne suivez plus cette fiche.", Toast.LENGTH_SHORT).show()
    }
}
