// Short library name nf.r_2: kotlinx.coroutines.internal.ScopeCoroutine (kotlinx-coroutines 1.9.0).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package nf

typealias r_2 = kotlinx.coroutines.internal.ScopeCoroutine<Any?>
