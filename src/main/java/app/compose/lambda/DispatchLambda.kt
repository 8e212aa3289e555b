package app.compose.lambda

import app.profile.ImportFilter
import androidx.compose.runtime.Composer
import z0.*

// Several two-argument lambdas merged into one class; `kind` selects the body.
class DispatchLambda(@JvmField val captured: Any?, @JvmField val kind: Int) : (Any?, Any?) -> Any? {

    /**
     * The middle int is dropped, and `kind` comes from the third argument.
     */
    constructor(captured: Any?, ignored: Int, kind: Int) : this(captured, kind)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            11 -> {
                val filter = captured as ImportFilter
                val composer = p1 as Composer
                val changed = p2 as Int
                // The low two bits of `changed` decide whether the body runs. When it does not,
                // the whole group is skipped so the composer's structure stays the same as in the
                // last pass.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    w0.n8_2.b(filter.title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // The other kinds are library cases, kept in DispatchLambdaLibraryCases.kt.
            // Kinds 9, 10 and 12-26 are kept in DispatchLambdaUnbuiltCases.kt.
            else -> throw IllegalStateException("DispatchLambda kind $kind")
        }
    }
}
