package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.input.KeyboardType
import app.directory2.PostDraft

/**
 * The post-ad form's field composables (FormFields.kt) in compiled form, as the lambda groups call
 * them with an explicit composer, `$changed` and `$default` ints, and its colors as raw color words.
 */
object PostAdFields {
    /** Background of a text field (accentBackgroundColor). */
    @JvmField
    val fieldBackground: Long = accentBackgroundColor.value.toLong()

    /** Placeholder text color (hintTextColor). */
    @JvmField
    val hintColor: Long = hintTextColor.value.toLong()

    /** Tint of the fields' trailing icons (secondaryTextColor). */
    @JvmField
    val iconColor: Long = secondaryTextColor.value.toLong()

    /** The keyboard types, found from their raw value (a KeyboardType's hash code is its value). */
    private val keyboardTypes = listOf(
        KeyboardType.Text, KeyboardType.Ascii, KeyboardType.Number, KeyboardType.Phone, KeyboardType.Uri,
        KeyboardType.Email, KeyboardType.Password, KeyboardType.NumberPassword, KeyboardType.Decimal,
    )

    /** FieldLabel(text, optional, invalid); bits 1 and 2 of default take their defaults. */
    @JvmStatic
    fun SectionLabel(text: String, optional: Boolean, invalid: Boolean, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, default: Int) {
        val content: @Composable () -> Unit = {
            FieldLabel(
                text,
                if (default and 2 != 0) false else optional,
                if (default and 4 != 0) false else invalid,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 1)
    }

    /**
     * FormTextField(label, value, onValueChange, placeholder, optional, maxLength, minLines,
     * invalid, keyboardType); bits 4 to 8 of default take the defaults of those parameters.
     */
    @JvmStatic
    fun LabeledTextField(
        label: String,
        value: String,
        onValueChange: (String) -> Unit,
        placeholder: String,
        optional: Boolean,
        maxLength: Int,
        minLines: Int,
        invalid: Boolean,
        keyboardType: Int,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        default: Int,
    ) {
        val content: @Composable () -> Unit = {
            FormTextField(
                label,
                value,
                onValueChange,
                placeholder,
                if (default and 16 != 0) false else optional,
                if (default and 32 != 0) 0 else maxLength,
                if (default and 64 != 0) 1 else minLines,
                if (default and 128 != 0) false else invalid,
                if (default and 256 != 0) KeyboardType.Text else keyboardTypes.firstOrNull { it.hashCode() == keyboardType } ?: KeyboardType.Text,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 1)
    }

    /** ContactSection(draft, allowTeam, invalidFields, viewModel): the contact mode and its field. */
    @JvmStatic
    fun ExtraFields(draft: PostDraft, allowTeam: Boolean, invalidFields: Set<String>, viewModel: PostAdViewModel, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
        val content: @Composable () -> Unit = { ContactSection(draft, allowTeam, invalidFields, viewModel) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 1)
    }
}
