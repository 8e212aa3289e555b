// Java getter names of androidx.compose.runtime.State/MutableState (Compose runtime 1.7.6) as the decompiled Kotlin
// calls them (state.getValue(), state.setValue(v)): extensions handing on to the value property. Taken by `import z0.*`.
@file:Suppress("NOTHING_TO_INLINE", "unused")
package z0

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** State.value. */
inline fun <T> State<T>.getValue(): T = value

/** MutableState.value = v. */
inline fun <T> MutableState<T>.setValue(v: T) {
    value = v
}
