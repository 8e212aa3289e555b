/*
 * Runs one of seven one-shot loads, chosen by kind, against the owning DashboardViewModel2 and
 * writes each result into owner.uiState through update. Every remote call is wrapped in
 * runCatching, so a failure becomes an empty list or a default value, and in some branches a
 * message, instead of an exception. Only kind 0 chains further: it fetches the current admin, then
 * the home config, then calls owner.onAdminLoaded. A kind outside 0 to 6 does nothing.
 */
package app.profile

import app.directory2.AdminBoostRequest
import app.directory2.HomeConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

/**
 * Being a suspend (Any?) -> Unit lets an instance be passed wherever such a block is expected.
 */
internal class DataLoadCoroutine(
    private val kind: Int,
    private val owner: DashboardViewModel2,
) : suspend (Any?) -> Unit {
    /** The form the view model launches: owner, completion, kind. */
    constructor(owner: DashboardViewModel2, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?, kind: Int) : this(kind, owner)

    /**
     * The argument is ignored, and the work goes to the no-argument invoke.
     */
    override suspend fun invoke(p1: Any?) = invoke()

    suspend operator fun invoke() {
        when (kind) {
            0 -> {
                val s = owner.uiState
                val me = owner.repository.fetchCurrentAdmin()
                s.update { it.copy(me = me) }
                // With no current admin, the home config is not loaded and onAdminLoaded is not
                // called.
                // Without an admin the console stops loading, so the screen can say access is refused.
                if (me == null) s.update { it.copy(loading = false) }
                // Stops only after loading has been cleared above, so the screen leaves its
                // loading state without home config.
                if (me == null) return
                val loaded = runCatching { owner.repository.homeConfig().first() }
                // A failed or empty homeConfig flow falls back to a default HomeConfig(), so
                // onAdminLoaded still runs.
                s.update { it.copy(home = loaded.getOrElse { HomeConfig() }) }
                owner.onAdminLoaded()
            }
            1 -> {
                val s = owner.uiState
                val loaded = runCatching { owner.repository.fetchAdmins() }
                // On success, exceptionOrNull is null, so any earlier message is cleared as well.
                s.update {
                    it.copy(
                        admins = loaded.getOrElse { emptyList() },
                        message = loaded.exceptionOrNull()?.let { d -> "Chargement impossible : ${d.message}" },
                    )
                }
            }
            2 -> {
                val s = owner.uiState
                val loaded = runCatching { owner.repository.fetchPendingBoostRequests() }
                s.update {
                    // Expired ads are dropped and the rest are ordered oldest first by createdAt.
                    it.copy(
                        boosts = loaded.getOrElse { emptyList() }
                            .filterNot(AdminBoostRequest::isAdExpired)
                            .sortedBy { r -> r.createdAt },
                        message = loaded.exceptionOrNull()?.let { d -> "Chargement impossible : ${d.message}" },
                    )
                }
            }
            3 -> {
                val s = owner.uiState
                val loaded = runCatching { owner.moderation.fetchRecentReports() }
                // Unlike the other list loads, a failure here sets no message and leaves the
                // current message as it is.
                s.update { it.copy(moderations = loaded.getOrElse { emptyList() }) }
            }
            4 -> {
                val s = owner.uiState
                val loaded = runCatching { owner.gallery.listOpenAppeals() }
                s.update {
                    it.copy(
                        galleryAppeals = loaded.getOrElse { emptyList() }
                            .sortedBy { g -> g.createdAtMillis },
                        message = loaded.exceptionOrNull()?.let { d -> "Chargement impossible : ${d.message}" },
                    )
                }
            }
            5 -> {
                val s = owner.uiState
                val loaded = runCatching { owner.repository.fetchBoostPricing() }
                // On failure the previous settings stay in place and no message is shown.
                loaded.onSuccess { pricing ->
                    s.update { it.copy(settings = pricing) }
                }
            }
            6 -> {
                val s = owner.uiState
                s.update { it.copy(loading = true) }
                // The query is read once, after loading is set, so later edits do not affect this
                // search.
                val query = s.value.query
                val loaded = runCatching { owner.repository.searchProfiles(query) }
                s.update {
                    it.copy(
                        loading = false,
                        profiles = loaded.getOrElse { emptyList() },
                        message = loaded.exceptionOrNull()?.let { d -> "Recherche impossible : ${d.message}" },
                    )
                }
            }
        }
    }
}
