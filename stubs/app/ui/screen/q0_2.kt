// Short library name app.ui.screen.q0_2: kotlinx.coroutines.Dispatchers (kotlinx-coroutines 1.9.0); field a is Dispatchers.Default.
package app.ui.screen

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object q0_2 {
    /** Dispatchers.Default (its backing static field; R8 kept the read that initializes Dispatchers). */
    @JvmField
    val a: CoroutineDispatcher = Dispatchers.Default
}
