/*
 * Small coroutine helpers: a flow emitting the time immediately and then each minute, a flow
 * emitting one empty directory snapshot, and a loop that waits on every frame until its scope is
 * no longer active.
 */
package app.profile

import androidx.compose.runtime.withFrameNanos
import app.directory2.CategoryDirectorySnapshot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive

// Emits the current time once a minute, forever.
fun clockTicks(): Flow<Long> = flow {
    while (true) {
        emit(System.currentTimeMillis())
        delay(60_000L)
    }
}

fun initialDirectorySnapshot(): Flow<CategoryDirectorySnapshot> = flow {
    emit(CategoryDirectorySnapshot.EMPTY)
}

suspend fun CoroutineScope.runFrameLoop() {
    // isActive is checked before each frame wait, so cancellation ends the loop at the next check.
    while (isActive) {
        withFrameNanos { }
    }
}
