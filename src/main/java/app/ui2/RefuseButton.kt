/*
 * Draws the fixed label "Refuser" in the given color through w0.n8_2.b. It calls
 * composer.skipToGroupEnd() instead when the changed bits masked with 0x11 equal 16 and the
 * composer is skipping.
 */
package app.ui2

class RefuseButton(
    val color: Long,
) : we.f_2<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composerObj: Any?, changedObj: Any?): Any? {
        val composer = composerObj as z0.f0_2
        val changed = changedObj as Int
        if ((changed and 0x11) != 16 || !composer.skipping) {
            w0.n8_2.b(
                "Refuser",
                null,
                color,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                390, 0, 262138
            )
        } else {
            composer.skipToGroupEnd()
        }
        return ie.a0_2.a
    }
}
