package app.theme

/** Colours of status messages, as packed Longs (Color.value) for compiled-form callers. */
object StatusColors {
    @JvmField val success: Long = Success.packed()
}
