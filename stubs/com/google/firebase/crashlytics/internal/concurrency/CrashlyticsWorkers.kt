// Stand-in for com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers and CrashlyticsWorker (firebase-crashlytics is not served here): a task is run at once on the caller's thread.
package com.google.firebase.crashlytics.internal.concurrency

class CrashlyticsWorkers {
    /** The common worker (`workers.a` in App.kt, `executor.queue` in AuthStateReporter). */
    @JvmField val a: CrashlyticsWorker = CrashlyticsWorker()

    val queue: CrashlyticsWorker get() = a
}

class CrashlyticsWorker {
    /** Runs the task now (`worker.a(task)` in App.kt). */
    fun a(task: Runnable) = task.run()

    /** Runs the task now (`queue.post(task)` in AuthStateReporter). */
    fun post(task: Runnable) = task.run()
}
