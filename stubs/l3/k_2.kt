// Short library name l3.k_2: androidx.compose.ui.text.style.TextAlign (Compose ui-text 1.7.6).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:JvmName("k_2")
package l3

import androidx.compose.ui.text.style.TextAlign

typealias k_2 = androidx.compose.ui.text.style.TextAlign

/** TextAlign boxed from its Int value, for Java call sites (l3.k_2.box(3) is TextAlign.Center); nullable so that Java gets the box. */
fun box(value: Int): TextAlign? = TextAlign(value)
