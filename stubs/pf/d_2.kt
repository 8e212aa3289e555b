// Short library name pf.d_2: kotlinx.coroutines.scheduling.DefaultIoScheduler, the dispatcher behind Dispatchers.IO (kotlinx-coroutines 1.9.0).
package pf

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object d_2 {
    /** The instance, Dispatchers.IO. */
    @JvmField
    val c: CoroutineDispatcher = Dispatchers.IO
}
