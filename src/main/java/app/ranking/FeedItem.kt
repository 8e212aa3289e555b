package app.ranking

import com.evletia.annuairepro242.data.model.Profile

// =====================================================================
// 🎯 API PUBLIQUE
// =====================================================================

data class FeedItem(val profile: Profile, val reason: BadgeType)
