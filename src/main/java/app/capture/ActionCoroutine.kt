package app.capture

import app.ui2.AdminDeskUiState
import app.ui2.RatingViewModel
import app.ui2.formatAmount
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Several suspend blocks share this class; [kind] picks the one to run. Kind 2 is the admin desk's
 * withdrawal (RatingViewModel); the other kinds are library cases, left out in
 * ActionCoroutineLibraryCases.kt.
 */
class ActionCoroutine(
    val first: Any?,
    val value: Long,
    val second: Any?,
    val kind: Int
) : suspend (Any?) -> Unit {

    var state: Any? = null

    override suspend fun invoke(p1: Any?) {
        when (kind) {
            2 -> {
                val viewModel = first as RatingViewModel
                val repository = viewModel.repository
                @Suppress("UNCHECKED_CAST") val state = viewModel._state as MutableStateFlow<AdminDeskUiState>
                while (true) {
                    val current = state.value
                    // Compare-and-set is retried until it applies to the latest value, so
                    // concurrent updates are not overwritten.
                    if (state.compareAndSet(current, current.copy(busy = "money"))) break
                }
                val entry = (second as String).trimEnd()
                val appended = repository.requestWithdrawal(value, entry)
                val refreshed = if (appended != null) {
                    state.value.money
                } else {
                    // Money is refreshed from the server only when the withdrawal was sent (null). A null
                    // result keeps the current amount.
                    repository.fetchMoneyStats()
                }
                while (true) {
                    val current = state.value
                    if (state.compareAndSet(current, current.copy(money = refreshed ?: current.money, busy = null,
                            message = appended ?: ("Retrait de " +
                                formatAmount(value) +
                                " not\u00e9.")))
                    ) break
                }
            }
            else -> throw IllegalStateException("ActionCoroutine kind $kind is library-internal (ActionCoroutineLibraryCases.kt)")
        }
    }
}
