// Short library name x.a_2: androidx.compose.foundation.layout.internal.InlineClassHelperKt (Compose foundation-layout 1.7.6, internal precondition helper; rebuilt here).
package x

object a_2 {
    /** throwIllegalArgumentException(message) */
    @JvmStatic
    fun a(message: String) {
        throw IllegalArgumentException(message)
    }
}
