// Short library name nf.d_2: kotlinx.coroutines.internal.ContextScope (kotlinx-coroutines 1.9.0). The class is
// internal, so the name stands for its public supertype CoroutineScope (an invisible type in a signature breaks
// the compiler's backend).
package nf

typealias d_2 = kotlinx.coroutines.CoroutineScope

/** CoroutineScope.coroutineContext under the name that the call sites import; the member does the work. */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
val kotlinx.coroutines.CoroutineScope.coroutineContext: kotlin.coroutines.CoroutineContext
    get() = this.coroutineContext
