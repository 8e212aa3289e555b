package app.callbacks

/**
 * Action on a state holder. Kind 24 clears it (ReportScreensKt.ProfileRoute: closing the entry
 * sheet drops the selected entry).
 */
class OnStateAccessor(
    @JvmField val state: z0.v0_2,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            24 -> state.value = null
            else -> throw IllegalStateException("OnStateAccessor: no kind $kind")
        }
    }
}
