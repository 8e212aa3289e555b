// Short library name kf.x_2: kotlinx.coroutines.channels.SendChannel (kotlinx-coroutines 1.9.0).
package kf

typealias x_2 = kotlinx.coroutines.channels.SendChannel<Any?>
