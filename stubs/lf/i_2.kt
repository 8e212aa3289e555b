// Short library name lf.i_2: kotlinx.coroutines.flow.Flow (kotlinx-coroutines 1.9.0).
package lf

typealias i_2<T> = kotlinx.coroutines.flow.Flow<T>
