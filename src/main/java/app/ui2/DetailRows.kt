package app.ui2

import app.ui.runComposable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.AppColors

// Label/value rows that ComposableAction redraws (kinds 1 to 3), in compiled form.

/** A settings line: the label on the left, its value on the right. */
fun SettingsTileRow(label: String, value: String, composer: Composer, changed: Int) =
    runComposable(composer) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(label, modifier = Modifier.weight(1f), fontSize = 14.sp)
            Text(value, color = AppColors.TextPrimary, fontSize = 14.sp, fontWeight = FontWeight.Medium)
        }
    }

/** A card's header: the title in bold over its subtitle. */
fun SectionCardHeader(title: String, subtitle: String, composer: Composer, changed: Int) =
    runComposable(composer) {
        Column(verticalArrangement = Arrangement.spacedBy(2.dp())) {
            Text(title, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            Text(subtitle, color = AppColors.textSecondary, fontSize = 13.sp)
        }
    }

/** A card's summary line: the label with its value in bold after it. */
fun SectionCardSummary(label: String, value: String, composer: Composer, changed: Int) =
    runComposable(composer) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(label, fontSize = 13.sp)
            Spacer(Modifier.weight(1f))
            Text(value, fontSize = 13.sp, fontWeight = FontWeight.Bold)
        }
    }

private fun Int.dp() = androidx.compose.ui.unit.Dp(toFloat())
