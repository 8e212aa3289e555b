package places

import app.engagement.CareCategories

/** Display label of each health category id (CareCategories.categoriesByKey, typed). */
@Suppress("UNCHECKED_CAST")
val categoryLabels: Map<String, String>
    get() = CareCategories.categoriesByKey as Map<String, String>
