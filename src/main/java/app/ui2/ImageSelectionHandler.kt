/*
 * Acts as a one-argument function whose behavior depends on mode. Mode 0 takes a picked image Uri
 * and either shows the ten-image limit message or launches addImage in the view model's scope. Any
 * other mode takes an Item and returns it with the form's images reordered so the selected ones
 * come last.
 */
package app.ui2

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.profile.DashboardViewModel2
import app.profile.JobFormState
import app.profile.Item
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ImageSelectionHandler(
    private val viewModel: DashboardViewModel2,
    private val formState: JobFormState,
    private val mode: Int
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? = when (mode) {
        0 -> {
            val uri = arg as Uri?
            if (uri != null) {
                if (DashboardViewModel2.selectList(viewModel.uiState.value.item, formState).size >= 10) {
                    viewModel.uiState.update {
                        it.copy(message = "10 images au maximum : retirez-en une d’abord.")
                    }

                } else {
                    viewModel.viewModelScope.launch {
                        viewModel.addImage(uri, formState)
                    }
                }
            }
            // Mode 0 always returns Unit, and a null Uri changes nothing.
            Unit
        }
        else -> {
            val item = arg as Item
            // Keeps the selected images last and caps the list at 10
            val others = DashboardViewModel2.formImages(formState).filter {
                !DashboardViewModel2.selectList(item, formState).contains(it)
            }
            // Example: with 8 other images and 3 selected, the joined list has 11 entries, and
            // takeLast(10) drops the first other image, never a selected one.
            DashboardViewModel2.withImages(
                item,
                formState,
                (others + DashboardViewModel2.selectList(item, formState)).takeLast(10)
            )
        }
    }
}
