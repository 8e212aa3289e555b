/*
 * Holds one immutable snapshot of the admin desk screen's data, load flags and status text.
 */
package app.ui2

import uc.PaymentSummary

data class AdminDeskUiState(
    val isSuper: Boolean,
    val money: PaymentSummary?,
    val moneyLoaded: Boolean,
    val todos: List<Any?>,
    val todosLoaded: Boolean,
    val busy: String?,
    val message: String?
)
