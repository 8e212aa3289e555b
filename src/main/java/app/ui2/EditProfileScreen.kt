/*
 * Builds the profile editing screen. On entry it runs a load task on the form view model, collects
 * its UI state and the gallery state, and points the gallery at the loaded profile id. Text fields
 * only change the in-memory state through `edit`. Nothing is written until a section's button
 * launches a coroutine on the view model's scope: saveDetails, StatusToggleCoroutine, or
 * ProfileSaveCoroutine given the hours, offers or tags with 0, 1 or 2. Picked images go to the
 * upload extensions or to the gallery's startUpload, and GallerySection shows each slot's status
 * and lets refused photos be contested.
 */
package app.ui2

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.capture.ProfileLoadBlock
import app.core2.ReferenceDispatcher
import app.directory2.GalleryRepository
import app.directory2.SuspendTask
import app.profile.ListingFormViewModel
import app.profile.ProfileSaveCoroutine
import app.profile.StatusToggleCoroutine
import app.profile.WishlistViewModel
import app.profile.uploadAvatar
import app.profile.uploadCover
import app.ui.ProfileSelectJob
import app.ui.ScreenTopBar
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * Modifier ma fiche (route `edit_profile`): the owner's profile loaded by ListingFormViewModel
 * (SuspendTask kind 4, ProfileLoader2) with its sections, each saved to its `profiles` document,
 * and the gallery of WishlistViewModel.
 */
