package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors

/** Rows of the Mon espace menus, in the compiled form their callers use. */
object ProfileRows {
    /**
     * A menu row: [icon], [title] and an optional [subtitle] in [subtitleColor] (default grey).
     * [tint] is a packed icon color (0 gives the primary color), [destructive] shows the title in
     * red. [defaults] marks the arguments left to their defaults, as in the compiled form.
     */
    @JvmStatic
    fun MenuItem(
        icon: ImageVector,
        title: String,
        subtitle: String?,
        subtitleColor: Color?,
        tint: Long,
        destructive: Boolean,
        onClick: () -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val iconTint = if (defaults and 16 != 0 || tint == 0L) AppColors.primary else Color(tint.toULong())
        val isDestructive = defaults and 32 == 0 && destructive
        val content: @Composable () -> Unit = {
            Row(
                Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(icon, contentDescription = null, tint = iconTint)
                Spacer(Modifier.width(12.dp))
                Column(Modifier.weight(1f)) {
                    Text(title, color = if (isDestructive) Color(0xFFB42318) else AppColors.textPrimary, fontWeight = FontWeight.SemiBold)
                    if (subtitle != null) {
                        Text(subtitle, color = subtitleColor ?: AppColors.gray600, fontSize = 12.5.sp)
                    }
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 1)
    }
}
