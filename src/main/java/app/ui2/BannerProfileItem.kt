/*
 * Draws one row of a lazy feed list for a given index, reading the feed item from items and the
 * banners and location from uiState at composition time. On banner rows it draws an ad card above
 * the profile entry. Both cards get a ReferenceDispatcher built on seenTracker, with 1 for the ad
 * and 2 for the profile. The composable body is built as a lambda and then run directly with the
 * caller's composer.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.profile.DiscoverUiState
import app.profile.LocationViewModel
import app.ranking.FeedItem

class BannerProfileItem(
    val items: List<FeedItem>,
    val onAdSeen: (String) -> Unit,
    val onProfileSeen: (String) -> Unit,
    val seenTracker: LocationViewModel,
    val uiState: MutableState<DiscoverUiState>,
    val variant: Int,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    /**
     * The suppression covers the cast below, where the composable lambda is called as a plain
     * function taking the caller's composer and a fixed changed value of 1.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int): Unit {
        val body: @Composable () -> Unit = {
        val item = items[index]
        val profile = item.profile
        val reason = item.reason
        // Variant 0 also leaves some space below each item.
        val modifier = if (variant == 0) Modifier.padding(start = 14.dp, end = 14.dp, bottom = 10.dp)
        else Modifier.padding(horizontal = 14.dp)
        Column(modifier, verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // A banner is shown before every tenth item, starting with index 4.
            if (index % 10 == 4) {
                val banners = uiState.value.banners
                // index / 10 picks the banner and wraps around the list, so with 3 banners index
                // 24 gives 2 % 3 = 2 (the third) and index 34 gives 3 % 3 = 0 (the first);
                // coerceAtLeast(1) avoids a modulo by zero, and with no banners getOrNull returns
                // null and no card is drawn.
                val banner = banners.getOrNull((index / 10) % banners.size.coerceAtLeast(1))
                if (banner != null) {
                    AdCard(banner, onAdSeen, ReferenceDispatcher(1, seenTracker))
                }
            }
            // The location is read from uiState.value inside the composition, so a change to it
            // redraws the row.
            ProfileListItem(
                profile = profile,
                reason = reason,
                userLocation = uiState.value.location,
                onAdSeen = onAdSeen,
                onOpen = onProfileSeen,
                onVisible = ReferenceDispatcher(2, seenTracker),
            )
        }
        }
        (body as (Composer, Int) -> Unit)(composer, 1)
    }

}
