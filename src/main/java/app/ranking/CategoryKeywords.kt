package app.ranking

/**
 * N-gramme de mots-clés normalisés : [tokens] = mots du n-gramme,
 * [categoryId] = id de la catégorie à laquelle il se rattache.
 */
class CategoryKeywords(
    val tokens: List<String>,
    val categoryId: String
)
