package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors

// Slot parts that ComposeLambda draws in the admin screens.

/** A section title in bold, with an optional hint under it. */
@Composable
fun titledText(title: String, subtitle: String? = null) {
    Column {
        Text(title, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        if (subtitle != null) {
            Text(subtitle, color = AppColors.SecondaryColor, fontSize = 13.sp)
        }
    }
}

/** A full-width box that centers [content], 24dp around it. */
@Composable
fun contentBox(modifier: Modifier?, content: @Composable () -> Unit) {
    Box((modifier ?: Modifier).fillMaxWidth(1f).padding(24.dp), contentAlignment = Alignment.Center) { content() }
}

/** Spinner shown while the boost requests load. */
val content84: @Composable () -> Unit = { CircularProgressIndicator(color = AppColors.OutlineColor) }

/** Spinner shown while the banners load. */
val content86: @Composable () -> Unit = { CircularProgressIndicator(color = AppColors.OutlineColor) }

/** What the banner rules are for; a close button when [onClose] is given. */
@Composable
fun RulesContent(onClose: (() -> Unit)?) {
    Column {
        Text("Règles des bannières", fontWeight = FontWeight.Bold)
        Text(
            "Les règles désactivées, ajoutées ou autorisées s’appliquent aux prochaines bannières.",
            color = AppColors.SecondaryColor,
            fontSize = 13.sp,
        )
        if (onClose != null) {
            TextButton(onClick = onClose) { Text("Fermer") }
        }
    }
}

/** Label of the edit button: a pencil and "Modifier". */
@Composable
fun editForm() {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(Icons.Filled.Edit, null, Modifier.size(18.dp))
        Spacer(Modifier.width(6.dp))
        Text("Modifier")
    }
}
