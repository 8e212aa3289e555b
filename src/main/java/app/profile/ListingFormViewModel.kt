package app.profile

import androidx.lifecycle.ViewModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import app.directory.ImageUploader
import app.directory2.AiChecker
import app.directory2.LocationRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Write side of the business-profile surface. */
class ListingFormViewModel(
    internal val uploader: ImageUploader,
    internal val ai: AiChecker,
    internal val locationRepository: LocationRepository
) : ViewModel() {
    internal val auth = FirebaseAuth.getInstance()
    /**
     * Both instances are obtained once, when this ViewModel is built.
     */
    internal val firestore = FirebaseFirestore.getInstance()
    internal val _uiState = MutableStateFlow(EditProfileUiState())
    val uiState: StateFlow<EditProfileUiState> = _uiState.asStateFlow()
    /** The writable state, for the form's edit and save paths. */
    val mutableState: MutableStateFlow<EditProfileUiState> get() = _uiState
    /** The same writable state, under the name the field-reset paths use. */
    internal val _state: MutableStateFlow<EditProfileUiState> get() = _uiState
    internal var draftId: String = ""
    /**
     * Only message is reset; the rest of the form state is kept.
     */
    fun clearMessage() { _uiState.value = _uiState.value.copy(message = null) }
}
