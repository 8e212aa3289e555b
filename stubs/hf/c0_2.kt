// Short library name hf.c0_2: kotlinx.coroutines.CoroutineScope (kotlinx-coroutines 1.9.0).
package hf

typealias c0_2 = kotlinx.coroutines.CoroutineScope
