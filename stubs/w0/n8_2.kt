// Short library name w0.n8_2: androidx.compose.material3.TextKt (Text, ProvideTextStyle; material3 1.3.1).
package w0

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

object n8_2 {
    private fun tu(p: Long): TextUnit = when (p and 0xFF00000000L) {
        0x100000000L -> Float.fromBits(p.toInt()).sp
        0x200000000L -> Float.fromBits(p.toInt()).em
        else -> TextUnit.Unspecified
    }

    /** ProvideTextStyle(value, content). */
    @JvmStatic
    fun a(value: TextStyle, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
        val c: @Composable () -> Unit = {
            ProvideTextStyle(value) { content(androidx.compose.runtime.currentComposer, 0) }
        }
        @Suppress("UNCHECKED_CAST") (c as (Composer, Int) -> Unit)(composer, 1)
    }

    /** Text(String, ...) in compiled form; fontStyle and onTextLayout were dropped by R8 (always default).
     *  Default-mask bits follow the original layout: 0 text, 1 modifier, 2 color, 3 autoSize, 4 fontSize,
     *  5 fontStyle, 6 fontWeight, 7 fontFamily, 8 letterSpacing, 9 textDecoration, 10 textAlign,
     *  11 lineHeight, 12 overflow, 13 softWrap, 14 maxLines, 15 minLines, 16 onTextLayout, 17 style. */
    @JvmStatic
    @JvmName("b")
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) {
        fun d(bit: Int) = default and (1 shl bit) != 0
        val content: @Composable () -> Unit = {
            Text(
                text,
                if (d(1) || modifier == null) Modifier else modifier,
                if (d(2)) Color.Unspecified else Color(color.toULong()),
                if (d(4)) TextUnit.Unspecified else tu(fontSize),
                null,
                if (d(6)) null else fontWeight,
                if (d(7)) null else fontFamily,
                if (d(8)) TextUnit.Unspecified else tu(letterSpacing),
                if (d(9)) null else textDecoration,
                if (d(10)) null else textAlign,
                if (d(11)) TextUnit.Unspecified else tu(lineHeight),
                if (d(12)) TextOverflow.Clip else listOf(TextOverflow.Clip, TextOverflow.Ellipsis, TextOverflow.Visible).firstOrNull { it.hashCode() == overflow } ?: TextOverflow.Clip,
                if (d(13)) true else softWrap,
                if (d(14)) Int.MAX_VALUE else maxLines,
                if (d(15)) 1 else minLines,
                null,
                if (d(17) || style == null) LocalTextStyle.current else style,
            )
        }
        // The changed and changed1 arguments are ignored and the lambda always gets 1, whereas the
        // compiled library Text reads both flag words to decide whether it can skip recomposition.
        @Suppress("UNCHECKED_CAST") (content as (Composer, Int) -> Unit)(composer, 1)
    }
}
