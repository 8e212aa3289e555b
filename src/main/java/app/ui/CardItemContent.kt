package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** A list header: a bold title over a small subtitle (kind 4 is the home "fiches" header). */
class CardItemContent(
    private val kind: Int,
    private val title: String,
    private val subtitle: String,
) : @Composable (Any) -> Unit {
    /** Function3's erased entry, which the Compose compiler leaves out here (see composableEntry). */
    fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = composableEntry(composer) { invoke(scope!!) }

    @Composable
    override fun invoke(scope: Any) {
        Column(Modifier.padding(start = 14.dp, end = 14.dp, top = if (kind == 4) 16.dp else 8.dp, bottom = 6.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            if (subtitle.isNotBlank()) Text(subtitle, style = MaterialTheme.typography.bodySmall)
        }
    }
}
