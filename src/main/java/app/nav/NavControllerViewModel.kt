package app.nav

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore

import java.util.LinkedHashMap

// Holds ViewModelStores by key and clears them all when this ViewModel is cleared.
class NavControllerViewModel : ViewModel() {
    @JvmField
    val viewModelStores: LinkedHashMap<String, ViewModelStore> = LinkedHashMap()

    /**
     * Stores are cleared before the map empties, otherwise they would be skipped.
     */
    override fun onCleared() {
        for (store in viewModelStores.values) store.clear()
        viewModelStores.clear()
    }

    /**
     * toUInt gives unsigned hex, so negative hashes print without a minus.
     */
    override fun toString(): String =
        "NavControllerViewModel{" + System.identityHashCode(this).toUInt().toString(16) +
            "} ViewModelStores (" + viewModelStores.keys.joinToString(", ") + ')'
}
