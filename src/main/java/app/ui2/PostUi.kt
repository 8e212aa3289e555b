package app.ui2

import android.net.Uri
import app.directory2.PostDraft

/**
 * Immutable state. aiFields, being a Set, holds no duplicates, unlike categories.
 */
data class PostUi(
    val draft: PostDraft,
    val categories: List<String>,
    val sending: Boolean,
    val error: String?,
    val doneStatus: String?,
    val doneMessage: String,
    val reading: Boolean,
    val capture: Uri?,
    val aiNote: String?,
    val aiFields: Set<String>,
    val started: Boolean,
)
