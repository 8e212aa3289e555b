// Stand-in name foundation.Outlines, as app.ui2.CardContent calls it: an R8 outline class (string concatenation, and
// the compiled Updater.set(compositeKeyHash) + Updater.init pair of a Compose runtime 1.7.6 Layout).
package foundation

import androidx.compose.runtime.Composer

object Outlines {
    /** a + b + c. */
    @JvmStatic
    fun concat(a: String, b: String, c: String): String = a + b + c

    /** Updater.set(hash, setHash), then Updater.init(block) of the node (q.n_2.r). */
    @JvmStatic
    fun updateKeyHash(hash: Int, composer: Composer, setHash: Function2<*, *, *>, composer2: Composer, block: Function1<*, *>) =
        q.n_2.r(hash, composer, setHash, composer2, block)
}
