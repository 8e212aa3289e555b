// Library-internal cases of ShareImageCoroutine that R8 merged into the app's lambda group (datastore 1.1.1
// SharedPreferencesMigration run (1), Compose animation-core's internal MutatorMutex.mutate (10, with its
// runMutation helper), Compose foundation detectTapGestures' press loop with the internal PressGestureScopeImpl
// (11, the else branch)); nothing in the app constructs them. Kept here, left out of the build: they need
// those libraries' internals.
package app.directory2

import androidx.compose.foundation.gestures.PressGestureScopeImpl
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.datastore.migrations.SharedPreferencesMigration
import androidx.datastore.migrations.SharedPreferencesView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.CancellationException

/** The helper and the cases cut from ShareImageCoroutine, unchanged. */
@Suppress("UNCHECKED_CAST")
internal suspend fun ShareImageCoroutine.invokeLibraryCase(receiver: Any?): Any? {
    with(this) {
        when (kind) {
            1 -> {
                val cleanUps = fourth as ArrayList<Any?>
                var data = receiver
                for (migration in third as List<SharedPreferencesMigration<Any?>>) {
                    // Migrations run in list order, and each one receives the previous one's
                    // output. A cleanup is registered only for a migration that applies, and it is
                    // registered before its transform runs.
                    if (migration.shouldMigrate(data)) {
                        cleanUps.add(l4.e_2(migration, null, 0))
                        data = migration.b.a(SharedPreferencesView(migration.e.value, migration.f), data)
                    }
                }
                return data
            }
            10 -> return runMutation(receiver)
            else -> {
                // Every kind not matched above ends up here, including 11 from the pointer
                // constructor. Gesture handling repeats until the calling scope is cancelled.
                val pointerScope = target as PointerInputScope
                val pressScope = PressGestureScopeImpl(pointerScope)
                pointerScope.awaitEachGesture(
                    s.u2_2(
                        receiver as CoroutineScope, pressScope,
                        first as Function1<*, *>?, second as Function1<*, *>?,
                        third as Function3<*, *, *, *>, fourth as Function1<*, *>?, null
                    )
                )
                return Unit
            }
        }
    }
}

    // Runs the block while holding the mutex, after cancelling the mutation in progress.
internal suspend fun ShareImageCoroutine.runMutation(receiver: Any?): Any? {
        val mutatorMutex = third as o.o0_2
        val scope = receiver as CoroutineScope
        // The receiver's context must contain a Job, or the non-null assertion throws before
        // anything is swapped.
        val mutator = o.n0_2(scope.coroutineContext[Job]!!)
        val current = mutatorMutex.a
        while (true) {
            val oldMutator = current.get() as o.n0_2?
            if (oldMutator != null && o.l0_2.Default < o.l0_2.Default) {
                throw CancellationException("Current mutation had a higher priority")
            }
            if (current.compareAndSet(oldMutator, mutator)) {
                oldMutator?.a?.cancel(o.m0_2("Mutation interrupted"))
                break
            }
        }
        // Holding the lock means the new block starts only after the cancelled one has released
        // it. Two mutation bodies never overlap.
        return mutatorMutex.b.withLock {
            try {
                (fourth as suspend () -> Any?)()
            } finally {
                // This clears the slot only if it still holds this mutator, so a newer mutation
                // that has already replaced it keeps its entry.
                current.compareAndSet(mutator, null)
            }
        }
    }
