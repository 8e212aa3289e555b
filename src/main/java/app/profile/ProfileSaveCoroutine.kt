/*
 * Writes one section of a Firestore profile document, picked by kind, and reports progress through
 * the view model's mutable state. invoke sends the items to a single save method. That method sets
 * its own busy flag, awaits an update of the "profiles" document named by draftId, then puts a
 * success or error text in message and clears the flag. Only the fields passed to update change.
 */
package app.profile

import app.ui2.HoraireEdit
import app.ui2.OffreEdit
import kotlinx.coroutines.tasks.await

// Saves one section of the profile: 0 = horaires, 1 = offres, anything else = tags.
class ProfileSaveCoroutine(
    viewModel: ListingFormViewModel,
    items: List<Any>,
    kind: Int
) {
    private val kind: Int
    private val viewModel: ListingFormViewModel
    private val items: List<Any>

    init {
        this.kind = kind
        this.viewModel = viewModel
        this.items = items
    }

    suspend fun invoke() {
        // The casts check only that items is a List. For kinds 0 and 1, a wrong element type
        // throws when an element is read inside the try, so it ends up as an error message.
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                saveHoraires(items as List<HoraireEdit>)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                saveOffres(items as List<OffreEdit>)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                saveTags(items as List<String>)
            }
        }
    }

    private suspend fun saveHoraires(horaires: List<HoraireEdit>) {
        val sf = viewModel.mutableState
        // Each state change copies the current value, so fields that belong to other sections keep
        // their values.
        sf.value = sf.value.copy(isLoading = true)
        try {
            val horairesList = horaires.map { h ->
                mapOf(
                    "day" to h.day,
                    "open" to if (h.isOpen && h.open.isNotBlank()) h.open else null,
                    "close" to if (h.isOpen && h.close.isNotBlank()) h.close else null
                )
            }
            viewModel.firestore.collection("profiles").document(viewModel.draftId)
                .update("horaires", horairesList).await()
            sf.value = sf.value.copy(message = "✓ Horaires enregistrés", isLoading = false)
        } catch (e: Exception) {
            // Failures put their text in message too and clear only this section's loading
            // flag.
            sf.value = sf.value.copy(message = "Erreur : ${e.message}", isLoading = false)
        }
    }

    private suspend fun saveOffres(offers: List<OffreEdit>) {
        val sf = viewModel.mutableState
        sf.value = sf.value.copy(isSavingOffres = true)
        try {
            // isRecruiting is read from the state at save time and goes in the same update as
            // offres, so both fields change together or neither does.
            val data: Map<String, Any?> = mapOf(
                "offres" to offers.map { pa ->
                    mapOf(
                        "id" to pa.id,
                        "titre" to pa.titre,
                        "type" to pa.type,
                        "description" to pa.description
                    )
                },
                "isRecruiting" to sf.value.isRecruiting
            )
            viewModel.firestore.collection("profiles").document(viewModel.draftId)
                .update(data).await()
            sf.value = sf.value.copy(message = "✓ Offres enregistrées", isSavingOffres = false)
        } catch (e: Exception) {
            sf.value = sf.value.copy(message = "Erreur : ${e.message}", isSavingOffres = false)
        }
    }

    private suspend fun saveTags(tags: List<String>) {
        val sf = viewModel.mutableState
        sf.value = sf.value.copy(isSavingTags = true)
        try {
            // The stored tags array is replaced by this list as a whole, so an empty list stores
            // an empty array.
            viewModel.firestore.collection("profiles").document(viewModel.draftId)
                .update("tags", tags).await()
            sf.value = sf.value.copy(
                message = "✓ Tags enregistrés",
                isSavingTags = false
            )
        } catch (e: Exception) {
            sf.value = sf.value.copy(message = "Erreur : ${e.message}", isSavingTags = false)
        }
    }
}
