/*
 * Copies a PostDraft with the category's id as metier and its name as metierLabel; both kind
 * branches build the same copy.
 */
package app.ui2

import com.evletia.annuairepro242.data.model.CategoryUiModel
import app.directory2.PostDraft

class CategoryUpdateLambda(
    private val category: CategoryUiModel,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> (value as PostDraft).copy(metier = category.id, metierLabel = category.name)
        else -> (value as PostDraft).copy(metier = category.id, metierLabel = category.name)
    }
}
