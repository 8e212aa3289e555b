// Short library name nf.b_2: statics of kotlinx.coroutines.internal.ThreadContextKt (kotlinx-coroutines 1.9.0).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package nf

import kotlin.coroutines.CoroutineContext

object b_2 {
    /** ThreadContextKt.threadContextElements(context): the count of thread context elements, or the single one. */
    @JvmStatic
    fun m(context: CoroutineContext): Any = kotlinx.coroutines.internal.threadContextElements(context)
}
