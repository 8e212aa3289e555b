// Short library name nf.d_2: kotlinx.coroutines.internal.ContextScope (kotlinx-coroutines 1.9.0).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package nf

typealias d_2 = kotlinx.coroutines.internal.ContextScope

/**
 * CoroutineScope.coroutineContext, for call sites where ContextScope is only inferred (from a stub's return type):
 * there K2 finds no members of this internal class.
 */
val kotlinx.coroutines.internal.ContextScope.coroutineContext: kotlin.coroutines.CoroutineContext
    get() = (this as kotlinx.coroutines.CoroutineScope).coroutineContext
