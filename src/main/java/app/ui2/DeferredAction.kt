/*
 * Builds zero-argument callbacks that capture their inputs: one passes a request id to the view
 * model's document download with an invoice path and PDF name, the other submits a key with the
 * input's value, read when called.
 */
package app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.directory2.BoostRequest
import app.profile.PaymentsViewModel

internal fun downloadInvoiceAction(
    viewModel: PaymentsViewModel,
    context: Context,
    request: BoostRequest,
): () -> Unit = {
    val id = request.requestId
    viewModel.downloadDocument(context, id, "invoice?id=$id", "Facture-$id.pdf")
}

internal fun submitInputAction(
    onSubmit: (String, String) -> Unit,
    key: String,
    input: MutableState<String>,
): () -> Unit = {
    onSubmit(key, input.value)
}
