// Short library name z0.e1_2: the runtime's snapshot MutableState class (Compose runtime 1.7.6), built from a value and a policy as mutableStateOf does.
package z0

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf

object e1_2 {
    /** The constructor (value, policy): mutableStateOf(value, policy). */
    @JvmStatic
    operator fun <T> invoke(value: T, policy: SnapshotMutationPolicy<T>): MutableState<T> =
        mutableStateOf(value, policy)
}
