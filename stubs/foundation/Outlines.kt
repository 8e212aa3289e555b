// Stand-in name foundation.Outlines, as app.ui2.CardContent calls it: an R8 outline class (string concatenation, and
// the compiled Updater.set(compositeKeyHash) + Updater.init pair of a Compose runtime 1.7.6 Layout).
package foundation

import androidx.compose.runtime.Composer

object Outlines {
    /** a + b + c. */
    @JvmStatic
    fun concat(a: String, b: String, c: String): String = a + b + c

    /**
     * Updater.set(hash, setHash) and then Updater.init(block) of the node: the hash is stored (and handed to the node)
     * when inserting or when it differs from the remembered one; block runs on the node only while inserting.
     */
    @JvmStatic
    fun updateKeyHash(hash: Int, composer: Composer, setHash: Function2<*, *, *>, composer2: Composer, block: Function1<*, *>) {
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
}
