package app.ui2

import app.ui.runComposable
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
        runComposable(composer) { showChannelCounts(totals) }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun statsList(entries: ArrayList<*>, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        runComposable(composer) { showDailyBars(entries as ArrayList<DayStat>) }

    @JvmStatic
    fun statsCard(stats: Stats, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        runComposable(composer) { StatsContent(stats) }
}
