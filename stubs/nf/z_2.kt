// Short library name nf.z_2: kotlinx.coroutines.internal.ThreadState (kotlinx-coroutines 1.9.0).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package nf

typealias z_2 = kotlinx.coroutines.internal.ThreadState
