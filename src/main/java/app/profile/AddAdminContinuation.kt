package app.profile

import app.directory2.AdminSection
import app.directory2.BoostAdminRepository
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.tasks.await

internal suspend fun DashboardViewModel2.addAdmin(uid: String, role: String, perms: Set<AdminSection>, name: String, email: String) {
    // Your own uid is rejected before anything is written.
    require(uid != uiState.value.me?.uid) { "Vous ne pouvez pas modifier vos propres droits." }
    // The super role always stores an empty permission list.
    val effective = if (role == "super") emptySet() else perms
    val me = BoostAdminRepository.currentAuth().currentUser?.uid ?: ""
    // A merge write keeps any other fields already on the document.
    repo.firestore
        .collection("admins").document(uid)
        .set(mapOf("role" to role, "perms" to effective.map { it.route }, "name" to name, "email" to email, "addedBy" to me, "updatedAt" to FieldValue.serverTimestamp()), SetOptions.merge())
        .await()
    loadAdmins()
}
