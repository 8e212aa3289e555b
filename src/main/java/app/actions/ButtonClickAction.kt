package app.actions

import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.MutableState
import app.ui2.PostAdViewModel
import app.ui2.setExpiresAt

/**
 * Click actions of dialog buttons; [kind] picks which.
 * Kind 23 is the "OK" of the post-ad form's deadline picker: the picked day (if any) becomes the
 * draft's deadline, and the picker closes.
 */
class ButtonClickAction(
    @JvmField val pickerState: DatePickerState,
    @JvmField val viewModel: PostAdViewModel,
    @JvmField val visible: MutableState<*>,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            23 -> {
                pickerState.selectedDateMillis?.let { viewModel.setExpiresAt(it) }
                @Suppress("UNCHECKED_CAST")
                (visible as MutableState<Boolean>).value = false
            }
        }
    }
}
