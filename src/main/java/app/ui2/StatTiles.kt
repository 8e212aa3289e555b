package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/** The metric tile of the stats screen (showMetricCard) in compiled form, for the compiled rows. */
object StatTiles {
    /** One tile: [icon], [value] under [label], and its trend against [previous] (null: new). */
    @JvmStatic
    fun statTile(icon: ImageVector, label: String, value: Int, previous: Int?, modifier: Modifier, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { showMetricCard(icon, label, value, previous, modifier) }
        @Suppress("UNCHECKED_CAST") (content as (Composer, Int) -> Unit)(composer, changed or 1)
    }
}
