package app.ui2

/** Restart block of a status pill: kind 0 calls [HeaderText] with the captured text and colors. */
class HeaderTextRestart(
    @JvmField val str: String,
    @JvmField val textColor: Long,
    @JvmField val background: Long,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> HeaderText(str, textColor, background, composerArg as z0.f0_2, z0.p_2.J(changed or 1))
            else -> throw IllegalStateException("HeaderTextRestart: no kind $kind")
        }
        return Unit
    }
}
