// Short library name me.b_2: kotlin.coroutines.CombinedContext (Kotlin stdlib 2.2.21), built as (element, left).
package me

import kotlin.coroutines.CoroutineContext

object b_2 {
    /**
     * CombinedContext(left, element). The real class is internal; left + element gives the same
     * context when left has no entry under element's key and element is appended last.
     */
    @JvmStatic
    operator fun invoke(element: CoroutineContext.Element, left: CoroutineContext): CoroutineContext = left + element
}
