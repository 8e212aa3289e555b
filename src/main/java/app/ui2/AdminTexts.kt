package app.ui2

import app.ui.runComposable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Texts, badges and buttons of the admin screens, in the compiled form their callers use (colors
 * as packed Color longs, composer and changed flags last).
 */
object AdminTexts {
    /** Day and time of a moderation entry, e.g. "14/03/2025 09:30". */
    @JvmField val dateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.FRANCE)

    /** A small rounded badge: [text] in [color] on [background]. */
    @JvmStatic
    fun StatusBadge(text: String, color: Long, background: Long, composer: Composer, changed: Int) {
        runComposable(composer) {
            Text(
                text,
                modifier = Modifier.clip(RoundedCornerShape(8.dp)).background(Color(background.toULong()))
                    .padding(horizontal = 8.dp, vertical = 3.dp),
                color = Color(color.toULong()), fontSize = 11.5.sp, fontWeight = FontWeight.SemiBold,
            )
        }
    }

    /**
     * An action button with [icon] and [text]: filled when [primary], outlined otherwise. The first
     * two ints are the compiled form's changed and default flags.
     */
    @JvmStatic
    fun ActionButton(changed: Int, defaults: Int, icon: ImageVector, text: String, onClick: () -> Unit, composer: Composer, primary: Boolean) {
        runComposable(composer) {
            val label: @Composable () -> Unit = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(icon, contentDescription = null, modifier = Modifier.size(16.dp))
                    Spacer(Modifier.width(6.dp))
                    Text(text, fontSize = 13.sp)
                }
            }
            if (primary) Button(onClick = onClick) { label() } else OutlinedButton(onClick = onClick) { label() }
        }
    }

    /** A section header (bold title over its subtitle), in the compiled form the admin section lambdas call (h17). */
    @JvmStatic
    fun SectionHeader(title: String, subtitle: String?, composer: Composer, changed: Int) =
        app.ui.ComposeStatusUi.SectionHeader(changed, 0, title, subtitle, null, composer)
}

/** Texts of the photo moderation desk, in the same compiled form. */
object ModerationTexts {
    /** The header of the moderation list (title over its count line): [AdminTexts.SectionHeader]; no default is used. */
    @JvmStatic
    fun Header(title: String, subtitle: String?, composer: Composer, changed: Int, @Suppress("UNUSED_PARAMETER") defaults: Int) =
        AdminTexts.SectionHeader(title, subtitle, composer, changed)
}

/** Composable labels of the admin forms. */
object AdminLambdas {
    private val replyLabelContent: @Composable () -> Unit = { Text("Note pour le propriétaire (facultatif)") }

    /** Label of the admin's note to the owner of a moderated photo, as the compiled text field takes it. */
    @Suppress("UNCHECKED_CAST")
    @JvmField val replyLabel: Function2<Composer, Int, Any?> = replyLabelContent as Function2<Composer, Int, Any?>
}