@Composable
fun EditProfileScreen(
    onBack: () -> Unit,
    openProfile: (String) -> Unit,
    viewModel: ListingFormViewModel = hiltViewModel(),
    gallery: WishlistViewModel = hiltViewModel(),
) {
    // Keyed on Unit, so the load runs once each time the screen enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) { (SuspendTask(viewModel, null, 4) as suspend (Any?) -> Any?).invoke(null) }
    val ui by viewModel.uiState.collectAsState()
    val photos by gallery.state.collectAsState()
    // Keyed on profileId, so it runs again whenever the loaded id changes, including the first
    // change from the initial value.
    LaunchedEffect(ui.profileId) { ProfileSelectJob(ui.profileId, gallery, true).invoke(this) }
    // Once no upload is pending, the slots are read again (the new photo and its status).
    LaunchedEffect(photos.pendingUris.isEmpty()) {
        // The key is the boolean, so the effect restarts only when it flips. The blank-id check
        // stops the first run, before the profile is loaded, from reading an empty key.
        if (ui.profileId.isNotBlank() && photos.pendingUris.isEmpty()) ProfileLoadBlock(ui.profileId, gallery, true).invoke(this)
    }
    // Launches in viewModelScope rather than the composition's scope, so a save that has started
    // keeps running after the screen leaves.
    val launch: (suspend () -> Unit) -> Unit = { block -> viewModel.viewModelScope.launch { block() } }
    // MutableStateFlow.update applies f in a compare-and-set loop, so concurrent edits are not
    // lost.
    val edit: (app.profile.EditProfileUiState.() -> app.profile.EditProfileUiState) -> Unit = { f -> viewModel.mutableState.update(f) }
    // GetContent gives null when the user cancels, and then nothing is uploaded.
    val pickPhoto = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) launch { viewModel.uploadAvatar(uri) }
    }
    val pickCover = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) launch { viewModel.uploadCover(uri) }
    }
    // Remembered per gallery instance, so every recomposition reuses the same callable.
    val addToGallery = remember(gallery) {
        ReferenceDispatcher(2, gallery, WishlistViewModel::class.java, "startUpload", "startUpload(Ljava/lang/String;Landroid/net/Uri;)V", 0, 1)
    }
    val pickGallery = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        val free = GalleryRepository.SLOTS.firstOrNull { slot -> photos.photos.none { it.slot == slot } && slot !in photos.pendingUris }
        // When every slot is taken, free is null and the picked image is dropped without a
        // message.
        if (uri != null && free != null) addToGallery(free, uri)
    }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        ScreenTopBar(title = "Modifier ma fiche", onBack = onBack)
        Column(Modifier.padding(16.dp)) {
            if (ui.isLoading && ui.profileId.isBlank()) Text("Chargement…")
            ui.message?.let { Text(it, fontWeight = FontWeight.Bold) }
            // Until a profile id exists, only the loading text and the message show, and the form
            // below is skipped.
            if (ui.profileId.isBlank()) return@Column

            Section("Identité")
            Field("Nom", ui.name) { v -> edit { copy(name = v) } }
            Field("Description", ui.bio) { v -> edit { copy(bio = v) } }
            Field("Quartier", ui.district) { v -> edit { copy(district = v) } }
            Field("Ville", ui.city) { v -> edit { copy(city = v) } }
            Field("WhatsApp", ui.whatsapp) { v -> edit { copy(whatsapp = v) } }
            Field("E-mail", ui.email) { v -> edit { copy(email = v) } }
            Field("Site web", ui.siteWeb) { v -> edit { copy(siteWeb = v) } }
            // saveDetails sets isSavingIdentity before its write and clears it after, so the
            // button stays disabled and repeated taps cannot start overlapping saves.
            Button({ launch { viewModel.saveDetails() } }, enabled = !ui.isSavingIdentity) { Text("Enregistrer la fiche") }

            Section("Photos")
            Row {
                TextButton({ pickPhoto.launch("image/*") }) { Text("Changer la photo") }
                TextButton({ pickCover.launch("image/*") }) { Text("Changer la couverture") }
            }

            Section("Disponibilité")
            // The switch shows ui.isAvailableNow only, so its position moves once the state
            // changes, not on the tap itself.
            Toggle("Disponible maintenant", ui.isAvailableNow) { on -> launch { StatusToggleCoroutine(viewModel, on).setAvailable() } }
            Toggle("Recrute", ui.isRecruiting) { on -> launch { StatusToggleCoroutine(viewModel, on).setRecruiting() } }

            Section("Horaires")
            val setDay = remember(viewModel) {
                ReferenceDispatcher(2, viewModel, ListingFormViewModel::class.java, "setHoraire", "setHoraire(ILapp/ui2/HoraireEdit;)V", 0, 3)
            }
            // Each callback passes the row's index and a copy of the row with one field changed.
            ui.horaires.forEachIndexed { i, h ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(h.enabled, { on -> setDay(i, h.copy(enabled = on)) })
                    Text(h.day, Modifier.weight(1f))
                }
                // A disabled day hides its times but keeps its open and close values in state.
                if (h.enabled) Row {
                    OutlinedTextField(h.open, { v -> setDay(i, h.copy(open = v)) }, Modifier.weight(1f), label = { Text("${h.day} ouverture") })
                    OutlinedTextField(h.close, { v -> setDay(i, h.copy(close = v)) }, Modifier.weight(1f), label = { Text("${h.day} fermeture") })
                }
            }
            // Reads uiState.value at click time rather than the composed `ui`, so the latest edits
            // are saved.
            Button({ launch { ProfileSaveCoroutine(viewModel, viewModel.uiState.value.horaires, 0).invoke() } }) { Text("Enregistrer les horaires") }

            Section("Offres")
            ui.offres.forEach { o ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("${o.titre} (${o.type})", Modifier.weight(1f))
                    // List minus removes the first entry equal to o. The removal stays local until
                    // the offers are saved.
                    TextButton({ edit { copy(offres = offres - o) } }) { Text("Retirer") }
                }
            }
            // The draft offer lives only in composition, so it is lost when the screen leaves.
            var offer by remember { mutableStateOf("") }
            Field("Nouvelle offre", offer) { offer = it }
            Row {
                TextButton({
                    // The id is the current time in milliseconds as text, and the title is
                    // trimmed. Blank input adds nothing, but the field is cleared either way.
                    if (offer.isNotBlank()) edit { copy(offres = offres + OffreEdit(System.currentTimeMillis().toString(), offer.trim(), "emploi", "")) }
                    offer = ""
                }) { Text("Ajouter l'offre") }
                Button({ launch { ProfileSaveCoroutine(viewModel, viewModel.uiState.value.offres, 1).invoke() } }) { Text("Enregistrer les offres") }
            }

            Section("Tags")
            // Keyed on ui.tags, so the text is rebuilt whenever the saved tags change, discarding
            // unsaved typing. For example, ["plomberie", "btp"] gives "plomberie, btp".
            var tags by remember(ui.tags) { mutableStateOf(ui.tags.joinToString(", ")) }
            Field("Tags (séparés par des virgules)", tags) { tags = it }
            Button({
                // Splits on commas, trims and drops empties. For example, " plomberie , ,btp"
                // gives ["plomberie", "btp"].
                launch { ProfileSaveCoroutine(viewModel, tags.split(',').map { it.trim() }.filter { it.isNotEmpty() }, 2).invoke() }
            }) { Text("Enregistrer les tags") }

            Section("Galerie")
            GallerySection(photos, gallery) { pickGallery.launch("image/*") }

            TextButton({ openProfile(ui.profileId) }) { Text("Voir ma fiche") }
        }
    }
}

