package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.ui.ProfileCard
import com.evletia.annuairepro242.data.model.Profile

/**
 * Row content of a lazy list of profiles, by [kind]. Kind 1: the directory list, one profile card
 * per row; a tap hands the profile's id to [onProfileClick] (a one-argument function).
 */
class ProfileRowContent(
    private val profiles: List<*>,
    private val onProfileClick: Any,
    private val kind: Int,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        if (kind != 1) throw IllegalStateException("ProfileRowContent: no kind $kind")
        var dirty = changed
        if (changed and 0x30 == 0) dirty = dirty or if (composer.changed(index)) 32 else 16
        if ((dirty and 0x91) != 144 || !composer.skipping) {
            // index must lie within profiles, or List.get throws.
            val profile = profiles[index] as Profile
            composer.startReplaceGroup(-1431718225)
            val content: @androidx.compose.runtime.Composable () -> Unit = {
                ProfileCard(profile = profile, category = null, badge = null, onOpen = { @Suppress("UNCHECKED_CAST") (onProfileClick as (Any?) -> Any?)(profile.id) })
            }
            @Suppress("UNCHECKED_CAST") (content as (Composer, Int) -> Unit)(composer, 1)
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
