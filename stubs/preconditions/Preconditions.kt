// Stand-in name preconditions.Preconditions, as app.ui2.CardContent calls it: the precondition helper of Compose
// foundation-layout 1.7.6 (internal InlineClassHelperKt.throwIllegalArgumentException; rebuilt here).
package preconditions

object Preconditions {
    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
