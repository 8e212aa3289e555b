/*
 * Starts one of three card exports when invoked: a PNG image (kind 0), a PDF whose name ends in
 * -imprimeur (kind 1), or an A4 sheet PDF (any other kind). Each branch derives a file name from
 * baseName and builds a renderer from the context, card data and render state. It then launches a
 * task on scope that also receives exportState and the snackbar host. exportState acts as a busy
 * marker: a branch does nothing unless it holds null, and sets it to image, pdf or a4 before
 * launching.
 */
package app.ui2;

import android.content.Context;

import app.directory2.AuthorizedRequestCoroutine;
import app.directory2.RemoteTaskLambda;
import app.poster.CardData;
import app.ui.ActionCallbacks;

public final class ExportAction implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the export format; every value other than 0 and 1 gives the A4 sheet.
     */
    public final int kind;
    public final String baseName;
    public final Context context;
    public final CardData cardData;
    public final androidx.compose.runtime.MutableState renderState;
    public final kotlinx.coroutines.CoroutineScope scope;
    /**
     * Holds null when idle, or otherwise the label of the export in progress. All three kinds
     * share it, so no export of any kind starts while it is non-null.
     */
    public final androidx.compose.runtime.MutableState exportState;
    public final androidx.compose.material3.SnackbarHostState messages;

    public ExportAction(String baseName, Context context, CardData cardData, androidx.compose.runtime.MutableState renderState, kotlinx.coroutines.CoroutineScope scope,
            androidx.compose.runtime.MutableState exportState, androidx.compose.material3.SnackbarHostState messages, int kind) {
        this.kind = kind;
        this.baseName = baseName;
        this.context = context;
        this.cardData = cardData;
        this.renderState = renderState;
        this.scope = scope;
        this.exportState = exportState;
        this.messages = messages;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    String fileName = q.n_2.q(this.baseName, ".png");
                    Context context = this.context;
                    // Kind 0 renders through ShareCardBitmapFactory in mode 0 and hands it to the
                    // task wrapped in ActionCallbacks of mode 1.
                    ShareCardBitmapFactory callback = new ShareCardBitmapFactory(context, this.cardData, this.renderState, 0);
                    ActionCallbacks actionCallbacks = new ActionCallbacks(1, (kotlin.jvm.functions.Function0) callback);
                    androidx.compose.runtime.MutableState exportState = this.exportState;
                    // Start only when no export is already running.
                    if ((String) exportState.getValue() == null) {
                        // The state is marked busy before the launch, so a second invoke arriving
                        // before the task starts sees a non-null value and does not start a
                        // duplicate export.
                        exportState.setValue("image");
                        AuthorizedRequestCoroutine authorizedRequestCoroutine = new AuthorizedRequestCoroutine(context, fileName, actionCallbacks, exportState, this.messages, null);
                        hf.f0_2.y(this.scope, null, authorizedRequestCoroutine, 3);
                    }
                    return ie.a0_2.a;
                }
            case 1:
                {
                    String fileName = q.n_2.q(this.baseName, "-imprimeur");
                    Context context = this.context;
                    // The two PDF branches both use CardSheetPdfWriter and differ only in its mode
                    // (0 here, 1 for A4) and in the file name suffix.
                    CardSheetPdfWriter exporter = new CardSheetPdfWriter(context, this.cardData, this.renderState, 0);
                    androidx.compose.runtime.MutableState exportState = this.exportState;
                    if ((String) exportState.getValue() == null) {
                        exportState.setValue("pdf");
                        // The task receives exportState and messages; nothing in this class ever
                        // sets exportState back to null.
                        RemoteTaskLambda remoteTaskLambda = new RemoteTaskLambda(context, fileName, exporter, exportState, this.messages);
                        hf.f0_2.y(this.scope, null, remoteTaskLambda, 3);
                    }
                    return ie.a0_2.a;
                }
            default:
                {
                    String fileName = q.n_2.q(this.baseName, "-planche-A4");
                    Context context = this.context;
                    CardSheetPdfWriter exporter = new CardSheetPdfWriter(context, this.cardData, this.renderState, 1);
                    androidx.compose.runtime.MutableState exportState = this.exportState;
                    if ((String) exportState.getValue() == null) {
                        exportState.setValue("a4");
                        RemoteTaskLambda remoteTaskLambda = new RemoteTaskLambda(context, fileName, exporter, exportState, this.messages);
                        hf.f0_2.y(this.scope, null, remoteTaskLambda, 3);
                    }
                    return ie.a0_2.a;
                }
        }
    }
}
