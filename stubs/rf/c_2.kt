// Short library name rf.c_2: kotlinx.coroutines.sync.MutexImpl (kotlinx-coroutines 1.9.0).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package rf

typealias c_2 = kotlinx.coroutines.sync.MutexImpl
