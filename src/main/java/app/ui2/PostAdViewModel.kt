/*
 * Holds the post-ad form state in a StateFlow that starts from an empty PostDraft, and changes the
 * draft through editDraft.
 */
package app.ui2

import androidx.lifecycle.ViewModel
import app.directory.ImageUploader
import app.directory2.CategoryRepository
import app.directory2.LocationRepository
import app.directory2.PostDraft
import app.directory2.PostRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class PostAdViewModel(
    internal val jobs: PostRepository,
    internal val categories: CategoryRepository,
    private val location: LocationRepository,
    internal val uploader: ImageUploader
) : ViewModel() {

    internal val _state = MutableStateFlow(
        PostUi(PostDraft(), emptyList(), false, null, null, "", false, null, null, emptySet(), false)
    )
    val state: StateFlow<PostUi> = _state.asStateFlow()

    /** Applies [transform] to the draft and drops [aiField] from the tracked fields. */
    fun editDraft(aiField: String? = null, transform: (PostDraft) -> PostDraft) {
        // update may rerun its lambda when a concurrent update wins, so transform can run more
        // than once and should have no side effects.
        _state.update {
            // Example: with aiFields {title, price} and aiField "title", the result is {price}; a
            // null aiField keeps the set unchanged.
            val ai = if (aiField != null) it.aiFields - aiField else it.aiFields
            it.copy(
                draft = transform(it.draft),
                aiFields = ai,
                error = null
            )
        }
    }

}
