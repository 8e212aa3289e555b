// Short library name kf.a_2: kotlinx.coroutines.channels.BufferOverflow (kotlinx-coroutines 1.9.0).
package kf

typealias a_2 = kotlinx.coroutines.channels.BufferOverflow
