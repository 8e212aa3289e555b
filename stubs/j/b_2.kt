// Short library name j.b_2: androidx.arch.core.executor.ArchTaskExecutor (arch core-runtime), static IO thread executor.
package j

import androidx.arch.core.executor.ArchTaskExecutor
import java.util.concurrent.Executor

object b_2 {
    /** ArchTaskExecutor's IO thread executor (getIOThreadExecutor()). */
    @JvmField
    val n: Executor = ArchTaskExecutor.getIOThreadExecutor()
}
