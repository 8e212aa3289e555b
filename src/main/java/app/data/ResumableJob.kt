package app.data

import app.compose.lambda.TimeSpan
import app.capture.ActionCoroutine
import app.directory2.FirestoreValueParser
import app.directory2.HomeConfig
import app.gesture.GestureState
import app.migration.PrefsMigration
import app.nav2.ProfileTaskCoroutine
import app.pipeline.EnabledState
import app.profile.DashboardViewModel2
import app.ui.SaveCardToGalleryJob
import firestore.transactions.FieldValue
import com.google.firebase.firestore.SetOptions
import java.io.IOException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

/**
 * One-shot suspend jobs, selected by [n]:
 *  - 0: delete the migrated keys from the old SharedPreferences file
 *  - 1: run the given writer
 *  - 2: write the home configuration to Firestore and clear the dirty flag
 *  - 3: wait until ready, then run the pending gesture action
 *  - else: suspend until the continuation handed to [EnabledState] is resumed
 */
class ResumableJob(
    private val s: Any,
    private val n: Int,
) {
    suspend fun run(): Any? = when (n) {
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
        2 -> {
            val root = s as DashboardViewModel2
            val home = root.repo.firestore.collection("config").document("home")
            val src = root.uiState.value.home
            // Values are bounded before writing: at most 10 images per list and 8 slides, titles
            // 80 and subtitles 140 chars; intervalSec 45 becomes 30 and 1 becomes 3; any heroMode
            // but slideshow becomes daily.
            val base = mapOf(
                "heroImages" to src.heroImages.filter(FirestoreValueParser::isDefaultImage).take(10),
                "heroMode" to if (src.heroMode == "slideshow") "slideshow" else "daily",
                "healthImages" to src.healthImages.filter(FirestoreValueParser::isDefaultImage).take(10),
                "talentImages" to src.talentImages.filter(FirestoreValueParser::isDefaultImage).take(10),
                "intervalSec" to src.intervalSec.coerceIn(3, 30),
                "heroTitle" to src.heroTitle.take(80),
                "heroSubtitle" to src.heroSubtitle.take(140),
                "showHealthBanner" to src.showHealthBanner,
                "storyMode" to src.storyMode,
                "slides" to src.slides.take(8).map { sl ->
                    mapOf(
                        "title" to sl.title.take(80),
                        "subtitle" to sl.subtitle.take(140),
                        "image" to if (FirestoreValueParser.isDefaultImage(sl.image)) sl.image else "",
                        "link" to if (HomeConfig.sectionOptions.any { it.first == sl.link }) sl.link else "",
                    )
                },
                "updatedAt" to FieldValue.serverTimestamp(),
            )
            // Merge leaves fields not listed here intact; homeDirty is cleared only after the
            // write succeeds.
            home.set(base, SetOptions.merge()).await()
            root.uiState.update { st -> st.copy(homeDirty = false) }
        }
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
    }
}
