package app.ui2

/**
 * Text-change handlers of the post-ad form's fields; [kind] picks the draft field written.
 * Kind 2 writes "Comment postuler" (apply), kind 3 writes "Vue sur" (sourceNote).
 */
class SectionAction(
    @JvmField val viewModel: PostAdViewModel,
    @JvmField val kind: Int,
) : (String) -> Unit {
    override fun invoke(value: String) {
        when (kind) {
            2 -> viewModel.editDraft("apply") { it.copy(apply = value) }
            3 -> viewModel.editDraft("sourceNote") { it.copy(sourceNote = value) }
        }
    }
}
