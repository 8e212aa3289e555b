package app.screens

import androidx.compose.runtime.MutableState

/**
 * "Voir les N « catégorie »" (ContentRenderer kind 5): opens the full list of the selected
 * category, handing [onOpen] the category key held in [selectedCategory] and the value of
 * [otherState]. Both are read when tapped.
 */
class CategoryLambda(
    @JvmField val onOpen: Function2<Any?, Any?, Any?>,
    @JvmField val selectedCategory: MutableState<Any?>,
    @JvmField val otherState: MutableState<Any?>,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onOpen(selectedCategory.value, otherState.value)
    }
}
