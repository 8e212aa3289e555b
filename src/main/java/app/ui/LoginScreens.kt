@file:JvmName("LoginScreensKt")

package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/*
 * Colour and buttons of the sign-in and help panels, in the compiled form (`$default`: the
 * composer, the changed flags, then the mask whose bit i set gives parameter i its default) that
 * their Java bodies (app.ui.FormContent) call.
 */

/** Tint of the panels' success icon: app.theme.Success (0xFF0F6E56), packed as Compose packs an sRGB Color. */
const val COLOR_GREEN: Long = 0xFF0F6E56L shl 32

/** The panel's main button, full width; while [loading] (default false) a spinner stands in for [text]. */
fun ActionButton(text: String, loading: Boolean, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, composer: Composer, changed: Int, mask: Int) {
    val busy = if (mask and 2 != 0) false else loading
    val active = if (mask and 16 != 0) true else enabled
    val content: @Composable () -> Unit = {
        Button(onClick, (modifier ?: Modifier).fillMaxWidth().height(50.dp), enabled = active && !busy) {
            if (busy) CircularProgressIndicator(Modifier.size(20.dp)) else Text(text)
        }
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 1)
}

/** The panel's second choice, an outlined full-width button. */
fun SecondaryButton(text: String, loading: Boolean, onClick: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int, mask: Int) {
    val busy = if (mask and 2 != 0) false else loading
    val content: @Composable () -> Unit = {
        OutlinedButton(onClick, (modifier ?: Modifier).fillMaxWidth(), enabled = !busy) { Text(text) }
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 1)
}