/** The six slots with each photo's status; a refused one can be contested (ReferenceDispatcher kind 2). */
@Composable
private fun GallerySection(state: app.profile.WishlistUiState, gallery: WishlistViewModel, onAdd: () -> Unit) {
    val contest = remember(gallery) {
        ReferenceDispatcher(2, gallery, WishlistViewModel::class.java, "contest", "contest(Lapp/directory2/GalleryPhoto;Ljava/lang/String;)V", 0, 2)
    }
    Text("Jusqu’à 6 photos de votre travail ; chacune est vérifiée avant d’être visible.")
    for (slot in GalleryRepository.SLOTS) {
        val photo = state.photos.firstOrNull { it.slot == slot }
        // Pending uploads are checked first, so a slot being uploaded reads as sending even if a
        // photo record exists. Any status other than the four named ones reads as awaiting
        // verification.
        val status = when {
            slot in state.pendingUris -> "envoi en cours…"
            photo == null -> "vide"
            photo.status == "ok" -> "visible"
            photo.status == "refused" -> "refusée" + if (photo.reason.isBlank()) "" else " : ${photo.reason}"
            photo.status == "contested" -> "contestation envoyée"
            else -> "en attente de vérification"
        }
        Text("Photo $slot : $status")
        if (photo?.status == "refused") {
            // Keyed on slot, so each refused slot keeps its own appeal text.
            var message by remember(slot) { mutableStateOf("") }
            Field("Motif de la contestation $slot", message) { message = it }
            TextButton({
                contest(photo, message)
                // The slot is read again: contested, once the appeal is written.
                gallery.viewModelScope.launch { ProfileLoadBlock(gallery.currentKey, gallery, true).invoke(this) }
            }) { Text("Contester $slot") }
        }
    }
    state.error?.let { Text(it, fontWeight = FontWeight.Bold) }
    // The add button shows only while photos plus pending uploads stay below the slot count. For
    // example, with 6 slots, 4 photos and 1 upload still show it.
    if (state.photos.size + state.pendingUris.size < GalleryRepository.SLOTS.size) Button(onAdd) { Text("Ajouter une photo") }
}

@Composable
private fun Section(title: String) = Text(title, Modifier.padding(top = 16.dp, bottom = 4.dp), fontWeight = FontWeight.Bold)

@Composable
private fun Field(label: String, value: String, onChange: (String) -> Unit) =
    OutlinedTextField(value, onChange, Modifier.fillMaxWidth(), label = { Text(label) })

@Composable
private fun Toggle(label: String, on: Boolean, onChange: (Boolean) -> Unit) = Row(verticalAlignment = Alignment.CenterVertically) {
    Text(label, Modifier.weight(1f))
    Switch(on, onChange)
}

/** Saves the identity and contact fields of the form to the owner's `profiles` document. */
private suspend fun ListingFormViewModel.saveDetails() {
    // The snapshot s supplies the saved fields, so edits typed during the write are not part of
    // this save.
    val s = mutableState.value
    mutableState.value = s.copy(isSavingIdentity = true)
    val fields = mapOf(
        "name" to s.name.trim(), "bio" to s.bio.trim(), "district" to s.district.trim(), "city" to s.city.trim(),
        "whatsapp" to s.whatsapp.trim(), "email" to s.email.trim(), "siteWeb" to s.siteWeb.trim(),
    )
    val message = try {
        // The document id is draftId. Firestore's update fails on a missing document, and that
        // error lands in the catch as the shown message.
        firestore.collection("profiles").document(draftId).update(fields).await()
        "✓ Fiche enregistrée"
    } catch (e: Exception) {
        "Erreur : ${e.message}"
    }
    // Copies from the current state rather than s, so edits made while the write ran are kept.
    mutableState.value = mutableState.value.copy(isSavingIdentity = false, message = message)
}
