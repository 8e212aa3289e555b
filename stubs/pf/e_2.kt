// Short library name pf.e_2: a kotlinx.coroutines.scheduling dispatcher (internal), seen through kotlinx.coroutines.CoroutineDispatcher (kotlinx-coroutines 1.9.0).
package pf

typealias e_2 = kotlinx.coroutines.CoroutineDispatcher
