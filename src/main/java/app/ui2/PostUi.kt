/*
 * Holds a post form's screen state as an immutable value: the draft, the categories, the sending
 * and reading flags, the error and done texts, the captured Uri, the AI note, the set of AI-filled
 * field names and started.
 */
package app.ui2

import android.net.Uri
import app.directory2.PostDraft
import com.evletia.annuairepro242.data.model.CategoryUiModel

data class PostUi(
    val draft: PostDraft,
    val categories: List<CategoryUiModel>,
    val sending: Boolean,
    val error: String?,
    val doneStatus: String?,
    val doneMessage: String,
    val reading: Boolean,
    val capture: Uri?,
    val aiNote: String?,
    val aiFields: Set<String>,
    val started: Boolean,
) {
    /**
     * Where a bit is clear, draft, categories, doneMessage and aiFields go through !!, so a null
     * argument there throws NullPointerException, while the nullable fields take null as given.
     * For example, mask 1023 yields a copy equal to p, and mask 1019 clears only bit 4, so it
     * replaces just sending.
     */
    companion object {
        /**
         * Compiled form of copy with a default mask (bit i set = field i keeps its value), as the
         * compiled submit path (AsyncActionCoroutine) calls it; [started] always keeps its value.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun copy(
            p: PostUi, draft: PostDraft?, categories: List<CategoryUiModel>?, sending: Boolean, error: String?,
            doneStatus: String?, doneMessage: String?, reading: Boolean, capture: Uri?, aiNote: String?,
            aiFields: Set<String>?, mask: Int,
        ): PostUi = PostUi(
            if (mask and 1 != 0) p.draft else draft!!,
            if (mask and 2 != 0) p.categories else categories!!,
            if (mask and 4 != 0) p.sending else sending,
            if (mask and 8 != 0) p.error else error,
            if (mask and 16 != 0) p.doneStatus else doneStatus,
            if (mask and 32 != 0) p.doneMessage else doneMessage!!,
            if (mask and 64 != 0) p.reading else reading,
            if (mask and 128 != 0) p.capture else capture,
            if (mask and 256 != 0) p.aiNote else aiNote,
            if (mask and 512 != 0) p.aiFields else aiFields!!,
            p.started,
        )
    }
}
