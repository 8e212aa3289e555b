package app.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.Palette
import java.text.SimpleDateFormat
import java.util.Locale

/** Pieces of the report cards of the admin console (CardContent kind 0), in compiled form. */
object ReportWidgets {
    /** Date and time of a report, e.g. "14/03/2025 09:30". */
    @JvmField val dateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.FRANCE)

    /** Colour of the buttons that change the listing (hide). */
    private val DangerColor = Color(0xFFB42318)

    /** The status chip of a report: [label] in [content] on a rounded [background] (HeaderText). */
    @JvmStatic
    fun statusChip(label: String, content: Long, background: Long, composer: Composer, changed: Int) =
        HeaderText(label, content, background, composer, changed)

    /**
     * One action of a report card: [icon] and [label] in an outlined button; [danger] (bit 2 of
     * [default] takes its default, false) draws it in red.
     */
    @JvmStatic
    fun actionButton(changed: Int, default: Int, icon: ImageVector, label: String, onClick: () -> Any?, composer: Composer, danger: Boolean) {
        val isDanger = if (default and 4 != 0) false else danger
        val content: @Composable () -> Unit = { ActionButton(icon, label, onClick, isDanger) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed or 1)
    }

    @Composable
    private fun ActionButton(icon: ImageVector, label: String, onClick: () -> Any?, danger: Boolean) {
        val tint = if (danger) DangerColor else Color(Palette.accent.toULong())
        OutlinedButton(
            onClick = { onClick() },
            shape = RoundedCornerShape(10.dp),
            border = BorderStroke(1.dp, if (danger) DangerColor else Color(Palette.outline.toULong())),
            contentPadding = PaddingValues(horizontal = 10.dp, vertical = 6.dp),
        ) {
            Icon(icon, null, Modifier.size(16.dp), tint = tint)
            Spacer(Modifier.width(6.dp))
            Text(label, color = tint, fontSize = 13.sp, fontWeight = FontWeight.Medium)
        }
    }
}
