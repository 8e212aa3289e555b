/*
 * Draws the lines describing a boost payment, followed by at most one full-width button, inside
 * one reusable layout node. The detail pairs are collected from the BoostRequest fields and handed
 * to InfoLines. The status then picks the button: an approved request gets one running
 * onApprovedAction, a pending request from provider "openpay" gets one running onPendingAction,
 * and any other request gets none. isOnline picks which expiry date is listed.
 */
package app.ui2

import app.directory2.BoostRequest
import app.ui.AppColors

/** AnimatedVisibility content listing a boost payment's details, with its action button. */
class PaymentDetailsFunction(
    val payment: BoostRequest,
    val isApprovedFlag: Boolean,
    val onApprovedAction: we.a_2<Any?>,
    val isPending: Boolean,
    val onPendingAction: we.a_2<Any?>,
    val isOnline: Boolean,
) : we.f_2<Any?, Any?, Any?, Any?> {

    /**
     * Only the composer argument o1 is read; o and o2 are ignored.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val boostRequest = payment
        val status = boostRequest.status
        val composer = o1 as z0.f0_2
        val end = p1.n_2.a
        val insetHorizontal = w.c_2.D(end, 0.0f, 12f, 0.0f, 0.0f, 13)
        val color3 = w.u_2.a(w.i_2.g(10f), p1.b_2.z, composer, 6)
        val start5 = z0.p_2.t(composer)
        val end4 = composer.currentCompositionLocalMap
        val equal = p1.a_2.c(insetHorizontal, composer)
        val res3 = p2.g_2.b
        // The node opened here is closed by endNode only after both the details and the button
        // group, so both sit inside it. createNode runs while the composer is inserting, and
        // useNode runs otherwise.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode<Any?>(res3)
        } else {
            composer.useNode()
        }
        z0.p_2.H(color3, p2.g_2.f, composer)
        z0.p_2.H(end4, p2.g_2.e, composer)
        z0.p_2.H(start5, p2.g_2.g, composer)
        z0.p_2.D(composer, p2.g_2.h)
        z0.p_2.H(equal, p2.g_2.d, composer)
        val fromString = buildList {
            val value = boostRequest.method
            val value2 = boostRequest.reason
            val outgoing = boostRequest.invoice
            val priorCombine = boostRequest.reference
            val m2 = boostRequest.phoneNumber
            // Known method codes map to brand names, and any other code maps to "Mobile Money". A
            // formatted phone number is added after " · " only when the number isn't blank.
            val insetHorizontal2 = q.n_2.q(
                if (value == "airtel") "Airtel Money" else if (value == "mtn") "MTN MoMo" else "Mobile Money",
                if (!m2.isBlank()) q.n_2.g(" · ", formatNumber(m2)) else "",
            )
            add(Pair("Moyen", insetHorizontal2))
            // The method line is always present, and the reference, invoice, date and reason lines
            // are each optional, so the list holds one to five pairs in this order.
            if (!priorCombine.isBlank()) {
                add(Pair("Référence", priorCombine))
            }
            if (!outgoing.isBlank()) {
                add(Pair("Facture", outgoing))
            }
            // isOnline chooses onlineUntil with "En ligne jusqu’au", or activeUntil with "Actif
            // jusqu’au". A null date adds no line.
            val elseBranch = if (isOnline) {
                boostRequest.onlineUntil
            } else {
                boostRequest.activeUntil
            }
            if (elseBranch != null) {
                val label = if (isOnline) {
                    "En ligne jusqu’au"
                } else {
                    "Actif jusqu’au"
                }
                add(Pair(label, formatDate(elseBranch)))
            }
            // The rejection reason is only relevant while the request is not approved.
            if (!value2.isBlank() && status != "approved") {
                add(Pair("Motif", value2))
            }
        }
        InfoLines(fromString, composer, 0)
        // The approved check comes first. The button is disabled while isApprovedFlag is true, and
        // TagHint(4, …) receives the same flag.
        if (status == "approved") {
            composer.startReplaceGroup(1152164818)
            val removedArea = isApprovedFlag
            val m = e0.e_2.b(24f)
            val contentPadding = w0.v_2.a
            val defaultShape = w0.v_2.a(AppColors.primary, 0L, composer, 14)
            val res6 = w.e2_2.f(w.e2_2.d(end, 1.0f), 46f)
            val composableLambdaFactory: j1.f_2 = j1.l_2.d(1742567180, TagHint(4, removedArea), composer)
            w0.p_2.b(
                onApprovedAction,
                res6,
                !removedArea,
                m,
                defaultShape,
                null,
                null,
                null,
                composableLambdaFactory,
                composer,
                805306416,
                480,
            )
            composer.endReplaceGroup()
        } else {
            // Pending requests from any provider other than "openpay", and all other statuses, get
            // an empty group under their own key. A pending "openpay" request gets a button that
            // is disabled while isPending is true.
            if (status == "pending" && boostRequest.provider == "openpay") {
                composer.startReplaceGroup(1152968648)
                val finishedLoading = isPending
                val g = e0.e_2.b(24f)
                val res6 = w.e2_2.f(w.e2_2.d(end, 1.0f), 46f)
                val firstMag: j1.f_2 = j1.l_2.d(-2110627657, TagHint(5, finishedLoading), composer)
                w0.p_2.i(onPendingAction, res6, !finishedLoading, g, null, null, null, firstMag, composer, 805306416, 496)
            } else {
                composer.startReplaceGroup(1140173150)
            }
            composer.endReplaceGroup()
        }
        composer.endNode()
        return Unit
    }
}
