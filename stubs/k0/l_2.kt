// Short library name k0.l_2: the composed-modifier factory of androidx.compose.material3
// TabRowDefaults.tabIndicatorOffset(tabPosition) (material3 1.3.1, kind 3 of an R8 lambda group),
// handed on to the public tabIndicatorOffset.
package k0

import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@Suppress("UNUSED_PARAMETER")
fun l_2(position: TabPosition, kind: Int): Function3<Modifier, Composer, Int, Any?> =
    { modifier: Modifier, _: Composer, _: Int -> with(TabRowDefaults) { modifier.tabIndicatorOffset(position) } }
