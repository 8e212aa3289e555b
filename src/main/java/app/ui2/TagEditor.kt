package app.ui2

import app.ui.runComposable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

// The keyword-tag editor's pieces that JobAlertsSectionFunction (kind 0) calls in compiled form.

/**
 * The tags already added, as chips in rows that wrap; a tap on a chip hands its tag to onTagClick
 * (which removes it). color is the chips' colour, unboxed.
 */
@OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
fun TagChips(tags: List<String>, color: Long, onTagClick: Function1<*, *>, composer: Composer, changed: Int) =
    runComposable(composer) {
        @Suppress("UNCHECKED_CAST")
        val onClick = onTagClick as (Any?) -> Any?
        val tint = Color(color.toULong())
        FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            for (tag in tags) {
                Surface(
                    color = tint.copy(alpha = 0.12f),
                    shape = MaterialTheme.shapes.large,
                    modifier = Modifier.clickable { onClick(tag) },
                ) {
                    Row(Modifier.padding(horizontal = 10.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                        Text(tag, color = tint, style = MaterialTheme.typography.labelMedium)
                        Icon(Icons.Filled.Close, contentDescription = "Retirer $tag", tint = tint, modifier = Modifier.padding(start = 4.dp).size(14.dp))
                    }
                }
            }
        }
    }

/**
 * The field that adds a tag: typing goes to onValueChange, and the keyboard's Done key or the add
 * button submits through onSubmit.
 */
fun TagInputField(
    changed: Int,
    value: String,
    placeholder: String,
    onSubmit: () -> Any?,
    onValueChange: (Any?) -> Any?,
    composer: Composer,
) = runComposable(composer) {
    OutlinedTextField(
        value = value,
        onValueChange = { onValueChange(it) },
        modifier = Modifier.fillMaxWidth(),
        placeholder = { Text(placeholder) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { onSubmit() }),
        trailingIcon = {
            IconButton(onClick = { onSubmit() }, enabled = value.isNotBlank()) {
                Icon(Icons.Filled.Add, contentDescription = "Ajouter")
            }
        },
    )
}

/**
 * Button contents (a composable lambda group: the button's RowScope, the composer and `$changed`)
 * that show a spinner while busy. Kind 1: the tag editor's button that asks for tag suggestions.
 */
class TagHint(val kind: Int, val busy: Boolean) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val content: @Composable () -> Unit = when (kind) {
            1 -> { { BusyLabel(busy, "Recherche de mots-clés…", "✨ Suggérer des mots-clés") } }
            else -> throw IllegalStateException("TagHint kind $kind is not built")
        }
        runComposable(composer as Composer, content)
        return Unit
    }
}

@Composable
private fun BusyLabel(busy: Boolean, busyText: String, text: String) {
    if (busy) {
        CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp)
        Text(busyText, Modifier.padding(start = 8.dp))
    } else {
        Text(text)
    }
}
