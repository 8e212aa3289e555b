/*
 * Carries one boost or ad payment request as an immutable record whose two flags are recomputed
 * from its fields on each read.
 */
package app.directory2

import java.util.Date

data class AdminBoostRequest(
    val id: String,
    @JvmField val profileId: String,
    val profileName: String,
    val planLabel: String,
    val days: Int,
    @JvmField val amount: Long,
    val operator: String,
    val transactionRef: String,
    @JvmField val payerPhone: String,
    val status: String,
    val createdAt: Date?,
    val product: String,
    val method: String,
    val openpayStatus: String,
    val adImageUrl: String,
    val adLinkUrl: String,
    val adStatus: String,
    val adEndsAt: Date?,
    val adminNote: String,
    val aiVerdict: String,
    val aiReason: String
) {
    val isAd: Boolean get() = product == "ad"
    /**
     * Only a "live" ad can be expired; a missing end date counts as 0, so a live ad without one
     * always reads as expired.
     */
    val isAdExpired: Boolean get() = adStatus == "live" && (adEndsAt?.time ?: 0L) < System.currentTimeMillis()
}
