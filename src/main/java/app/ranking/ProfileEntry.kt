package app.ranking

import com.evletia.annuairepro242.data.model.Profile

/**
 * A profile indexed for search: its weighted term groups (terms of one field and that field's
 * boost).
 */
class ProfileEntry(
    val profile: Profile,
    val groups: List<Pair<List<String>, Double>>,
)
