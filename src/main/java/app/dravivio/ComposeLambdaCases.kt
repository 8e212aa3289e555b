package app.dravivio

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

// Another content of the ComposeLambda lambda group, built by a factory function of the same name.

/** Kind 3: the dismiss button of the import entry details dialog (ReportScreensKt.ReportDetails). */
fun ComposeLambda(kind: Int, onDismiss: () -> Unit): @Composable () -> Unit = {
    TextButton(onClick = onDismiss) { Text("Annuler") }
}
