/*
 * Emits a full-width row of statistic cards, one per triple, spaced 8 apart and aligned to the
 * top. Each card is a column holding an icon tinted by tint, the count rendered through
 * formatCompactCount in bold white, and the label in small gray text, all on a rounded card filled
 * with background. Every node follows the same sequence: capture the key hash and locals, start a
 * reusable node, create or reuse it, push the measure policy, locals, hash and modifier, emit
 * children, then end(true).
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.util.AppHelpers.Companion.formatCompactCount

class ProfileInfoList(val items: List<Triple<Long, String, ImageVector>>, val background: Long, val tint: Long) : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val p15 = p2 as Composer
        val p22 = p3 as Int
        if (p22 and 17 != 16 || !p15.skipping) {
            val content: @Composable () -> Unit = {
                Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(8.dp), Alignment.Top) {
                    for (triple in items) {
                        // The count is narrowed with toInt, so only its low 32 bits reach
                        // formatCompactCount.
                        val longValue = triple.first.toLong()
                        // Every card gets the same weight, so the row divides its width equally
                        // among the items. Modifiers chain as weight, clip, background, padding:
                        // the colour fills the rounded clip, and the padding of 10 sits inside.
                        Column(
                            Modifier.weight(1.0f, true).clip(RoundedCornerShape(10.dp))
                                .background(Color(background.toULong())).padding(vertical = 10.dp),
                            Arrangement.spacedBy(4.dp),
                            Alignment.CenterHorizontally,
                        ) {
                            Icon(triple.third, null, Modifier.size(16.dp), tint = Color(tint.toULong()))
                            Text(formatCompactCount(longValue.toInt()), color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily.Default)
                            Text(triple.second, color = Color.Gray, fontSize = 10.sp, fontFamily = FontFamily.Default)
                        }
                    }
                }
            }
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit)(p15, 0)
        } else {
            p15.skipToGroupEnd()
        }
        return Unit
    }
}

/**
 * The statistic row in source form: [items] are (count, label, icon) triples, each shown as an
 * [iconBg] card with an [iconTint] icon.
 */
@Composable
fun ProfileInfoList(items: List<Triple<Number, String, ImageVector>>, iconBg: Color, iconTint: Color) {
    ProfileInfoList(items.map { Triple(it.first.toLong(), it.second, it.third) }, iconBg.value.toLong(), iconTint.value.toLong())
        .invoke(null, currentComposer, 1)
}
