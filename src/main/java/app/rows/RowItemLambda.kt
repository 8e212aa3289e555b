/*
 * Supplies each row of a kind 2 lazy list: the item at the row's index is shown as full-width
 * padded text, and a tap passes that item to onItemClick.
 */
package app.rows

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Row content of a lazy list, by [kind]. Kind 2: a list of texts (suggestions); a tap hands the
 * row's item to [onItemClick] (a one-argument function).
 */
class RowItemLambda(
    private val kind: Int,
    private val items: List<*>,
    private val onItemClick: Any,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Any other kind fails at once, before anything is composed.
        if (kind != 2) throw IllegalStateException("RowItemLambda: no kind $kind")
        var dirty = changed
        // When the caller's flags say nothing about index, the composer is asked instead: 32 if
        // index changed since the last pass, 16 if not.
        if (changed and 0x30 == 0) dirty = dirty or if (composer.changed(index)) 32 else 16
        // The row is skipped only when the composer is skipping and the masked flags equal 144:
        // bit 0 clear, bits 16 and 128 set.
        if ((dirty and 0x91) != 144 || !composer.skipping) {
            val item = items[index]
            val content: @Composable () -> Unit = {
                Text(
                    item.toString(),
                    Modifier.fillMaxWidth().clickable { @Suppress("UNCHECKED_CAST") (onItemClick as (Any?) -> Any?)(item) }.padding(horizontal = 16.dp, vertical = 12.dp),
                )
            }
            @Suppress("UNCHECKED_CAST") (content as (Composer, Int) -> Unit)(composer, 1)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
