// Short library name kf.h_2: kotlinx.coroutines.channels.Channel (kotlinx-coroutines 1.9.0).
package kf

typealias h_2 = kotlinx.coroutines.channels.Channel<Any?>
