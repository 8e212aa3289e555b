// Short library name n2.f1_2: androidx.compose.ui.layout.Placeable (Compose ui 1.7.6).
@file:JvmName("f1_2")
package n2

import androidx.compose.ui.layout.Placeable

typealias f1_2 = androidx.compose.ui.layout.Placeable

/** Placeable.width. */
val Placeable.a: Int get() = width

/** Placeable.height. */
val Placeable.b: Int get() = height
