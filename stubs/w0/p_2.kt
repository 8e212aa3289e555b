// Short library name w0.p_2: material3 composables R8 merged into one class: AlertDialogKt.AlertDialog, ButtonKt (Button, OutlinedButton, TextButton), IconButtonKt.IconButton, DividerKt.Divider and SwitchDefaults.colors (material3 1.3.1).
package w0

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.DialogProperties

@Suppress("DEPRECATION")
object p_2 {
    private fun bit(mask: Int, i: Int) = mask and (1 shl i) != 0
    private fun color(mask: Int, i: Int, v: Long, def: Color) = if (bit(mask, i)) def else Color(v.toULong())

    /**
     * Every composable in this object passes through here, so each one ignores its changed
     * argument and invokes the body with 1, whereas the compiled library functions read their
     * changed flags to decide whether they can skip.
     */
    @Suppress("UNCHECKED_CAST")
    private fun run(composer: Composer, body: @Composable () -> Unit) = (body as (Composer, Int) -> Unit)(composer, 1)

    /** AlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, title, text, shape, containerColor,
     *  iconContentColor, titleContentColor, textContentColor, tonalElevation, properties) in compiled form; the
     *  icon slot (mask bit 4) was dropped by R8. */
    @JvmStatic
    fun a(
        onDismissRequest: Function0<Any?>, confirmButton: Function2<Composer, Int, Any?>, modifier: Modifier?,
        dismissButton: Function2<Composer, Int, Any?>?, title: Function2<Composer, Int, Any?>?,
        text: Function2<Composer, Int, Any?>?, shape: Shape?, containerColor: Long, iconContentColor: Long,
        titleContentColor: Long, textContentColor: Long, tonalElevation: Float, properties: DialogProperties?,
        composer: Composer, changed: Int, default: Int,
    ) = run(composer) {
        AlertDialog(
            onDismissRequest = { onDismissRequest() },
            confirmButton = { confirmButton(currentComposer, 0) },
            modifier = if (bit(default, 2) || modifier == null) Modifier else modifier,
            dismissButton = if (bit(default, 3) || dismissButton == null) null else { { dismissButton(currentComposer, 0) } },
            title = if (bit(default, 5) || title == null) null else { { title(currentComposer, 0) } },
            text = if (bit(default, 6) || text == null) null else { { text(currentComposer, 0) } },
            shape = if (bit(default, 7) || shape == null) AlertDialogDefaults.shape else shape,
            containerColor = color(default, 8, containerColor, AlertDialogDefaults.containerColor),
            iconContentColor = color(default, 9, iconContentColor, AlertDialogDefaults.iconContentColor),
            titleContentColor = color(default, 10, titleContentColor, AlertDialogDefaults.titleContentColor),
            textContentColor = color(default, 11, textContentColor, AlertDialogDefaults.textContentColor),
            tonalElevation = if (bit(default, 12)) AlertDialogDefaults.TonalElevation else Dp(tonalElevation),
            properties = if (bit(default, 13) || properties == null) DialogProperties() else properties,
        )
    }

    /** Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content) in compiled
     *  form; interactionSource (mask bit 8) was dropped by R8. */
    @JvmStatic
    fun b(
        onClick: Function0<Any?>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: androidx.compose.material3.ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
        content: Function3<RowScope, Composer, Int, Any?>, composer: Composer, changed: Int, default: Int,
    ) = run(composer) {
        Button(
            onClick = { onClick() },
            modifier = if (bit(default, 1) || modifier == null) Modifier else modifier,
            enabled = if (bit(default, 2)) true else enabled,
            shape = if (bit(default, 3) || shape == null) ButtonDefaults.shape else shape,
            colors = if (bit(default, 4) || colors == null) ButtonDefaults.buttonColors() else colors,
            elevation = if (bit(default, 5) || elevation == null) ButtonDefaults.buttonElevation() else elevation,
            border = if (bit(default, 6)) null else border,
            contentPadding = if (bit(default, 7) || contentPadding == null) ButtonDefaults.ContentPadding else contentPadding,
        ) { content(this, currentComposer, 0) }
    }

    /** DividerKt.Divider(modifier, thickness, color) in compiled form. */
    @JvmStatic
    fun e(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, default: Int) = run(composer) {
        Divider(
            if (bit(default, 0) || modifier == null) Modifier else modifier,
            if (bit(default, 1)) DividerDefaults.Thickness else Dp(thickness),
            color(default, 2, color, DividerDefaults.color),
        )
    }

