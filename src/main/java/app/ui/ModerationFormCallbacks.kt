/*
 * Handles events from a moderation and profile form, writing results into the two MutableState
 * objects given at construction. Which state acts as input and which as output varies by kind.
 * Each kind casts its argument to one fixed type, so a caller must pass the type its kind expects
 * or the cast throws ClassCastException.
 */
package app.ui

import com.evletia.annuairepro242.data.model.Profile
import app.ui2.PharmacyItemContent
import app.ui2.SelectorMapper
import app.ui2.ItemKeySelectors
import app.directory2.AdminUser
import app.profile.GalleryUiState
import app.state.ModerationPicker
import app.listkeys.ItemsKeyed
import app.listtypes.ItemKeyLookup
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListScope

// Chosen by kind: 0 selects the index of a gallery slot, 1 shows the request result,
// 2..4 store length-limited text, 5 opens the admin entry of a profile, others fill a lazy row.
class ModerationFormCallbacks(
    val input: MutableState<Any?>,
    val output: MutableState<Any?>,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            // Linear scan for the first photo whose slot matches. For example, a match at the
            // third photo stores 2, and an unknown slot falls back to 0.
            0 -> {
                val slot = p1 as String
                val photos = (input.value as GalleryUiState).photos
                var index = -1
                var counter = 0
                for (photo in photos) {
                    if (photo.slot == slot) {
                        index = counter
                        break
                    }
                    counter++
                }
                if (index >= 0) {
                    output.value = index
                } else {
                    output.value = 0
                }
            }
            1 -> {
                val success = p1 as Boolean
                // input is cleared before the message is set, whichever way the request ended.
                input.value = null
                output.value =
                    if (success) {
                        "Merci, votre demande a été envoyée à notre équipe (réponse sous 48 h)."
                    } else {
                        "Envoi impossible : connectez-vous puis réessayez."
                    }
            }
            2 -> {
                // Longer text is cut rather than rejected; for example, 35 characters keep the
                // first 30. Every edit also clears output.
                input.value = (p1 as String).take(30)
                output.value = null
            }
            3 -> {
                input.value = (p1 as String).take(80)
                output.value = null
            }
            4 -> {
                input.value = (p1 as String).take(80)
                output.value = null
            }
            5 -> {
                val profile = p1 as Profile
                // Writing false to input comes before the admin entry is built and stored in
                // output.
                input.value = false
                val ownerId = profile.ownerId
                // A blank ownerId, including one made only of spaces, falls back to the profile id
                // as the admin uid.
                val uid = if (ownerId.isBlank()) profile.id else ownerId
                output.value = AdminUser(uid, "admin", emptyList(), profile.name, profile.effectiveEmail)
            }
            else -> {
                // Adds one header item, then one item per picker entry. output must hold a
                // ModerationPicker at this point, or the cast below throws.
                val listScope = p1 as LazyListScope
                listScope.item(content = PharmacyItemContent(input, output, 2))
                val list = (output.value as ModerationPicker).items
                val keySelector = ItemKeySelectors(21)
                listScope.items(
                    count = list.size,
                    key = ItemsKeyed(21, keySelector, list),
                    contentType = ItemKeyLookup(26, list),
                    itemContent = SelectorMapper(list, input, 2),
                )
            }
        }
    }
}
