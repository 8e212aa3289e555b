package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** Search field, city chip and header buttons. */
val shapeChip = RoundedCornerShape(12.dp)

/** Fully rounded ends. */
val shapePill = RoundedCornerShape(percent = 50)
