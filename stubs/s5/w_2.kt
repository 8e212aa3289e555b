// Short library name s5.w_2: androidx.room.TransactionExecutor (Room 2.7.0, internal), called as its
// constructor; the class is internal to Room, so it is built by reflection (a typealias to it breaks the
// compiler's backend).
package s5

import java.util.concurrent.Executor

fun w_2(executor: Executor): Executor =
    Class.forName("androidx.room.TransactionExecutor").getConstructor(Executor::class.java).newInstance(executor) as Executor
