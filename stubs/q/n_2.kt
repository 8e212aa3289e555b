// Short library name q.n_2: R8 outline class (several libraries): string concatenation (g, h, q),
// androidx.compose.ui.graphics.vector.PathBuilder sequences of material-icons-extended 1.7.6 (a, p, v, w,
// z) and the compiled Updater.set(compositeKeyHash) + Updater.init pair of Compose runtime 1.7.6 Layout
// (k, r).
package q

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.PathBuilder

object n_2 {
    @JvmStatic fun g(a: String?, b: Any?): String = a + b
    @JvmStatic fun h(a: String?, b: Any?, c: String?): String = a + b + c
    @JvmStatic fun q(a: Any?, b: String?): String = a.toString() + b

    /** PathBuilder().moveTo(x, y). */
    @JvmStatic fun a(x: Float, y: Float): PathBuilder = PathBuilder().moveTo(x, y)

    /** PathBuilder().moveTo(x1, y1).lineTo(x2, y2). */
    @JvmStatic fun p(x1: Float, y1: Float, x2: Float, y2: Float): PathBuilder = PathBuilder().moveTo(x1, y1).lineTo(x2, y2)

    /** moveTo(x, y), horizontalLineToRelative(dx), verticalLineToRelative(dy). */
    @JvmStatic fun v(path: PathBuilder, x: Float, y: Float, dx: Float, dy: Float) {
        path.moveTo(x, y).horizontalLineToRelative(dx).verticalLineToRelative(dy)
    }

    /** horizontalLineToRelative(dx), verticalLineTo(y), close(), moveTo(x2, y2). */
    @JvmStatic fun w(path: PathBuilder, dx: Float, y: Float, x2: Float, y2: Float) {
        path.horizontalLineToRelative(dx).verticalLineTo(y).close().moveTo(x2, y2)
    }

    /** lineTo(x1, y1), lineTo(x2, y2), close(). */
    @JvmStatic fun z(path: PathBuilder, x1: Float, y1: Float, x2: Float, y2: Float) {
        path.lineTo(x1, y1).lineTo(x2, y2).close()
    }

    /** Updater.set(hash, setHash) on [composer], then Updater.init(block) on [composer2]. */
    @JvmStatic
    fun r(hash: Int, composer: Composer, setHash: Function2<*, *, *>, composer2: Composer, block: Function1<*, *>) {
        if (composer.inserting || composer.rememberedValue() != hash) {
            composer.updateRememberedValue(hash)
            @Suppress("UNCHECKED_CAST")
            composer.apply(hash, setHash as Any?.(Int) -> Unit)
        }
        if (composer2.inserting) {
            @Suppress("UNCHECKED_CAST")
            val init = block as (Any?) -> Unit
            composer2.apply<Unit, Any?>(Unit) { init(this) }
        }
    }

    /** Same as [r] (a second R8 copy). */
    @JvmStatic
    fun k(hash: Int, composer: Composer, setHash: Function2<*, *, *>, composer2: Composer, block: Function1<*, *>) =
        r(hash, composer, setHash, composer2, block)
}
