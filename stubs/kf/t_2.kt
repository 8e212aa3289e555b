// Short library name kf.t_2: kotlinx.coroutines.channels.ProducerCoroutine (kotlinx-coroutines 1.9.0), a private class, seen through its public interface ProducerScope.
package kf

typealias t_2 = kotlinx.coroutines.channels.ProducerScope<Any?>
