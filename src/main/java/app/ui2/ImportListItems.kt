package app.ui2

import app.ui.runComposable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.profile.ImportUiState
import app.profile.JobsViewModel
import app.theme.AppColors

/**
 * Item of the admin import list (BranchLambda case 3): the view model's pending message, which the
 * admin dismisses. [kind] 1 is the only form the list builds.
 */
class MessageBanner(val message: String, val viewModel: JobsViewModel, val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        runComposable(composer) {
            Row(
                Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(Color.White).padding(horizontal = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ContentLambda2(message, viewModel).Content()
            }
        }
        return Unit
    }
}

/** Header of the profile requests still waiting for the admin, with their count. */
class PendingHeader(val kind: Int, val pending: List<*>) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        runComposable(composer) {
            Text(
                "DEMANDES EN ATTENTE (${pending.size})",
                modifier = Modifier.padding(start = 4.dp, top = 6.dp),
                color = AppColors.gray600, fontSize = 11.5.sp, fontWeight = FontWeight.Bold, letterSpacing = 0.6.sp,
            )
        }
        return Unit
    }
}

/** Counts of the import entries by status: to handle, duplicates, imported, skipped and blocked. */
class ImportSummary(val uiState: State<*>, val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        runComposable(composer) {
            val state = uiState.value as ImportUiState
            val counts = state.entries.groupingBy { state.statusOf(it) }.eachCount()
            Column(
                Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(Color.White).padding(12.dp),
            ) {
                Text("Annuaire : ${state.entries.size} fiches", color = AppColors.textPrimary, fontWeight = FontWeight.Bold)
                Text(
                    "${counts["todo"] ?: 0} à traiter · ${counts["duplicate"] ?: 0} doublons · " +
                        "${counts["imported"] ?: 0} importées · ${counts["skipped"] ?: 0} ignorées · ${counts["blocked"] ?: 0} bloquées",
                    color = AppColors.gray600, fontSize = 12.5.sp,
                )
                // The progress line of a running import, if any.
                state.progress?.let { Text(it, color = AppColors.primary, fontSize = 12.5.sp) }
            }
        }
        return Unit
    }
}
