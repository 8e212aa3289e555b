package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Fixed texts and button contents of the feed and form screens. */
object FeedStrings {
    /** Content of the button that dismisses a shown message. */
    val dismissButtonContent: @Composable RowScope.() -> Unit = { Text("OK") }

    // Help screen (HelpScreens.HelpScreen).
    const val helpWhatsapp = "WhatsApp de l'équipe"
    const val helpEmail = "E-mail"
    const val helpDeleteAccount = "Supprimer mon compte"
    const val helpDeleteHint = "Demander la suppression de votre compte et de vos données"

    /** Title of the import entry details dialog (ReportScreensKt.ReportDetails). */
    @Suppress("UNCHECKED_CAST")
    val dialogTitle: Function2<androidx.compose.runtime.Composer, Int, Any?> = run {
        val content: @Composable () -> Unit = { Text("V\u00e9rifier la fiche") }
        content as Function2<androidx.compose.runtime.Composer, Int, Any?>
    }
}
