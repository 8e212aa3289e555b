package app.ui2

import app.directory2.PostDraft

/** Transforms of the post draft that set one text field to [value], by [kind]. 1: the contact mode. */
class DraftTextEdit(private val value: String, private val kind: Int) : (PostDraft) -> PostDraft {
    override fun invoke(draft: PostDraft): PostDraft = when (kind) {
        1 -> draft.copy(contactMode = value)
        else -> throw IllegalStateException("DraftTextEdit: no kind $kind")
    }
}
