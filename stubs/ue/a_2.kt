// Short library name ue.a_2: R8 outlines (merged helpers) over androidx.compose.runtime.Composer (Compose runtime 1.7.6) and java.lang.StringBuilder.
@file:Suppress("UNCHECKED_CAST")

package ue

import androidx.compose.runtime.Composer

object a_2 {
    /** prefix + value + suffix. */
    @JvmStatic
    fun f(value: Int, prefix: String?, suffix: String?): String = prefix + value + suffix

    /** a + b + c. */
    @JvmStatic
    fun h(a: String?, b: String?, c: String?): String = a + b + c

    /** A StringBuilder holding message followed by value. */
    @JvmStatic
    fun e(value: Int, message: String?): StringBuilder = StringBuilder().append(message).append(value)

    /** The node-closing group ends: end(isNode) for each flag, i.e. endNode() when true, endReplaceGroup() (end(false)) when false. */
    @JvmStatic
    fun n(composer: Composer, first: Boolean, second: Boolean, third: Boolean) {
        end(composer, first)
        end(composer, second)
        end(composer, third)
    }

    /** Updater.set of the composite key hash: updateRememberedValue(hash), then apply(value, block). */
    @JvmStatic
    fun l(hash: Int, composer: Composer, value: Int, block: Any) {
        composer.updateRememberedValue(hash)
        composer.apply(value, block as Any?.(Int) -> Unit)
    }

    /** Runs a node's content with its changed bits, then closes the node: end(isNode). */
    @JvmStatic
    fun k(changed: Int, content: Any, composer: Composer, endComposer: Composer, isNode: Boolean) {
        (content as Function2<Any?, Any?, Any?>).invoke(composer, changed)
        end(endComposer, isNode)
    }

    private fun end(composer: Composer, isNode: Boolean) {
        if (isNode) composer.endNode() else composer.endReplaceGroup()
    }
}
