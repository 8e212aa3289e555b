package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.ui.ProfileCard
import com.evletia.annuairepro242.data.model.PaidAd
import com.evletia.annuairepro242.data.model.Profile

/**
 * Small composables of the home and directory screens in the compiled form their callers use
 * (composer and changed flags passed explicitly). Each runs its source-form body with the caller's
 * composer.
 */
object HomeComponents {

    /**
     * A rounded category chip with [label]; a tap runs [onClick]. [selected] fills it with the
     * brand colour. [modifier] null (bit 0 of [defaults]) means the plain Modifier.
     */
    @JvmStatic
    fun categoryChip(
        changed: Int,
        defaults: Int,
        modifier: Modifier?,
        label: String,
        onClick: Function0<Any?>,
        composer: Composer,
        selected: Boolean,
    ) {
        val body: @Composable () -> Unit = { CategoryChip(label, selected, { onClick() }, modifier ?: Modifier) }
        @Suppress("UNCHECKED_CAST") (body as (Composer, Int) -> Unit)(composer, changed or 1)
    }

    /** The search results as feed cards; a tap hands the profile to [onSelect]. */
    @JvmStatic
    fun resultsSection(results: List<Profile>, onSelect: Function1<Any?, Any?>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                for (profile in results) {
                    ProfileCard(profile = profile, category = null, badge = null, onOpen = { onSelect(profile) })
                }
            }
        }
        @Suppress("UNCHECKED_CAST") (body as (Composer, Int) -> Unit)(composer, changed or 1)
    }

    /**
     * A paid ad card: a tap opens the ad's link, or else hands its profile id to [onClick] (no
     * action when null); [onAdShown] gets the ad id once when the card first shows.
     */
    @JvmStatic
    fun paidAdCard(
        ad: PaidAd,
        onClick: Function1<Any?, Any?>?,
        onAdShown: Function1<Any?, Any?>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val body: @Composable () -> Unit = {
            AdCard(ad, { id -> onClick?.invoke(id) }, { id -> onAdShown(id) })
        }
        @Suppress("UNCHECKED_CAST") (body as (Composer, Int) -> Unit)(composer, changed or 1)
    }
}

@Composable
private fun CategoryChip(label: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier) {
    Text(
        label,
        color = if (selected) AppColors.surface else AppColors.textPrimary,
        fontSize = 13.sp,
        fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
        modifier = modifier
            .clip(RoundedCornerShape(20.dp))
            .background(if (selected) AppColors.primary else AppColors.surfaceVariant)
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 8.dp),
    )
}
