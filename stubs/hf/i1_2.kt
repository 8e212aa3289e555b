// Short library name hf.i1_2: kotlinx.coroutines.Job (kotlinx-coroutines 1.9.0).
package hf

typealias i1_2 = kotlinx.coroutines.Job
