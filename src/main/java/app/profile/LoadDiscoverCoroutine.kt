/*
 * Runs one of two loads on a HomeViewModel2, picked by kind.
 */
package app.profile

import app.engagement.CoroutineTask
import app.engagement.SuspendDispatcher

private suspend fun loadDiscover(kind: Int, host: HomeViewModel2) {
    val hostViewModel: HomeViewModel2 = host
    when (kind) {
        0 -> hostViewModel.inboxRepository.getUnreadCount()
        else -> {
            val adminRepository = hostViewModel.adminRepository
            // Any kind but 0 collects from the admin repository through a SuspendDispatcher bound
            // to the same host.
            lf.p0_2.g(CoroutineTask(adminRepository, null, 6)).collect(SuspendDispatcher(hostViewModel, 9))
        }
    }
}
