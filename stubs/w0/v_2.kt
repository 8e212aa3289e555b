// Short library name w0.v_2: androidx.compose.material3.ButtonDefaults (material3 1.3.1).
package w0

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

object v_2 {
    /** ButtonDefaults.INSTANCE. */
    @JvmField
    val a: ButtonDefaults = ButtonDefaults

    /** ButtonDefaults.MinWidth (Dp value). */
    @JvmField
    val c: Float = ButtonDefaults.MinWidth.value

    /** ButtonDefaults.MinHeight (Dp value). */
    @JvmField
    val d: Float = ButtonDefaults.MinHeight.value

    /** ButtonDefaults.buttonColors(containerColor, contentColor) in compiled form; the disabled colors (mask bits
     *  2 and 3) were dropped by R8. */
    @JvmStatic
    fun a(containerColor: Long, contentColor: Long, composer: Composer, default: Int): ButtonColors {
        var result: ButtonColors? = null
        val body: @Composable () -> Unit = {
            result = ButtonDefaults.buttonColors(
                containerColor = if (default and 1 != 0) Color.Unspecified else Color(containerColor.toULong()),
                contentColor = if (default and 2 != 0) Color.Unspecified else Color(contentColor.toULong()),
            )
        }
        @Suppress("UNCHECKED_CAST") (body as (Composer, Int) -> Unit)(composer, 1)
        return result!!
    }
}
