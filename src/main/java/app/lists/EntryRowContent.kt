/*
 * Draws one row of an indexed lazy list: the list calls this function object with scope, index,
 * composer and changed flags, and it runs a composable chosen by kind. Kind 2 shows a boost
 * request, shares the open request with the other rows through selected, reads progress from the
 * payments UI state and hands invoice download and payment checks to the view model; other kinds
 * throw.
 */
package app.lists

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.directory2.BoostRequest
import app.profile.PaymentsUiState
import app.profile.PaymentsViewModel
import app.ui2.RequestDetails
import app.ui2.downloadInvoiceAction
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text

/**
 * Rows of indexed lazy lists, by [kind]: 2 is a payment of the monthly list; a tap opens it and
 * closes the one open before ([selected] holds the open request).
 */
class EntryRowContent(
    val items: List<*>,
    val viewModel: PaymentsViewModel,
    val context: Context,
    val selected: MutableState<Any?>,
    val uiState: State<*>,
    val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        // The body runs through its compiled (Composer, Int) form, so it composes under the
        // caller's composer.
        val content: @Composable () -> Unit = {
            when (kind) {
                2 -> {
                    val request = items[index as Int] as BoostRequest
                    val ui = uiState.value as PaymentsUiState
                    Column {
                        // selected holds one request or null, so opening row B after row A closes
                        // A, and tapping B again closes every row.
                        RequestDetails(
                            request = request,
                            expanded = selected.value == request,
                            onToggleExpanded = { selected.value = if (selected.value == request) null else request },
                            downloadingInvoice = ui.busy == request.requestId,
                            sharingInvoice = false,
                            onDownloadInvoice = downloadInvoiceAction(viewModel, context, request),
                            onShareInvoice = {},
                        )
                        // An open pending request's payment is checked with the server (/boost/check).
                        if (selected.value == request && request.status == "pending") {
                            // Every row's button is disabled while any check runs, since checking
                            // holds a single request id; only the row with that id shows the
                            // progress label.
                            OutlinedButton(onClick = { viewModel.checkPayment(request) }, enabled = ui.checking == null) {
                                Text(if (ui.checking == request.requestId) "V\u00e9rification\u2026" else "V\u00e9rifier le paiement")
                            }
                        }
                    }
                }
                else -> throw IllegalStateException("EntryRowContent kind $kind is not part of the app")
            }
        }
        (content as (Composer, Int) -> Unit)(composer as Composer, 1)
        return Unit
    }
}
