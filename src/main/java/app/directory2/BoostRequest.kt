package app.directory2

/** Une demande de mise en avant. */
data class BoostRequest(
    val requestId: String,
    val planLabel: String,
    val amountFcfa: Long,
    val operator: String,
    val transactionRef: String,
    val status: String,
    val adminNote: String,
    val createdAt: o9.p_2?,
    val method: String,
    val product: String,
    val days: Int,
    val adImageUrl: String,
    val adStatus: String,
    val adEndsAt: o9.p_2?,
    val invoiceNo: String,
    val reviewedAt: o9.p_2?,
    val boostedUntil: o9.p_2?,
    val payerPhone: String
)
