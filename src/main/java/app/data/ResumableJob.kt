package app.data

import app.directory2.FirestoreValueParser
import app.directory2.HomeConfig
import app.profile.DashboardViewModel2
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.tasks.await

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
        // The other kinds are cases nothing built constructs, kept in ResumableJobUnbuiltCases.kt.
        else -> throw IllegalStateException("ResumableJob kind $n")
    }
}
