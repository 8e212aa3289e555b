/*
 * Runs one zero-argument callback chosen by an integer kind and casts payload to the type that
 * kind expects, so a wrong payload fails with ClassCastException when invoke runs. Some kinds
 * return a value built from the payload: a ranker, a preferences object, an install ID or an
 * iterator. The other kinds call into a view model for its side effects and return Unit.
 */
package androidx.lifecycle

import app.directory2.CategoryDirectorySnapshot
import app.directory2.PostRepository
import app.directory2.WhatsAppVerifier
import app.profile.AppSuspendLambda
import app.profile.HomeUiState
import app.profile.HomeViewModel
import app.profile.HomeViewModel2
import app.profile.UpdaterViewModel
import app.ui2.PostAdViewModel
import app.ui2.RatingViewModel
import app.ui2.SelectorLambda
import app.ranking.ProfileRanker
import app.update.UpdateInfo
import java.util.UUID

// Shared zero-argument callback; kind selects the action performed on payload.
class r0(val payload: Any?, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        6 -> payload
        12 -> {
            val snapshot = payload as CategoryDirectorySnapshot
            // Each membership value is copied into a List before it is passed to the ranker.
            ProfileRanker(snapshot.all, snapshot.matcher, snapshot.membership.mapValues { it.value.toList() })
        }
        14 -> (payload as PostRepository).context.getSharedPreferences("saved_jobs", 0)
        15 -> {
            val p = (payload as WhatsAppVerifier).context.getSharedPreferences("wa_login", 0)
            // Reuses the stored install ID. On the first call it makes a UUID with its dashes
            // removed (32 hex characters), writes it asynchronously with apply and returns it.
            p.getString("install", null) ?: UUID.randomUUID().toString().replace("-", "").also {
                p.edit().putString("install", it).apply()
            }
        }
        16 -> (payload as Array<*>).iterator()
        25 -> {
            (payload as HomeViewModel).nextStep()
            Unit
        }
        26 -> {
            val e = payload as HomeViewModel2
            val s = e.uiState
            // Uses the UI state's city and falls back to state's city when that is null.
            e.loadCity((s.value as HomeUiState).city ?: e.state.value.city)
            // The error is cleared, loading is set and the AppSuspendLambda is passed on only when
            // categories previously failed.
            if ((s.value as HomeUiState).categoriesError != null) {
                s.value = (s.value as HomeUiState).copy(categoriesLoading = true, categoriesError = null)
                hf.f0_2.y(q0_2.i(e), null, AppSuspendLambda(e, null, 4), 3)
            }
            Unit
        }
        27 -> {
            val a = (payload as UpdaterViewModel).updater
            val r = a.updateFlow
            // A missing update info stores an empty version string. The snooze runs 72 * 60 * 60 *
            // 1000 = 259,200,000 ms past now.
            a.prefs.edit().putString("upd_snooze_version", (r.value as UpdateInfo?)?.latestVersion ?: "")
                .putLong("upd_snooze_until", System.currentTimeMillis() + 72L * 60 * 60 * 1000).apply()
            r.value = null
            Unit
        }
        28 -> {
            (payload as RatingViewModel).refresh(true)
            Unit
        }
        else -> {
            (payload as PostAdViewModel).editDraft("deadline", SelectorLambda(20) as (app.directory2.PostDraft) -> app.directory2.PostDraft)
            Unit
        }
    }
}
