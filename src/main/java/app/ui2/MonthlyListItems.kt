package app.ui2

import app.ui.runComposable
import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.profile.PaymentsUiState
import app.profile.PaymentsViewModel
import app.theme.AppColors

/**
 * The "resume" item of the monthly payments list (BranchLambda case 4): the confirmed total of the
 * month and its count. [kind] 10 is the only form the list builds.
 */
class MonthlySummaryContent(
    val viewModel: PaymentsViewModel,
    val context: Context,
    val uiState: State<*>,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        runComposable(composer) {
            val state = uiState.value as PaymentsUiState
            val approved = state.approvedForMonth()
            PaymentCountHeader(
                title = formatMonth(state.month),
                total = approved.sumOf { it.amountFcfa },
                count = approved.size,
                downloading = state.busy != null,
                // The statement of the month has no download of its own: the button reloads the
                // payments, so the total is the server's.
                onDownload = { viewModel.loadPayments() },
            )
        }
        return Unit
    }
}

/** The "vide" item: shown when the month has no payment. */
class EmptyContent(val uiState: State<*>, val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        runComposable(composer) {
            Text(
                "Aucun paiement en ${formatMonth((uiState.value as PaymentsUiState).month)}.",
                modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp),
                color = AppColors.gray600, fontSize = 14.sp, textAlign = TextAlign.Center,
            )
        }
        return Unit
    }
}
