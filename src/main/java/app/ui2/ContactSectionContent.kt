/*
 * Draws an update card that expands and fades in while an update is present and collapses out when
 * it is cleared. One class fills two roles chosen by kind. Kind 0 builds the animated container
 * and passes a kind 1 instance of itself, sharing the same state, as that container's content.
 * Kind 1 then draws the card.
 */
package app.ui2

import app.ui.composableEntry
import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.profile.UpdaterViewModel
import app.ui.ShowUpdate
import app.update.UpdateInfo

class ContactSectionContent(
    private val state: State<UpdateInfo?>,
    private val callbacks: UpdaterViewModel,
    private val context: Context,
    private val kind: Int,
) : @Composable (Any) -> Unit {
    /** Function3's erased entry, which the Compose compiler leaves out here (see composableEntry). */
    fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = composableEntry(composer) { invoke(scope!!) }

    @Composable
    override fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                // AnimatedVisibility keeps composing its content during the exit animation, so the
                // kind 1 branch cannot rely on state.value being non-null.
                AnimatedVisibility(
                    visible = state.value != null,
                    enter = expandVertically() + fadeIn(),
                    exit = shrinkVertically() + fadeOut(),
                    content = ContactSectionContent(state, callbacks, context, 1),
                )
            }
            else -> {
                // Keeps the last non-null update so the card still has content while it animates out.
                val shown = remember { mutableStateOf(state.value) }
                // Only non-null values are copied. For example, update A followed by null keeps A
                // on screen until the exit finishes.
                if (state.value != null) {
                    shown.value = state.value
                }
                val update = shown.value
                // This is null only if no update has been seen since this content entered
                // composition, and then nothing is drawn.
                if (update != null) {
                    ShowUpdate(
                        update,
                        ShowAction(8, callbacks, context),
                        androidx.lifecycle.r0(callbacks, 27),
                        null,
                    )
                }
            }
        }
    }
}
