package app.ui2

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.directory2.AiResult
import app.directory2.PaymentRequest
import java.util.Locale
import app.ui.AppColors
import viewmodel.AutoPublisher
import z0.*

/** Contenu de la carte d'une demande de bannière : aperçu, détails, statut, avis de l'IA et actions de modération. */
class PaymentCardContent(
    val payment: PaymentRequest,
    val rejectedColor: Long,
    val rejectedBackground: Long,
    val onAction: we.c_2<PaymentRequest, Unit>,
    val context: Context,
    val aiResult: AiResult?,
    val publisher: AutoPublisher,
    val refuseAction: z0.v0_2,
    val removeAction: z0.v0_2,
) : we.f_2<w.x_2, z0.f0_2, Int, Unit> {
    override fun invoke(columnScope: w.x_2, composer: z0.f0_2, flags: Int): Unit {
        val p = payment
        // The chips and action buttons below read both paymentStatus and publicationStatus, so the
        // two values are tested together rather than one alone.
        val statut = p.paymentStatus
        val statutPaiement = p.publicationStatus
        val df = BannerAdmin.dateFormat
        if (composer.S(flags and 1, (flags and 0x11) != 16)) {
            val image = p.imageUrl
            val note = p.note
            val payeur = p.payer
            val reference = p.reference
            val lien = p.link
            val titre = p.title
            val modifier = p1.n_2.a
            val background = AppColors.surfaceMuted
            o6.l_2.b(
                image,
                "Bannière de $titre",
                q.o_2.f(t1.g_2.b(w.c_2.i(w.e2_2.d(modifier, 1.0f), 3.0f), e0.e_2.b(12)), background, w1.a0_2.b),
                null,
                n2.h_2.a,
                null,
                composer,
                1572864,
                4024,
            )

            // Ligne : titre et détails à gauche, pastille de statut à droite
            val rowPolicy = w.z1_2.a(w.i_2.a, p1.b_2.x, composer, 48)
            val rowKeyHash = composer.T.hashCode()
            val rowLocals = composer.l()
            val rowModifier = p1.a_2.c(modifier, composer)
            val nodeFactory = p2.g_2.b
            composer.f0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.p0()
            }
            val setMeasurePolicy = p2.g_2.f
            z0.p_2.H(rowPolicy, setMeasurePolicy, composer)
            val setLocals = p2.g_2.e
            z0.p_2.H(rowLocals, setLocals, composer)
            val setKeyHash = p2.g_2.g
            z0.p_2.H(rowKeyHash, setKeyHash, composer)
            val updateKeyHash = p2.g_2.h
            z0.p_2.D(composer, updateKeyHash)
            val setModifier = p2.g_2.d
            z0.p_2.H(rowModifier, setModifier, composer)

            // The weight must be greater than zero; with the constant 1.0 this check always
            // passes.
            if (!(1.0f > 0.0)) {
                x.a_2.a("invalid weight; must be greater than zero")
            }
            val weight = w.j1_2(1.0f, true)
            val columnPolicy = w.u_2.a(w.i_2.c, p1.b_2.z, composer, 0)
            val columnKeyHash = composer.T.hashCode()
            val columnLocals = composer.l()
            val columnModifier = p1.a_2.c(weight, composer)
            composer.f0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.p0()
            }
            z0.p_2.H(columnPolicy, setMeasurePolicy, composer)
            z0.p_2.H(columnLocals, setLocals, composer)
            z0.p_2.H(columnKeyHash, setKeyHash, composer)
            z0.p_2.D(composer, updateKeyHash)
            z0.p_2.H(columnModifier, setModifier, composer)

            // A title that passes B0 falls back to the generic label "Fiche".
            val type = if (ef.k_2.B0(titre)) "Fiche" else titre
            val onOpen = onAction
            val empty = z0.j_2.a
            // This lambda is rebuilt when onAction or the payment changes, so a tap always reports
            // the request shown on this card.
            val openChanged = composer.f(onOpen) or composer.h(p)
            var openClick = composer.P()
            if (openChanged || openClick === empty) {
                openClick = { onOpen.invoke(p) }
                composer.m0(openClick)
            }
            w0.n8_2.b(
                type, q.o_2.l(modifier, false, null, null, openClick as we.a_2<Any?>, 15), 0L, kg.u_2.q(15), e3.k_2.f,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262060,
            )
            // Only the "openpay" method counts as automatic; any other value, including an empty
            // one, is labelled manual.
            val mode = if (p.paymentMethod == "openpay") " · auto" else " · manuel"
            // For example, 7 days, amount 5000, provider "abc" and method "openpay" give "7
            // jour(s) · 5000 FCFA · ABC · auto". Locale.ROOT keeps the upper-casing independent of
            // the device language.
            val infos = "${p.days} jour(s) · ${p.amount} FCFA · ${p.provider.uppercase(Locale.ROOT)}$mode"
            w0.n8_2.b(
                infos, null, AppColors.textSecondary, kg.u_2.q(13), null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, composer, 24960, 0, 262122,
            )
            // The link line, whose tap opens p.link with ACTION_VIEW, appears only when the link
            // does not pass B0.
            if (!ef.k_2.B0(lien)) {
                composer.b0(-1870413117)
                val ctx = context
                val linkChanged = composer.h(ctx) or composer.h(p)
                var linkClick = composer.P()
                if (linkChanged || linkClick === empty) {
                    linkClick = { ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(p.link))) }
                    composer.m0(linkClick)
                }
                w0.n8_2.b(
                    "Lien : $lien", q.o_2.l(modifier, false, null, null, linkClick as we.a_2<Any?>, 15), AppColors.link,
                    kg.u_2.p(12.5), null, null, 0L, null, null, 0L, 0, false, 2, 0, null, composer, 24960, 24576,
                    245736,
                )
            } else {
                composer.b0(-1914674917)
            }
            composer.p(false)
            composer.p(true)

            // The order decides the chip. A pending payment whose publication status passes B0
            // wins first, then "review", then isExpired(), so an expired live banner reads
            // "Terminée" rather than "En ligne". A "refused" publication status is checked before
            // a "rejected" payment status. Any other case shows the raw payment status.
            if (statut == "pending" && ef.k_2.B0(statutPaiement)) {
                composer.b0(2089426012)
                BannerAdmin.StatusChip("Paiement à vérifier", AppColors.warning, AppColors.warningBackground, composer, 438)
                composer.p(false)
            } else if (statutPaiement == "review") {
                composer.b0(2089429426)
                BannerAdmin.StatusChip("À valider", AppColors.warning, AppColors.warningBackground, composer, 438)
                composer.p(false)
            } else if (p.isExpired()) {
                composer.b0(2089432520)
                BannerAdmin.StatusChip("Terminée", AppColors.textMuted, background, composer, 438)
                composer.p(false)
            } else if (statutPaiement == "live") {
                composer.b0(2089435305)
                BannerAdmin.StatusChip("En ligne", AppColors.success, AppColors.successBackground, composer, 438)
                composer.p(false)
            } else if (statutPaiement == "refused") {
                composer.b0(2089438106)
                BannerAdmin.StatusChip("Refusée", rejectedColor, rejectedBackground, composer, 438)
                composer.p(false)
            } else if (statutPaiement == "ended") {
                composer.b0(2089440455)
                BannerAdmin.StatusChip("Retirée", AppColors.textMuted, background, composer, 438)
                composer.p(false)
            } else if (statut == "rejected") {
                composer.b0(2089443194)
                BannerAdmin.StatusChip("Refusée", rejectedColor, rejectedBackground, composer, 438)
                composer.p(false)
            } else {
                composer.b0(2089445542)
                BannerAdmin.StatusChip(statut, AppColors.textMuted, background, composer, 432)
                composer.p(false)
            }
            composer.p(true)

            // The line is hidden only when both reference and payer pass B0. A reference passing
            // B0 on its own is shown as "—", while the payer is printed as is.
            if (ef.k_2.B0(reference) && ef.k_2.B0(payeur)) {
                composer.b0(1321877569)
                composer.p(false)
            } else {
                composer.b0(1367192811)
                w0.n8_2.b(
                    "Référence : " + (if (ef.k_2.B0(reference)) "—" else reference) + "  ·  Payeur : " + payeur,
                    null, AppColors.textMuted, kg.u_2.p(12.5), null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 24960, 0, 262122,
                )
                composer.p(false)
            }
            // The end date shows only for a live, unexpired banner whose liveUntil is set.
            if (statutPaiement == "live" && !p.isExpired()) {
                composer.b0(1291035764)
                val restant = p.liveUntil
                if (restant == null) {
                    composer.b0(1367403021)
                    composer.p(false)
                } else {
                    composer.b0(1367403022)
                    w0.n8_2.b(
                        "En ligne jusqu'au " + df.format(restant), null, AppColors.success, kg.u_2.p(12.5), null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122,
                    )
                    composer.p(false)
                }
            } else {
                composer.b0(1321877569)
            }
            composer.p(false)

            // L'avis de l'IA enregistré sur la demande prime sur le résultat de vérification fourni
            val ai = aiResult
            // Verdict and reason fall back separately. A stored verdict can be shown with the
            // reason from aiResult when the stored reason passes B0. With no aiResult, the
            // fallback for each is an empty string.
            var verdict = p.aiVerdict
            if (ef.k_2.B0(verdict)) {
                verdict = ai?.verdict ?: ""
            }
            var reasonText = p.aiReason
            if (ef.k_2.B0(reasonText)) {
                reasonText = ai?.reason ?: ""
            }
            if (!ef.k_2.B0(verdict)) {
                composer.b0(1367795265)
                // Only "ok", "unavailable" and "refuse" have their own label; any other verdict
                // that does not pass B0 is shown as doubt in the warning colour.
                val label = when (verdict) {
                    "ok" -> ie.j_2("IA : image conforme", w1.r_2(AppColors.success))
                    "unavailable" -> ie.j_2("IA : non vérifiée (indisponible)", w1.r_2(AppColors.textMuted))
                    "refuse" -> ie.j_2("IA : à refuser", w1.r_2(rejectedColor))
                    else -> ie.j_2("IA : doute", w1.r_2(AppColors.warning))
                }
                val labelText = label.first as String
                val labelColor = (label.second as androidx.compose.ui.graphics.Color).value.toLong()
                w0.n8_2.b(
                    labelText + (if (!ef.k_2.B0(reasonText)) " — $reasonText" else ""), null, labelColor,
                    kg.u_2.p(12.5), e3.k_2.e, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0,
                    262058,
                )
            } else {
                composer.b0(1321877569)
            }
            composer.p(false)

            // The note line appears only when the note does not pass B0.
            if (!ef.k_2.B0(note)) {
                composer.b0(1368297434)
                w0.n8_2.b(
                    "Note : $note", null, AppColors.textMuted, kg.u_2.p(12.5), null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composer, 24960, 0, 262122,
                )
            } else {
                composer.b0(1321877569)
            }
            composer.p(false)

            val fin = p.createdAt
            // When createdAt is null, no date line is shown.
            if (fin == null) {
                composer.b0(1368389720)
            } else {
                composer.b0(1368389721)
                w0.n8_2.b(
                    df.format(fin), null, AppColors.textMuted, kg.u_2.q(12), null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, composer, 24960, 0, 262122,
                )
            }
            composer.p(false)

            // Ligne d'actions défilable horizontalement
            val estAttente = statut == "pending" && ef.k_2.B0(statutPaiement)
            val buttonsModifier = q.o_2.t(modifier, q.o_2.s(composer), false)
            val buttonsPolicy = w.z1_2.a(w.i_2.g(8), p1.b_2.w, composer, 6)
            val buttonsKeyHash = composer.T.hashCode()
            val buttonsLocals = composer.l()
            val buttonsMaterialized = p1.a_2.c(buttonsModifier, composer)
            composer.f0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.p0()
            }
            z0.p_2.H(buttonsPolicy, setMeasurePolicy, composer)
            z0.p_2.H(buttonsLocals, setLocals, composer)
            z0.p_2.H(buttonsKeyHash, setKeyHash, composer)
            z0.p_2.D(composer, updateKeyHash)
            z0.p_2.H(buttonsMaterialized, setModifier, composer)
            if (estAttente) {
                composer.b0(1867188443)
                val publishIcon = kg.d_2.n()
                // The publish lambda is rebuilt whenever publisher or the payment changes, so a
                // reused card never publishes the previous request.
                val publishChanged = composer.h(publisher) or composer.h(p)
                var publishClick = composer.P()
                if (publishChanged || publishClick === empty) {
                    publishClick = { publisher.publish(p) }
                    composer.m0(publishClick)
                }
                BannerAdmin.ActionButton(6, 4, publishIcon, "Paiement reçu : publier", publishClick as we.a_2<Any?>, composer, false)
                val refuseIcon = s5.r_2.z()
                var refuseClick = composer.P()
                if (refuseClick === empty) {
                    // This lambda only sets refuseAction to true; it passes nothing about the
                    // payment.
                    refuseClick = { refuseAction.setValue(true) }
                    composer.m0(refuseClick)
                }
                BannerAdmin.ActionButton(3462, 0, refuseIcon, "Refuser", refuseClick as we.a_2<Any?>, composer, true)
                composer.p(false)
            } else if (statutPaiement == "review") {
                composer.b0(1867453803)
                val publishIcon = kg.d_2.n()
                val publishChanged = composer.h(publisher) or composer.h(p)
                var publishClick = composer.P()
                if (publishChanged || publishClick === empty) {
                    publishClick = { publisher.publish(p) }
                    composer.m0(publishClick)
                }
                BannerAdmin.ActionButton(6, 4, publishIcon, "Publier", publishClick as we.a_2<Any?>, composer, false)
                val refuseIcon = s5.r_2.z()
                var refuseClick = composer.P()
                if (refuseClick === empty) {
                    refuseClick = { refuseAction.setValue(true) }
                    composer.m0(refuseClick)
                }
                BannerAdmin.ActionButton(3462, 0, refuseIcon, "Refuser", refuseClick as we.a_2<Any?>, composer, true)
                composer.p(false)
            } else {
                // Outside the pending and review cases, the only action is removal, offered for a
                // live banner that is not expired. Refused, ended, expired or rejected requests
                // get an empty action row.
                if (statutPaiement == "live" && !p.isExpired()) {
                    composer.b0(1867715257)
                    val removeIcon = s5.r_2.y()
                    var removeClick = composer.P()
                    if (removeClick === empty) {
                        removeClick = { removeAction.setValue(true) }
                        composer.m0(removeClick)
                    }
                    BannerAdmin.ActionButton(3462, 0, removeIcon, "Retirer de l'accueil", removeClick as we.a_2<Any?>, composer, true)
                } else {
                    composer.b0(1820347164)
                }
                composer.p(false)
            }
            composer.p(true)
        } else {
            composer.V()
        }
        return ie.a0_2.a
    }
}
