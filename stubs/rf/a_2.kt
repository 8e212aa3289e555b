// Short library name rf.a_2: kotlinx.coroutines.sync.Mutex (kotlinx-coroutines 1.9.0).
package rf

typealias a_2 = kotlinx.coroutines.sync.Mutex
