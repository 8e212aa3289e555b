package app.profile

import com.evletia.annuairepro242.data.model.CategoryUiModel

/** The categories of one sector with the number of profiles each holds ("Dans le même secteur"). */
data class CategoryListState(
    val categoryCounts: List<Pair<CategoryUiModel, Int>> = emptyList(),
)
