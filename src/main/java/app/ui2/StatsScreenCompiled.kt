package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.stats.DayStat
import app.stats.Stats
import app.stats.Totals

/**
 * Composables of StatsScreenKt.kt in compiled form, as their restart lambdas
 * (compose/lambda/DispatchLambda, kinds 24-26) call them with an explicit composer: the channel
 * counts ([totals]), the day bars ([statsList]) and the whole statistics content ([statsCard]).
 */
object StatsScreenKt {
    @JvmStatic
    fun totals(totals: Totals, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        compose(composer) { showChannelCounts(totals) }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun statsList(entries: ArrayList<*>, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        compose(composer) { showDailyBars(entries as ArrayList<DayStat>) }

    @JvmStatic
    fun statsCard(stats: Stats, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        compose(composer) { StatsContent(stats) }

    private fun compose(composer: Composer, content: @Composable () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 1)
    }
}
