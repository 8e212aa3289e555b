// Short library name p1.l_2: androidx.compose.ui.ComposedModifier (Compose ui 1.7.6), constructed with
// no inspector info; handed on to Modifier.composed(factory).
package p1

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

fun l_2(factory: Function3<Modifier, Composer, Int, Any?>): Modifier =
    Modifier.composed(factory = @Suppress("UNCHECKED_CAST") (factory as @Composable Modifier.() -> Modifier))
