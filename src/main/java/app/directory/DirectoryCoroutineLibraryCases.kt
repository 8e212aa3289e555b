// Library-internal bodies of the DirectoryCoroutine lambda group that R8 merged into the app's class
// (kotlinx-coroutines' interruptible ThreadState, a Compose state-record check, an atomic job
// swap, datastore's SharedPreferences migration check, a scope's collect that never returns).
// Kept here, left out of the build: they name library-internal types.
package app.directory

import androidx.datastore.preferences.core.Preferences
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.ThreadState

// class DirectoryCoroutine {
    /**
     * Ties the blocking block to the job so that cancelling the job interrupts the thread, and
     * turns that interrupt into a CancellationException.
     */
    private suspend fun <T> runGuarded(scope: CoroutineScope, block: () -> T): T {
        val context = scope.coroutineContext
        try {
            val threadState = ThreadState()
            threadState.setup(context.job)
            try {
                return block()
            } finally {
                // Clears any pending interrupt so it cannot reach whatever the thread runs next.
                threadState.clearInterrupt()
            }
        } catch (interrupted: InterruptedException) {
            throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(interrupted)
        }
    }

    /**
     * Whenever current is an l4.c_2, start must be one too, or the cast throws.
     */
    private suspend fun isNotNewerThan(current: l4.d1_2, start: l4.d1_2): Boolean =
        current is l4.c_2 && current.a <= (start as l4.c_2).a

    private suspend fun startOnce(scope: CoroutineScope, holder: o0.h_2): Boolean {
        // Takes the old job out, and the launched coroutine cancels it and waits for it to finish.
        val previous = holder.b.getAndSet(null) as Job?
        val source = holder.b
        val value = scope.launch { previous?.cancelAndJoin() }
        var releasedSelf = true
        // Returns false if another job was stored first; the launched job keeps running either
        // way.
        while (!source.compareAndSet(null, value)) {
            if (source.get() != null) {
                releasedSelf = false
                break
            }
        }
        return releasedSelf
    }

    private suspend fun shouldRunMigration(preferences: Preferences, keysToMigrate: Set<String>): Boolean {
        val currentKeys = preferences.asMap().keys.map { it.name }
        // An identity check: that exact set always triggers migration. Any other set triggers it
        // when one of its keys is missing.
        return keysToMigrate === o4.j_2.a || keysToMigrate.any { !currentKeys.contains(it) }
    }

    private suspend fun runInScope(scope: CoroutineScope, source: q5.c_2): Nothing {
        throw NullPointerException()
    }
