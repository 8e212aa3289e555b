// Short library name androidx.lifecycle.q0_2: merged statics of lifecycle (ViewModelKt.getViewModelScope, SavedStateHandleSupport.createSavedStateHandle; lifecycle 2.8.7).
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.CoroutineScope

object q0_2 {
    /** ViewModelKt.getViewModelScope(viewModel). */
    @JvmStatic
    fun i(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /** SavedStateHandleSupport.createSavedStateHandle(extras). */
    @JvmStatic
    fun c(extras: CreationExtras): SavedStateHandle = extras.createSavedStateHandle()
}
