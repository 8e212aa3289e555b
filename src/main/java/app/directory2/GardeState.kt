package app.directory2

/** État de garde : activation et liste courante. */
data class GardeState(
    val enabled: Boolean = false,
    val list: GardeList? = null,
) {
    /** Vrai si la garde est activée et que la liste est valide maintenant et non vide. */
    val isActive: Boolean
        get() {
            if (!enabled || list == null) return false
            val now = System.currentTimeMillis()
            // Both bounds are inclusive, so a list whose validToMs equals now still counts as
            // active.
            return now <= list.validToMs && list.validFromMs <= now && list.items.isNotEmpty()
        }
}
