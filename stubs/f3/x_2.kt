// Short library name f3.x_2: androidx.compose.ui.text.input.TextFieldValue (Compose ui-text 1.7.6).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package f3

import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

typealias x_2 = androidx.compose.ui.text.input.TextFieldValue

// TextFieldValue's fields under their short names (a annotatedString, b selection packed,
// c composition), its compiled constructor and copy forms, and the companion's Saver (d).

val TextFieldValue.a: AnnotatedString get() = annotatedString
val TextFieldValue.b: Long get() = selection.packedValue
val TextFieldValue.c: TextRange? get() = composition

/** TextFieldValue(annotatedString, selection, composition), the selection packed. */
fun x_2(annotatedString: AnnotatedString, selection: Long, composition: TextRange?): TextFieldValue =
    TextFieldValue(annotatedString, TextRange(selection), composition)

/** copy(annotatedString, selection, composition) with default mask: 1 annotatedString, 2 selection, 4 composition. */
fun TextFieldValue.Companion.a(value: TextFieldValue, annotatedString: AnnotatedString?, selection: Long, mask: Int): TextFieldValue =
    value.copy(
        if (mask and 1 != 0 || annotatedString == null) value.annotatedString else annotatedString,
        if (mask and 2 != 0) value.selection else TextRange(selection),
        value.composition,
    )

/** TextFieldValue.Saver. */
val TextFieldValue.Companion.d: Saver<TextFieldValue, Any> get() = TextFieldValue.Saver
