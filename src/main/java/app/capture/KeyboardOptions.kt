/*
 * Holds the keyboard settings of a text field and turns them into the ImeOptions given to the
 * input method, replacing each Unspecified or null setting with a concrete default only at
 * conversion time. Equality, hashing and toString use the same four stored settings, so two
 * instances built from equal arguments compare equal and hash alike.
 */
package app.capture

import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.intl.LocaleList

/**
 * Options du clavier d'un champ texte. Les valeurs non précisées prennent celles
 * par défaut lors de la conversion en [ImeOptions].
 */
class KeyboardOptions(
    val capitalization: KeyboardCapitalization = KeyboardCapitalization.Unspecified,
    val autoCorrectEnabled: Boolean? = null,
    val keyboardType: KeyboardType = KeyboardType.Unspecified,
    val imeAction: ImeAction = ImeAction.Unspecified,
) {
    /**
     * Each unset value falls back on its own: KeyboardOptions(keyboardType =
     * KeyboardType.Number).toImeOptions(true) gives a single-line Number keyboard with
     * capitalization None, autocorrect on and action Default; hint locales are always empty.
     */
    fun toImeOptions(singleLine: Boolean): ImeOptions =
        ImeOptions(
            singleLine,
            capitalization.takeIf { it != KeyboardCapitalization.Unspecified } ?: KeyboardCapitalization.None,
            autoCorrectEnabled ?: true,
            keyboardType.takeIf { it != KeyboardType.Unspecified } ?: KeyboardType.Text,
            imeAction.takeIf { it != ImeAction.Unspecified } ?: ImeAction.Default,
            hintLocales = LocaleList.Empty,
        )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyboardOptions) return false
        return capitalization == other.capitalization && autoCorrectEnabled == other.autoCorrectEnabled &&
            keyboardType == other.keyboardType && imeAction == other.imeAction
    }

    /**
     * Folds the four settings with the usual factor 31, a null autoCorrectEnabled adding 0; the
     * final factor 29791 is 31 cubed, the same as three more 31 * result + 0 steps.
     */
    override fun hashCode(): Int {
        var result = capitalization.hashCode()
        result = 31 * result + (autoCorrectEnabled?.hashCode() ?: 0)
        result = 31 * result + keyboardType.hashCode()
        result = 31 * result + imeAction.hashCode()
        // Les trois options restantes, toujours nulles, comptent pour 0.
        return result * 29791
    }

    override fun toString(): String =
        "KeyboardOptions(capitalization=$capitalization, autoCorrectEnabled=$autoCorrectEnabled, keyboardType=" +
            "$keyboardType, imeAction=$imeAction, platformImeOptions=nullshowKeyboardOnFocus=null, hintLocales=null)"

    companion object {
        /**
         * Shared instance with every setting unspecified, equal to any KeyboardOptions() built
         * without arguments.
         */
        val Default = KeyboardOptions()
    }
}
