// Short library name kf.u_2: kotlinx.coroutines.channels.ProducerScope (kotlinx-coroutines 1.9.0).
package kf

typealias u_2 = kotlinx.coroutines.channels.ProducerScope<Any?>