    /** IconButton(onClick, modifier, enabled, colors, interactionSource, content) in compiled form (the caller's
     *  library had one more defaulted slot before content, mask bit 5). */
    @JvmStatic
    fun f(
        onClick: Function0<Any?>, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?,
        interactionSource: MutableInteractionSource?, content: Function2<Composer, Int, Any?>,
        composer: Composer, changed: Int, default: Int,
    ) = run(composer) {
        IconButton(
            onClick = { onClick() },
            modifier = if (bit(default, 1) || modifier == null) Modifier else modifier,
            enabled = if (bit(default, 2)) true else enabled,
            colors = if (bit(default, 3) || colors == null) IconButtonDefaults.iconButtonColors() else colors,
            interactionSource = if (bit(default, 4)) null else interactionSource,
        ) { content(currentComposer, 0) }
    }

    /** OutlinedButton(onClick, modifier, enabled, shape, colors, border, contentPadding, content) in compiled
     *  form; two always-default slots were dropped by R8 (the remaining ones are always passed as null). */
    @JvmStatic
    fun i(
        onClick: Function0<Any?>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        border: BorderStroke?, contentPadding: PaddingValues?, content: Function3<RowScope, Composer, Int, Any?>,
        composer: Composer, changed: Int, default: Int,
    ) = run(composer) {
        // A null border is replaced here by ButtonDefaults.outlinedButtonBorder, whereas the
        // library's OutlinedButton draws no border when it is given null.
        OutlinedButton(
            onClick = { onClick() },
            modifier = if (bit(default, 1) || modifier == null) Modifier else modifier,
            enabled = if (bit(default, 2)) true else enabled,
            shape = if (bit(default, 3) || shape == null) ButtonDefaults.outlinedShape else shape,
            colors = colors ?: ButtonDefaults.outlinedButtonColors(),
            border = border ?: ButtonDefaults.outlinedButtonBorder(if (bit(default, 2)) true else enabled),
            contentPadding = contentPadding ?: ButtonDefaults.ContentPadding,
        ) { content(this, currentComposer, 0) }
    }

    /** TextButton(onClick, modifier, enabled, shape, colors, contentPadding, content) in compiled form; three
     *  always-default slots were dropped by R8 (the remaining ones are always passed as null). */
    @JvmStatic
    fun m(
        onClick: Function0<Any?>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        contentPadding: PaddingValues?, content: Function3<RowScope, Composer, Int, Any?>,
        composer: Composer, changed: Int, default: Int,
    ) = run(composer) {
        TextButton(
            onClick = { onClick() },
            modifier = if (bit(default, 1) || modifier == null) Modifier else modifier,
            enabled = if (bit(default, 2)) true else enabled,
            shape = shape ?: ButtonDefaults.textShape,
            colors = colors ?: ButtonDefaults.textButtonColors(),
            contentPadding = contentPadding ?: ButtonDefaults.TextButtonContentPadding,
        ) { content(this, currentComposer, 0) }
    }

    /** TextButton(onClick) { content } in source form. */
    @Composable
    fun m(onClick: () -> Unit, content: @Composable RowScope.() -> Unit) = TextButton(onClick, content = content)

    /** SwitchDefaults.colors(checkedThumbColor, checkedTrackColor, uncheckedThumbColor, uncheckedTrackColor,
     *  uncheckedBorderColor) in compiled form; the other eleven colors (always default) were dropped by R8. */
    @JvmStatic
    fun n(
        checkedThumbColor: Long, checkedTrackColor: Long, uncheckedThumbColor: Long, uncheckedTrackColor: Long,
        uncheckedBorderColor: Long, composer: Composer, default: Int,
    ): SwitchColors {
        var result: SwitchColors? = null
        run(composer) {
            result = SwitchDefaults.colors().copy(
                checkedThumbColor = color(default, 0, checkedThumbColor, Color.Unspecified),
                checkedTrackColor = color(default, 1, checkedTrackColor, Color.Unspecified),
                uncheckedThumbColor = color(default, 4, uncheckedThumbColor, Color.Unspecified),
                uncheckedTrackColor = color(default, 5, uncheckedTrackColor, Color.Unspecified),
                uncheckedBorderColor = color(default, 6, uncheckedBorderColor, Color.Unspecified),
            )
        }
        return result!!
    }
}
