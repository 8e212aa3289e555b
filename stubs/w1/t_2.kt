// Short library name w1.t_2: androidx.compose.ui.graphics.ColorMatrixColorFilter (Compose ui-graphics 1.7.6), built from a platform filter.
package w1

import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asComposeColorFilter

/** The Compose color filter wrapping a platform one. */
fun t_2(filter: android.graphics.ColorFilter): ColorFilter = filter.asComposeColorFilter()
