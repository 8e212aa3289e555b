/*
 * Applies an admin decision on a boost request, chosen by type, then reloads a view. Types 0 and 2
 * go through the repository and reload the boosts. Type 1 activates the ad and reloads the
 * dashboard. Any other type ends the ad directly in Firestore.
 */
package app.profile

import app.directory2.AdminBoostRequest
import app.directory2.BoostAdminRepository
import com.google.firebase.firestore.FieldValue
import kotlinx.coroutines.tasks.await

/**
 * Traite une demande de boost selon type:
 * - 0 → approveBoost puis loadStats
 * - 1 → activateAd puis loadDashboard
 * - 2 → rejectBoost puis loadStats
 * - autre → adStatus = "ended" + suppression ads_live, puis loadDashboard
 */
suspend fun boostAction(type: Int, vm: DashboardViewModel2, boost: AdminBoostRequest) {
    when (type) { 0 -> {
                    vm.repo.approveBoost(boost)
                    vm.loadBoosts()
                }
        1 -> {
            vm.repo.activateAd(boost)
            vm.loadDashboard()
        }
        2 -> {
            vm.repo.rejectBoost(boost)
            vm.loadBoosts()
        }
        else -> {
            val db    = vm.repo.firestore
            // One batch makes the status update and the ads_live deletion land together. Because
            // await throws on failure, loadDashboard runs only after a successful commit.
            val batch = db.batch()
            val uid   = BoostAdminRepository.currentAuth().currentUser?.uid ?: ""
            batch.update(db.collection("boost_requests").document(boost.id), mapOf(
                "adStatus" to "ended", "reviewedBy" to uid,
                "reviewedAt" to FieldValue.serverTimestamp()))
            batch.delete(db.collection("ads_live").document(boost.id))
            batch.commit().await()
            vm.loadDashboard()
        }
    }
}
