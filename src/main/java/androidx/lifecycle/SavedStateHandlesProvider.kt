/*
 * Tracks saved state for the lifecycle handles. restoreState merges the pending bundle with
 * whatever the registry returns for this provider's key, then forces the lazy handles holder to be
 * created. saveState copies the pending bundle and adds each holder entry's non-empty saved bundle
 * under its key. The restored flag stops restoreState from merging twice, and saveState clears it
 * so the next restoreState merges again.
 */
package androidx.lifecycle

import android.os.Bundle
import bundles.ActionIcons
import bundles.BundleWriter
import registry.StateRegistry
import saving.SavedStateSaver
import state.StateBundleProvider

class SavedStateHandlesProvider(
    savedStateRegistry: StateRegistry,
    owner: c1_2
) : StateBundleProvider {
    var restored = false
    var pendingState: Bundle? = null
    val registry: StateRegistry = savedStateRegistry

    val lazyHandles: Lazy<Any?> = lazy(r0(owner, 0))

    override fun saveState(): Bundle {
        val bundle = ActionIcons.bundleOf(*arrayOf<Pair<String, Any?>>())
        val base = pendingState
        if (base != null) {
            bundle.putAll(base)
        }
        for ((key, holder) in (lazyHandles.value as t0).b) {
            val saved = ((holder as n0_2).b.f as SavedStateSaver).save()
            // Empty saved bundles are skipped, so a key with nothing to save does not appear in
            // the result.
            if (!saved.isEmpty) {
                BundleWriter.putBundle(bundle, key as String, saved)
            }
        }
        // Clearing the flag lets a later restoreState consume and merge registry state again.
        restored = false
        return bundle
    }

    fun restoreState() {
        if (!restored) {
            val restoredState = registry.consumeRestoredState("androidx.lifecycle.internal.SavedStateHandlesProvider")
            val merged = ActionIcons.bundleOf(*arrayOf<Pair<String, Any?>>())
            val base = pendingState
            if (base != null) {
                merged.putAll(base)
            }
            if (restoredState != null) {
                // Restored entries go in after the pending ones, so on a duplicate key the
                // restored value wins.
                merged.putAll(restoredState)
            }
            pendingState = merged
            restored = true
            // Creates the handles holder if it does not exist yet
            lazyHandles.value
        }
    }
}
