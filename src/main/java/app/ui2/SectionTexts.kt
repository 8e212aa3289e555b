package app.ui2

import app.ui.runComposable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.AppColors

// Section texts that the compiled section lambdas (ScreenSectionRenderer) call in compiled form,
// with an explicit composer and `$changed`.

/** A screen's title block: the title in bold over a line that counts or explains what follows. */
fun showTitleBlock(title: String, subtitle: String, composer: Composer, changed: Int) =
    runComposable(composer) {
        Column(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
            Text(title, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
            Text(subtitle, style = MaterialTheme.typography.bodyMedium, color = Color(AppColors.textSecondary.toULong()))
        }
    }

/** HintText(text) in compiled form. */
fun HintText(text: String, composer: Composer, changed: Int) = runComposable(composer) { HintText(text) }

/** showNoResults(query) in compiled form. */
fun showNoResults(query: String, composer: Composer, changed: Int) = runComposable(composer) { showNoResults(query) }
