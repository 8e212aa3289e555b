// Stand-in name runtime.ComposeUpdates, as app.ui2.CardContent calls it: merged statics of the Compose runtime 1.7.6
// (Updater.set and Updater.init of a node in compiled form, SnapshotStateKt.mutableStateOf).
package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.mutableStateOf

object ComposeUpdates {
    /** Updater.set(value, block) on the composer's node. */
    @JvmStatic
    fun <T, V> set(value: V, block: Function2<T, V, Unit>, composer: Composer) {
        Updater<T>(composer).set(value, block)
    }

    /** Updater.init(block) on the composer's node. */
    @JvmStatic
    fun <T> initialize(composer: Composer, block: Function1<T, Unit>) {
        Updater<T>(composer).init(block)
    }

    /** mutableStateOf(value) with the structural-equality policy. */
    @JvmStatic
    fun <T> mutableStateOf(value: T): MutableState<T> = androidx.compose.runtime.mutableStateOf(value)
}
