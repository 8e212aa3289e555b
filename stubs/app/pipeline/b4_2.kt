// Short library name app.pipeline.b4_2: the suspend lambda of material3's ModalBottomSheet back handling
// (ModalBottomSheetKt, material3 1.3.1): `scope.launch { sheetState.partialExpand() }` (kind 0) or
// `scope.launch { sheetState.hide() }` (kind 1). Written as a factory for the launch block.
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.pipeline

import androidx.compose.material3.SheetState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

fun b4_2(sheetState: SheetState, completion: Continuation<*>?, kind: Int): suspend CoroutineScope.() -> Unit = {
    when (kind) {
        0 -> sheetState.partialExpand()
        1 -> sheetState.hide()
        else -> throw IllegalArgumentException("b4_2 kind $kind")
    }
}
