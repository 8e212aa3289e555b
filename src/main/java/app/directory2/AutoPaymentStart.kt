/*
 * Carries a request identifier, an amount as a Long and a day count.
 */
package app.directory2

data class AutoPaymentStart(
    val requestId: String,
    val amount: Long,
    val days: Int,
)
