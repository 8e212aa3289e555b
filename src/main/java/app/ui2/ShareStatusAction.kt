/*
 * Starts one background share task at a time, launching RemoteTaskLambda in scope with the
 * context, key, card data and states.
 */
package app.ui2

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.directory2.RemoteTaskLambda
import app.poster.CardData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ShareStatusAction(
    val scope: CoroutineScope,
    val status: MutableState<String?>,
    val context: Context,
    val key: String,
    val cardData: CardData,
    val shareState: MutableState<Any?>,
    val snackbarHost: SnackbarHostState,
) : Function0<Unit> {
    override fun invoke() {
        // A non-null status means a task is already marked in progress, so a second invoke returns
        // before launching another.
        if (status.value != null) return
        status.value = "statut"
        scope.launch(
            block = RemoteTaskLambda(
                context,
                key,
                cardData,
                shareState,
                status,
                snackbarHost,
            ) as suspend CoroutineScope.() -> Unit,
        )
    }
}
