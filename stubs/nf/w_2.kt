// Short library name nf.w_2: kotlinx.coroutines.ThreadContextElement (kotlinx-coroutines 1.9.0).
package nf

typealias w_2 = kotlinx.coroutines.ThreadContextElement<Any?>
