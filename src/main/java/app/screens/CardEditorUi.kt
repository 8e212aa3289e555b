package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.poster.ContactSummary
import app.ui2.CardTextField
import app.ui2.CardToggleRow
import app.ui2.hiddenContactLabel

/**
 * The rows of the business-card editor (ContentRenderer kind 4) in compiled form, handing on to
 * the card screen's composables.
 */
object CardEditorUi {
    /** A text field of the card: [label], the current [value], and [placeholder] while it is empty. */
    @JvmStatic
    fun SettingField(label: String, value: String, placeholder: String, onChange: (Any?) -> Unit, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { CardTextField(label, value, placeholder) { onChange(it) } }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed or 1)
    }

    /**
     * A switch of the card: [checked] is the stored preference, [enabled] whether the profile has
     * the data; [hint] (bit 3 of [default] takes its default, none) is shown as a help tooltip.
     */
    @JvmStatic
    fun SwitchRow(
        label: String, checked: Boolean, enabled: Boolean, hint: String?, onChange: (Any?) -> Unit,
        composer: Composer, changed: Int, default: Int,
    ) {
        val help = if (default and 8 != 0) null else hint
        val content: @Composable () -> Unit = { CardToggleRow(label, checked, enabled, help) { onChange(it) } }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed or 1)
    }

    /** The sentence naming the contact methods left off the card for lack of room. */
    @JvmStatic
    fun addressHint(summary: ContactSummary): String = hiddenContactLabel(summary)
}
