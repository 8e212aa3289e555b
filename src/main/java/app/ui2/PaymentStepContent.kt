/*
 * Renders one step of a payment form, choosing the step body by the variant fixed at construction
 * and reading every field value from the BoostUiState it was given. Variant 0 shows a reference
 * field and a payer phone field, and variants 1 and 2 hand off to PaymentMethodItems. Every other
 * variant shows the mobile money operator choice, a phone field and an explanatory hint. Edits and
 * clicks flow back to PromoViewModel through callbacks cached in the composer's remembered slots,
 * which are rebuilt only when the view model instance changes.
 */
package app.ui2

import app.ui.AppColors
import app.profile.BoostUiState
import app.profile.PromoViewModel

class PaymentStepContent(
    private val state: BoostUiState,
    private val viewModel: PromoViewModel,
    private val variant: Int,
) : we.f_2<Any?, Any?, Any?, Any?> {

    /**
     * The second argument must be the composer and the third the changed bit mask; the first is
     * ignored. Each branch redraws unless bits 0x11 of the mask equal exactly 16 while the
     * composer is skipping. A mask of 0x10 with skipping set skips to the group end, whereas 0x11
     * gives 17 after the mask and always redraws.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val modifier = p1.n_2.a
        val empty = z0.j_2.a
        val unit = ie.a0_2.a
        when (variant) {
            0 -> {
                val composer = o1 as z0.f0_2
                val changed = o2 as Int
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    val ref = state.ref
                    val refChanged = composer.changedInstance(viewModel)
                    var onRefChange = composer.rememberedValue()
                    // Comparing with the sentinel z0.j_2.a catches the first composition, when the
                    // slot is still empty. A changed view model also forces a new bound reference,
                    // so the callback always targets the current instance.
                    if (refChanged || onRefChange === empty) {
                        onRefChange = app.documents.BoundMethodReference(
                            1, viewModel, PromoViewModel::class.java, "onRefChange",
                            "onRefChange(Ljava/lang/String;)V", 0, 12
                        )
                        composer.updateRememberedValue(onRefChange)
                    }
                    val refCallback = onRefChange as cf.e_2
                    val corner = 14f
                    val refShape = e0.e_2.b(corner)
                    val refModifier = w.e2_2.d(modifier, 1.0f)
                    w0.x4_2.b(
                        ref, refCallback as we.c_2<Any?, Any?>, refModifier, false, null, PaymentFieldLabels.refLabel, null, null,
                        null, null, null, false, null, null, null, true, 0, 0, refShape, null, composer, 1573248,
                        12582912, 6160312
                    )
                    // Remembered values are read back in the order they were stored, so the ref
                    // callback slot must keep coming before this phone callback slot on every
                    // pass.
                    val payerPhone = state.payerPhone
                    val phoneChanged = composer.changedInstance(viewModel)
                    var onPayerPhoneChange = composer.rememberedValue()
                    if (phoneChanged || onPayerPhoneChange === empty) {
                        onPayerPhoneChange = app.documents.BoundMethodReference(
                            1, viewModel, PromoViewModel::class.java, "onPayerPhoneChange",
                            "onPayerPhoneChange(Ljava/lang/String;)V", 0, 13
                        )
                        composer.updateRememberedValue(onPayerPhoneChange)
                    }
                    val phoneCallback = onPayerPhoneChange as cf.e_2
                    val phoneShape = e0.e_2.b(corner)
                    val keyboardOptions = f0.e1_2(0, 4, 0, 123)
                    val phoneModifier = w.e2_2.d(modifier, 1.0f)
                    w0.x4_2.b(
                        payerPhone, phoneCallback as we.c_2<Any?, Any?>, phoneModifier, false, null,
                        PaymentFieldLabels.payerPhoneLabel, null, null, null, null, null, false, null,
                        keyboardOptions, null, true, 0, 0, phoneShape, null, composer, 1573248, 12779520, 6127544
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            1 -> {
                val composer = o1 as z0.f0_2
                val changed = o2 as Int
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    // Hands the whole step body to PaymentMethodItems.stepFields with the same
                    // state and view model, passing 0 as its last argument.
                    PaymentMethodItems.stepFields(state, viewModel, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            2 -> {
                val composer = o1 as z0.f0_2
                val changed = o2 as Int
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    PaymentMethodItems.stepOptions(state, viewModel, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            else -> {
                val composer = o1 as z0.f0_2
                val changed = o2 as Int
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    // Row holding the two mobile money operator choices
                    val rowPolicy = w.z1_2.a(w.i_2.g(8f), p1.b_2.w, composer, 6)
                    val keyHash = z0.p_2.t(composer)
                    val locals = composer.currentCompositionLocalMap
                    val rowModifier = p1.a_2.c(modifier, composer)
                    val factory = p2.g_2.b
                    // The row node is created when the composer is inserting and reused otherwise.
                    // The z0.p_2 calls that follow set the row policy, composition locals, key
                    // hash and modifier on it, and endNode closes it after both operator options.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode<Any?>(factory)
                    } else {
                        composer.useNode()
                    }
                    z0.p_2.H(rowPolicy, p2.g_2.f, composer)
                    z0.p_2.H(locals, p2.g_2.e, composer)
                    z0.p_2.H(keyHash, p2.g_2.g, composer)
                    z0.p_2.D(composer, p2.g_2.h)
                    z0.p_2.H(rowModifier, p2.g_2.d, composer)
                    // Selection is an exact, case-sensitive match on state.operator, so any other
                    // value, including "MTN", leaves both options unselected.
                    val mtnSelected = state.operator == "mtn"
                    val mtnChanged = composer.changedInstance(viewModel)
                    var onMtnClick = composer.rememberedValue()
                    if (mtnChanged || onMtnClick === empty) {
                        // Actions 3 and 4 of PromoViewModelAction are bound to the MTN and Airtel
                        // options. Each is cached in its own slot and rebuilt only when
                        // changedInstance reports a new view model.
                        onMtnClick = PromoViewModelAction(viewModel, 3)
                        composer.updateRememberedValue(onMtnClick)
                    }
                    PaymentMethodItems.operatorOption(6, "MTN MoMo", onMtnClick as we.a_2<Any?>, composer, mtnSelected)
                    val airtelSelected = state.operator == "airtel"
                    val airtelChanged = composer.changedInstance(viewModel)
                    var onAirtelClick = composer.rememberedValue()
                    if (airtelChanged || onAirtelClick === empty) {
                        onAirtelClick = PromoViewModelAction(viewModel, 4)
                        composer.updateRememberedValue(onAirtelClick)
                    }
                    PaymentMethodItems.operatorOption(6, "Airtel Money", onAirtelClick as we.a_2<Any?>, composer, airtelSelected)
                    // Closing the row here keeps the phone field and the hint outside it, as
                    // siblings emitted after the row.
                    composer.endNode()
                    val payerPhone = state.payerPhone
                    val phoneChanged = composer.changedInstance(viewModel)
                    var onPayerPhoneChange = composer.rememberedValue()
                    if (phoneChanged || onPayerPhoneChange === empty) {
                        onPayerPhoneChange = app.documents.BoundMethodReference(
                            1, viewModel, PromoViewModel::class.java, "onPayerPhoneChange",
                            "onPayerPhoneChange(Ljava/lang/String;)V", 0, 11
                        )
                        composer.updateRememberedValue(onPayerPhoneChange)
                    }
                    val phoneCallback = onPayerPhoneChange as cf.e_2
                    val phoneShape = e0.e_2.b(14f)
                    val keyboardOptions = f0.e1_2(0, 4, 0, 123)
                    val phoneModifier = w.e2_2.d(modifier, 1.0f)
                    w0.x4_2.b(
                        payerPhone, phoneCallback as we.c_2<Any?, Any?>, phoneModifier, false, null,
                        PaymentFieldLabels.mobileMoneyPhoneLabel, null, null, null, null, null, false, null,
                        keyboardOptions, null, true, 0, 0, phoneShape, null, composer, 1573248, 12779520, 6127544
                    )
                    // The hint always starts with the same payment instruction. Only its ending
                    // switches on state.isAdProduct(), between a verification notice and a
                    // self-activation notice.
                    val hint = "Vous recevrez une demande de paiement sur ce numéro. Validez-la avec votre code secret : " +
                        (if (state.isAdProduct()) "votre bannière part aussitôt en vérification." else "le boost s\u2019active tout seul.")
                    val fontSize = kg.u_2.q(13)
                    val lineHeight = kg.u_2.q(19)
                    w0.n8_2.b(
                        hint, null, AppColors.textSecondary, fontSize, null, e3.q_2.a, 0L, null, null, lineHeight, 0,
                        false, 0, 0, null, composer, 12607488, 48, 259946
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}
