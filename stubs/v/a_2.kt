// Short library name v.a_2: androidx.compose.foundation.internal.InlineClassHelperKt (Compose foundation 1.7.6, internal precondition helpers; rebuilt here).
package v

object a_2 {
    /** throwIllegalArgumentException(message) */
    @JvmStatic
    fun a(message: String) {
        throw IllegalArgumentException(message)
    }

    /** throwIllegalStateException(message) */
    @JvmStatic
    fun c(message: String) {
        throw IllegalStateException(message)
    }

    /** throwIllegalStateExceptionForNullCheck(message) */
    @JvmStatic
    fun d(message: String): Nothing {
        throw IllegalStateException(message)
    }
}
