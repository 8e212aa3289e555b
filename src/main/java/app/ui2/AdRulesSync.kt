/*
 * Reads or writes the ad rules held in the Firestore document config/ad_rules: case 0 loads, and
 * any other index saves. Both paths report through the view model's state flow. Loading fills the
 * disabled, custom and allowed lists. Saving sets a saving flag, writes the current lists with a
 * server timestamp and the user id, then clears the flag and records the outcome as a message.
 */
package app.ui2

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.tasks.await

class AdRulesSync(
    private val viewModel: FirestoreViewModel,
    private val caseIndex: Int,
) {
    suspend fun run() {
        when (caseIndex) {
            0 -> loadRules()
            else -> saveRules()
        }
    }

    private suspend fun loadRules() {
        // A failed read keeps the current rule lists and shows a message instead.
        val loaded = runCatching {
            // The await suspends until the Firestore task finishes, and any exception it throws is
            // caught by runCatching.
            viewModel.firestore.collection("config").document("ad_rules").get().await()
        }.getOrElse {
            viewModel.stateFlow.update { st ->
                st.copy(loading = false, message = "Chargement impossible (droits ou connexion).")
            }
            return
        }
        // On success the whole state is replaced, so every field other than the four passed here
        // takes its AdRulesUi default.
        viewModel.stateFlow.update {
            AdRulesUi(
                loading = false,
                disabled = loaded.getStringList("disabled").toSet(),
                custom = loaded.getStringList("custom"),
                allowed = loaded.getStringList("allowed"),
            )
        }
    }

    private suspend fun saveRules() {
        // The snapshot is taken before the write starts, so edits made while saving are not part
        // of this write.
        val s = viewModel.stateFlow.value
        viewModel.stateFlow.update { it.copy(saving = true) }
        val sav = runCatching {
            val dataTmp = linkedMapOf<String, Any>()
            // The minors entry is always removed before writing, so it is never stored as
            // disabled, and the set goes out as a list.
            dataTmp["disabled"] = s.disabled.filter { it != "minors" }
            dataTmp["custom"] = s.custom
            dataTmp["allowed"] = s.allowed
            dataTmp["updatedAt"] = FieldValue.serverTimestamp()
            // Falls back to an empty string when no user is signed in.
            dataTmp["updatedBy"] = FirebaseAuth.getInstance().currentUser?.uid ?: ""
            // Merge keeps any other fields already in the document.
            viewModel.firestore.collection("config").document("ad_rules")
                .set(dataTmp, SetOptions.merge()).await()
        }
        // Dirty stays true only when the write failed, so unsaved edits remain flagged.
        viewModel.stateFlow.update {
            it.copy(
                saving = false, dirty = sav.isFailure,
                message = if (sav.isSuccess) "Règles enregistrées : elles s’appliquent aux prochaines bannières."
                else "Enregistrement impossible (droits ou connexion).",
            )
        }
    }

    private companion object {
        /**
         * Returns an empty list when the snapshot is null or the field is missing or not a list,
         * and drops non-string elements.
         */
        fun DocumentSnapshot?.getStringList(field: String): List<String> =
            (this?.get(field) as? List<*>)?.filterIsInstance<String>().orEmpty()
    }
}
