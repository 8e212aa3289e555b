package app.ui

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Writes the current time into clock every second; variant 0 updates at once, any other waits one tick first.
suspend fun CoroutineScope.runClockTicker(clock: MutableLongState, variant: Int) {
    // Neither loop ever returns normally; only cancelling the calling coroutine ends it, at a
    // delay.
    if (variant == 0) {
        while (true) {
            clock.longValue = System.currentTimeMillis()
            delay(1000)
        }
    } else {
        delay(1000)
        while (true) {
            clock.longValue = System.currentTimeMillis()
            delay(1000)
        }
    }
}
