package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Home-feed rows that take no arguments. */
object HomeFeedSingletons {
    /** Placeholder rows shown while the fiches load. */
    @JvmField
    val fichesSkeleton: @Composable LazyItemScope.() -> Unit = {
        Column(Modifier.padding(horizontal = 14.dp, vertical = 8.dp)) {
            repeat(3) {
                Column(
                    Modifier.padding(vertical = 5.dp).fillMaxWidth().height(72.dp).clip(RoundedCornerShape(12.dp))
                        .background(Color(0xFFECEFF1)),
                ) {}
            }
        }
    }
}
