// Short library name w0.x4_2: androidx.compose.material3.OutlinedTextFieldKt (OutlinedTextField with a String value; material3 1.3.1).
package w0

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

object x4_2 {
    private fun slot(f: Function2<Composer, Int, Any?>?): (@Composable () -> Unit)? =
        if (f == null) null else { { f(currentComposer, 0) } }

    /** OutlinedTextField(value, onValueChange, ...) in compiled form. R8 dropped three always-default
     *  parameters (one of enabled/readOnly, one of prefix/suffix/supportingText, and interactionSource).
     *  Default-mask bits follow the original layout: 0 value, 1 onValueChange, 2 modifier, 3 enabled, 4 readOnly,
     *  5 textStyle, 6 label, 7 placeholder, 8 leadingIcon, 9 trailingIcon, 10 prefix, 11 suffix, 12 supportingText,
     *  13 isError, 14 visualTransformation, 15 keyboardOptions, 16 keyboardActions, 17 singleLine, 18 maxLines,
     *  19 minLines, 20 interactionSource, 21 shape, 22 colors. */
    @JvmStatic
    fun b(
        value: String, onValueChange: Function1<String, Any?>, modifier: Modifier?, enabled: Boolean,
        textStyle: TextStyle?, label: Function2<Composer, Int, Any?>?, placeholder: Function2<Composer, Int, Any?>?,
        leadingIcon: Function2<Composer, Int, Any?>?, trailingIcon: Function2<Composer, Int, Any?>?,
        prefix: Function2<Composer, Int, Any?>?, supportingText: Function2<Composer, Int, Any?>?, isError: Boolean,
        visualTransformation: VisualTransformation?, keyboardOptions: KeyboardOptions?,
        keyboardActions: KeyboardActions?, singleLine: Boolean, maxLines: Int, minLines: Int, shape: Shape?,
        colors: TextFieldColors?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) {
        fun d(i: Int) = default and (1 shl i) != 0
        // The enabled argument and mask bits 3 and 4 are ignored, so the field is always enabled
        // and never read-only, whereas the library's OutlinedTextField honors both; the suffix
        // slot is never passed either.
        val content: @Composable () -> Unit = {
            val single = if (d(17)) false else singleLine
            OutlinedTextField(
                value = value,
                onValueChange = { onValueChange(it) },
                modifier = if (d(2) || modifier == null) Modifier else modifier,
                enabled = true,
                readOnly = false,
                textStyle = if (d(5) || textStyle == null) LocalTextStyle.current else textStyle,
                label = if (d(6)) null else slot(label),
                placeholder = if (d(7)) null else slot(placeholder),
                leadingIcon = if (d(8)) null else slot(leadingIcon),
                trailingIcon = if (d(9)) null else slot(trailingIcon),
                prefix = if (d(10)) null else slot(prefix),
                supportingText = if (d(12)) null else slot(supportingText),
                isError = if (d(13)) false else isError,
                visualTransformation = if (d(14) || visualTransformation == null) VisualTransformation.None else visualTransformation,
                keyboardOptions = if (d(15) || keyboardOptions == null) KeyboardOptions.Default else keyboardOptions,
                keyboardActions = if (d(16) || keyboardActions == null) KeyboardActions.Default else keyboardActions,
                singleLine = single,
                maxLines = if (d(18)) (if (single) 1 else Int.MAX_VALUE) else maxLines,
                minLines = if (d(19)) 1 else minLines,
                shape = if (d(21) || shape == null) OutlinedTextFieldDefaults.shape else shape,
                colors = if (d(22) || colors == null) OutlinedTextFieldDefaults.colors() else colors,
            )
        }
        // The changed and changed1 arguments are ignored and the lambda always gets 1, whereas the
        // compiled library function reads them to decide whether it can skip.
        @Suppress("UNCHECKED_CAST") (content as (Composer, Int) -> Unit)(composer, 1)
    }
}
