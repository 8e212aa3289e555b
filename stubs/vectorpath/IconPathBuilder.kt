// Stand-in name vectorpath.IconPathBuilder, as app.util2.AppUtils calls it: androidx.compose.ui.graphics.vector.PathBuilder's constructor (Compose ui 1.7.6; the int argument is unused).
package vectorpath

import androidx.compose.ui.graphics.vector.PathBuilder

@Suppress("UNUSED_PARAMETER")
fun IconPathBuilder(unused: Int): PathBuilder = PathBuilder()
