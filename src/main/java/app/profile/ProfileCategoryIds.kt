package app.profile

/**
 * Category ids of the home feed's themed rows: childcare ("enfants") and health structures
 * ("santé", the same ids as the emergency keys of CareCategories plus the laboratories).
 */
object ProfileCategoryIds {
    val CHILDCARE: List<String> = listOf("creche_garderie", "pediatrie")
    val HEALTH_STRUCTURES: List<String> = listOf("hopital_clinique", "ambulance", "pharmacie", "laboratoire")
}
