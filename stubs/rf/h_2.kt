// Short library name rf.h_2: kotlinx.coroutines.sync.SemaphoreImpl (kotlinx-coroutines 1.9.0).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package rf

typealias h_2 = kotlinx.coroutines.sync.SemaphoreImpl
