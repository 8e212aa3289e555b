// Cases of ResumableJob (kinds 0, 1, 3 and the fallback) that nothing in the app constructs: they
// use types (PrefsMigration, SaveCardToGalleryJob.BitmapWriter, GestureState, TimeSpan, EnabledState,
// capture.ActionCoroutine's four-argument form) that no file declares. Kept here, left out of the build.
package app.data

import app.compose.lambda.TimeSpan
import app.capture.ActionCoroutine
import app.gesture.GestureState
import app.migration.PrefsMigration
import app.nav2.ProfileTaskCoroutine
import app.pipeline.EnabledState
import app.ui.SaveCardToGalleryJob
import java.io.IOException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

// Branches of ResumableJob.run, cut unchanged:
        0 -> {
            val root = s as PrefsMigration
            val e = root.prefs.value.edit()
            val kk = root.keys
            // A null key list clears the whole file; otherwise only the listed keys are removed.
            if (kk == null) e.clear() else kk.forEach { e.remove(it) }
            // commit is synchronous, so on failure the key list is kept and the file is not
            // deleted.
            if (!e.commit()) throw IOException("Unable to delete migrated keys from SharedPreferences.")
            // The file itself is deleted only once no entries remain, and only when both context
            // and name are set.
            if (root.prefs.value.all.isEmpty()) {
                val c = root.context
                val nm = root.name
                if (c != null && nm != null) c.deleteSharedPreferences(nm)
            }
            kk?.clear()
            Unit
        }
        1 -> (s as SaveCardToGalleryJob.BitmapWriter).invoke()
        3 -> {
            val root = s as GestureState
            root.awaitReady()
            val g = GestureState.pendingGesture(root)
            if (g != null) {
                val gid = g.first as String
                val h = (g.second as TimeSpan).raw
                val vm = root.target
                // Only run when there is an id and a set span.
                if (vm != null && gid.isNotEmpty() && !TimeSpan.isUnset(h)) {
                    withContext(vm.scope, ProfileTaskCoroutine(vm, ActionCoroutine(h, gid, null, vm)))
                }
            }
            // Set even when no gesture ran, but not when the action throws.
            root.finished = true
            Unit
        }
        else -> {
            suspendCancellableCoroutine<Unit> { cont -> (s as EnabledState).run { state.active.value = true; continuation = cont } }
            Unit
        }
