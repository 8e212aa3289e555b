package app.profile

import app.directory2.AdminBoostRequest
import kotlin.coroutines.Continuation

/** The boost request action under the name the console's buttons (ModerationAction) use. */
typealias ModerationTask = BoostRequestCoroutine

/**
 * Runs one admin action on a boost request; [type] is the boostAction type (0 approve, 1 activate
 * the ad, 2 reject, other: end the ad).
 */
class BoostRequestCoroutine(
    val viewModel: DashboardViewModel2,
    val request: AdminBoostRequest,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val type: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        boostAction(type, viewModel, request)
    }
}
