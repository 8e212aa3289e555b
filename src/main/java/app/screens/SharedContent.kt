package app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Composable slots shared by the forms of ContentRenderer, as the compiled-form calls take them:
 * the label of the district field of the broadcast form, and the icons of the clear-job and
 * copy-number buttons.
 */
@Suppress("UNCHECKED_CAST")
object SharedContent {
    private val cityLabel: @Composable () -> Unit = { Text("Quartier (facultatif)") }
    private val clear: @Composable () -> Unit = { Icon(Icons.Outlined.Close, "Tous les métiers", Modifier.size(20.dp)) }
    private val copy: @Composable () -> Unit = { Icon(Icons.Outlined.ContentCopy, "Copier le numéro", Modifier.size(20.dp)) }

    @JvmField val cityPlaceholder: Function2<Composer, Int, Any?> = cityLabel as Function2<Composer, Int, Any?>
    // A composable lambda is a (Composer, Int) function only; the row's scope is not used.
    @JvmField val clearIcon: Function3<RowScope, Composer, Int, Any?> = { _, composer, changed -> (clear as Function2<Composer, Int, Any?>)(composer, changed) }
    @JvmField val copyIcon: Function3<RowScope, Composer, Int, Any?> = { _, composer, changed -> (copy as Function2<Composer, Int, Any?>)(composer, changed) }
}
