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
        val content: @Composable () -> Unit = {
            when (kind) {
                2 -> {
                    val request = items[index as Int] as BoostRequest
                    val busy = (uiState.value as PaymentsUiState).busy
                    RequestDetails(
                        request = request,
                        expanded = selected.value == request,
                        onToggleExpanded = { selected.value = if (selected.value == request) null else request },
                        downloadingInvoice = busy == request.requestId,
                        sharingInvoice = false,
                        onDownloadInvoice = {},
                        onShareInvoice = {},
                    )
                }
                else -> throw IllegalStateException("EntryRowContent kind $kind is not part of the app")
            }
        }
        (content as (Composer, Int) -> Unit)(composer as Composer, 1)
        return Unit
    }
}
