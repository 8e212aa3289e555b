// Short library name nf.d_2: kotlinx.coroutines.internal.ContextScope (kotlinx-coroutines 1.9.0).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package nf

typealias d_2 = kotlinx.coroutines.internal.ContextScope
