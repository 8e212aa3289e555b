package uc

/**
 * Amounts collected, as read from the server's `/admin/money` (FCFA). Missing fields read as 0.
 */
data class PaymentSummary(
    val today: Long,
    val todayCount: Int,
    val month: Long,
    val monthCount: Int,
    val estimate: Long,
    val withdrawn: Long,
)
