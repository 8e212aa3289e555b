// Short library name hf.y_2: kotlinx.coroutines.CoroutineDispatcher (kotlinx-coroutines 1.9.0).
package hf

typealias y_2 = kotlinx.coroutines.CoroutineDispatcher
