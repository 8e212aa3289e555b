// Short library name androidx.lifecycle.q0_2: merged statics of lifecycle (ViewModelKt.getViewModelScope, SavedStateHandleSupport.createSavedStateHandle, ViewTreeLifecycleOwner get/set, ViewTreeViewModelStoreOwner.get; lifecycle 2.8.7).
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

    /** ViewTreeLifecycleOwner.get(view). */
    @JvmStatic
    fun e(view: android.view.View): LifecycleOwner? = view.findViewTreeLifecycleOwner()

    /** ViewTreeLifecycleOwner.set(view, owner). */
    @JvmStatic
    fun k(view: android.view.View, owner: LifecycleOwner?) = view.setViewTreeLifecycleOwner(owner)

    /** ViewTreeViewModelStoreOwner.get(view). */
    @JvmStatic
    fun f(view: android.view.View): ViewModelStoreOwner? = view.findViewTreeViewModelStoreOwner()
}
