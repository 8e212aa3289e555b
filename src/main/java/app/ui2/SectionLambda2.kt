/*
 * Draws one of four screen sections chosen by switchIndex: a moderation card for a removed photo
 * (0), a set of profile menu rows (1), the deadline and "how to apply" part of a job post draft
 * (2), and a navigation host with four transitions (any other index). Each public constructor
 * fixes the index and places its arguments into the untyped slots first to fourth. invoke casts
 * those slots back in the matching order. Every branch first checks the changed bits through S and
 * either emits its content or calls V. Values such as callbacks are read back with P, compared
 * with emptyMarker, and only rebuilt and stored with m0 when the slot is empty or an input is
 * reported changed.
 */
package app.ui2

import app.directory2.PhotoModeration
import app.directory2.PostDraft
import app.ui.AppColors
import app.capture.BranchLambda
import app.nav3.NavGraphLambda
import app.profile.DashboardViewModel2
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import z0.*
import n2.b
import w.b
import w.c

/**
 * The private constructor is the only place the six fields are set, so the slot order chosen by
 * each public constructor is the contract that invoke's casts rely on. A wrong order surfaces as a
 * ClassCastException at composition time rather than at compile time. Index 3 is never matched
 * explicitly and falls into the else branch, as would any index other than 0, 1 or 2.
 */
class SectionLambda2 private constructor(
    // Selects which of the four composable bodies invoke() runs.
    val switchIndex: Int,
    val first: Any?,
    val flag: Boolean,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Uses index 3, which reaches the else branch. The slots are filled in argument order:
     * navController as first, hostActivity as second, dataSource as third and snackbarHostState as
     * fourth.
     */
    constructor(
        navController: h5.y_2,
        flag: Boolean,
        hostActivity: c.l_2,
        dataSource: v7.a_2,
        snackbarHostState: w0.b7_2,
    ) : this(3, navController, flag, hostActivity, dataSource, snackbarHostState)

    /**
     * Uses index 2 and, unlike the argument order, stores pickerState as first. fields, draft and
     * viewModel go to second, third and fourth, where branch 2 reads them back as dateText,
     * termOffset and jobId.
     */
    constructor(
        fields: Set<String>,
        draft: PostDraft,
        viewModel: PostAdViewModel,
        flag: Boolean,
        pickerState: z0.v0_2,
    ) : this(2, pickerState, flag, fields, draft, viewModel)

    /**
     * Uses index 1 and keeps argument order. Branch 1 reads onEdit, location, onLocation and
     * onVerify back under the names onNavigate, businessName, onEditClose and onDeleteClose.
     */
    constructor(
        onEdit: () -> Unit,
        location: String,
        onLocation: () -> Unit,
        flag: Boolean,
        onVerify: () -> Unit,
    ) : this(1, onEdit, flag, location, onLocation, onVerify)

    /**
     * Uses index 0. state goes to first and photo to second, while viewModel and onOpen fill third
     * and fourth for the moderation card.
     */
    constructor(
        flag: Boolean,
        state: z0.v0_2,
        photo: PhotoModeration,
        viewModel: DashboardViewModel2,
        onOpen: Function1<*, *>,
    ) : this(0, state, flag, photo, viewModel, onOpen)

    /**
     * Reads shared values and the six fields into locals once, then dispatches on switchIndex.
     * alignmentModifier is the starting modifier that most chains build on. Every branch ends by
     * returning Unit, whether it emitted content or skipped.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Unit {
        val shape = w1.a0_2.b
        val alignmentModifier = p1.n_2.a
        // Compared with the result of each P() call below. Equality means the slot holds nothing
        // yet, so a fresh value must be created and written back with m0.
        val emptyMarker = z0.j_2.a
        // Carries the constructor's flag into every branch with a different effect. In branch 0 it
        // adds the reply field and actions, in branch 1 it hides the badge row, and in the else
        // branch it drops one extra modifier.
        val lifecycle = flag
        val unit = Unit
        val fourth = fourth
        val third = third
        val second = second
        val first = first
        when (switchIndex) {
            0 -> {
                // These casts mirror the fourth public constructor's slot order. Changing that
                // constructor without changing these lines breaks only at runtime.
                val stateHolder = first as z0.v0_2
                val photo = second as PhotoModeration
                val viewModel = third as DashboardViewModel2
                val onAction = fourth as Function1<*, *>
                val cardScope = scope as w.x_2
                val composerInstance = composer as z0.f0_2
                val changedBits = changed as Int
                // The first argument is bit 1 of changed. The second is true unless bits 1 and 16
                // give exactly 16. For example, changed = 16 gives (16 and 17) = 16, so false is
                // passed, while changed = 17 gives 17 and passes true. When S returns false,
                // nothing is emitted and V is called at the end of the branch.
                if (composerInstance.S(changedBits and 1, (changedBits and 17) != 16)) {
                    // Starts the title row. The sequence f0, then k(nodeFactory) when S is set or
                    // p0 otherwise, then the H and D writes, is repeated for every row and column
                    // in this file. It must stay in this order, and the p(true) after the badge
                    // closes this node.
                    val row = w.z1_2.a(w.i_2.a, p1.b_2.x, composerInstance, 48)
                    val hashCode = java.lang.Long.hashCode(composerInstance.T)
                    val resolvedInput = composerInstance.l()
                    val layoutPolicy = p1.a_2.c(alignmentModifier, composerInstance)
                    val nodeFactory = p2.g_2.b
                    composerInstance.f0()
                    if (composerInstance.S) composerInstance.k(nodeFactory) else composerInstance.p0()
                    z0.p_2.H(row, p2.g_2.f, composerInstance)
                    z0.p_2.H(resolvedInput, p2.g_2.e, composerInstance)
                    z0.p_2.H(hashCode, p2.g_2.g, composerInstance)
                    z0.p_2.D(composerInstance, p2.g_2.h)
                    z0.p_2.H(layoutPolicy, p2.g_2.d, composerInstance)
                    val field = photo.field
                    val reply = photo.adminNote
                    val contestMessage = photo.contestMessage
                    // Only the exact field value "coverUrl" yields "Couverture". Any other value
                    // yields "Photo de profil", so the title reads for example "Couverture
                    // retirée".
                    val txt = if (field == "coverUrl") "Couverture" else "Photo de profil"
                    val s = "$txt retirée"
                    val fontWeight = e3.k_2.f
                    val textSize = kg.u_2.q(15)
                    w0.n8_2.b(s, w.j1_2(1.0f, true), 0L, textSize, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerInstance, 1597440, 0, 262060)
                    val aux = photo.status
                    // The status is matched on its hash code first and then confirmed with equals
                    // inside each arm. If the hash matches but the text does not, the arm falls
                    // through to the "Retrait confirmé" badge, which is also used for every
                    // unlisted status.
                    val hash = aux.hashCode()
                    if (hash != -406958925) {
                        if (hash != -336625770) {
                            if (hash == 1091836000 && aux == "removed") {
                                composerInstance.b0(-541400360)
                                // This is the only badge with literal ARGB colours, 0xFFB42318
                                // text on 0xFFFDECEA. The other badges take their pairs from
                                // AppColors.
                                AdminTexts.StatusBadge("Retirée", w1.a0_2.d(0xFFB42318), w1.a0_2.d(0xFFFDECEA), composerInstance, 438)
                                composerInstance.p(false)
                            } else {
                                // The default badge uses the same group key -541395210 in all
                                // three places it is reached. The group therefore has one identity
                                // no matter which hash test sent the status there.
                                composerInstance.b0(-541395210)
                                AdminTexts.StatusBadge("Retrait confirmé", AppColors.textSecondary, AppColors.surfaceMuted, composerInstance, 438)
                                composerInstance.p(false)
                            }
                        } else if (aux == "restored") {
                            composerInstance.b0(-541397649)
                            AdminTexts.StatusBadge("Rétablie", AppColors.success, AppColors.successBackground, composerInstance, 438)
                            composerInstance.p(false)
                        } else {
                            composerInstance.b0(-541395210)
                            AdminTexts.StatusBadge("Retrait confirmé", AppColors.textSecondary, AppColors.surfaceMuted, composerInstance, 438)
                            composerInstance.p(false)
                        }
                    } else if (aux == "contested") {
                        composerInstance.b0(-541403080)
                        AdminTexts.StatusBadge("Contestée", AppColors.warning, AppColors.warningBackground, composerInstance, 438)
                        composerInstance.p(false)
                    } else {
                        composerInstance.b0(-541395210)
                        AdminTexts.StatusBadge("Retrait confirmé", AppColors.textSecondary, AppColors.surfaceMuted, composerInstance, 438)
                        composerInstance.p(false)
                    }
                    // Closes the title row opened before the title text, so the badge stays its
                    // last child.
                    composerInstance.p(true)
                    // The value 12f is used twice: here for the column's spacing, and below as the
                    // corner radius of the thumbnail's clip.
                    val e = 12f
                    val columnModifier = w.i_2.g(e)
                    val verticalAlign = p1.b_2.w
                    val col = w.z1_2.a(columnModifier, verticalAlign, composerInstance, 6)
                    val hashCode3 = java.lang.Long.hashCode(composerInstance.T)
                    val resolvedInput3 = composerInstance.l()
                    val layoutPolicy3 = p1.a_2.c(alignmentModifier, composerInstance)
                    composerInstance.f0()
                    if (composerInstance.S) composerInstance.k(nodeFactory) else composerInstance.p0()
                    z0.p_2.H(col, p2.g_2.f, composerInstance)
                    z0.p_2.H(resolvedInput3, p2.g_2.e, composerInstance)
                    q.n_2.r(hashCode3, composerInstance, p2.g_2.g, composerInstance, p2.g_2.h)
                    z0.p_2.H(layoutPolicy3, p2.g_2.d, composerInstance)
                    // The thumbnail is emitted only when B0 returns false for imageUrl. The other
                    // arm opens a group with its own key and no content, so that both arms still
                    // pair b0 with the p(false) that follows.
                    if (!ef.k_2.B0(photo.imageUrl)) {
                        composerInstance.b0(280339701)
                        // The image gets a 96f size, a rounded clip of radius e (12f) and a
                        // surfaceMuted background drawn with shape. The call passes no content
                        // description.
                        o6.l_2.b(photo.imageUrl, null, q.o_2.f(t1.g_2.b(w.e2_2.m(alignmentModifier, 96f), e0.e_2.b(e)), AppColors.surfaceMuted, shape), null, n2.h_2.a, null, composerInstance, 1572912, 4024)
                    } else {
                        composerInstance.b0(245687560)
                    }
                    composerInstance.p(false)
                    val modifier2 = w.j1_2(1.0f, true)
                    val verticalArr = w.i_2.g(4f)
                    val verticalAlignBox = p1.b_2.z
                    // Opens the inner text column with 4f spacing. It uses modifier2 and not
                    // alignmentModifier, so it lays out beside the thumbnail in the surrounding
                    // column.
                    val col2 = w.u_2.a(verticalArr, verticalAlignBox, composerInstance, 6)
                    val hashCode2 = java.lang.Long.hashCode(composerInstance.T)
                    val resolvedInput2 = composerInstance.l()
                    val layoutPolicy2 = p1.a_2.c(modifier2, composerInstance)
                    composerInstance.f0()
                    if (composerInstance.S) composerInstance.k(nodeFactory) else composerInstance.p0()
                    z0.p_2.H(col2, p2.g_2.f, composerInstance)
                    z0.p_2.H(resolvedInput2, p2.g_2.e, composerInstance)
                    q.n_2.r(hashCode2, composerInstance, p2.g_2.g, composerInstance, p2.g_2.h)
                    z0.p_2.H(layoutPolicy2, p2.g_2.d, composerInstance)
                    val verdict = photo.reason
                    // Always shown, even when reason is empty, so the line can read just "Constat
                    // de l’IA : ".
                    val label = "Constat de l’IA : $verdict"
                    val fontSize = kg.u_2.q(13)
                    w0.n8_2.b(label, null, AppColors.textSecondary, fontSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerInstance, 24960, 0, 262122)
                    // The owner's message appears only when B0 returns false for contestMessage.
                    // The reply check below uses the same rule, and both empty arms share key
                    // 419668082.
                    if (!ef.k_2.B0(contestMessage)) {
                        composerInstance.b0(454934674)
                        val ownerMsg = "Message du propriétaire : « $contestMessage »"
                        val fontSize2 = kg.u_2.q(13)
                        w0.n8_2.b(ownerMsg, null, AppColors.textPrimary, fontSize2, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerInstance, 24960, 0, 262122)
                    } else {
                        composerInstance.b0(419668082)
                    }
                    composerInstance.p(false)
                    if (!ef.k_2.B0(reply)) {
                        composerInstance.b0(455076034)
                        val answer = "Votre réponse : $reply"
                        val fontSize3 = kg.u_2.p(12.5)
                        w0.n8_2.b(answer, null, AppColors.textMuted, fontSize3, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerInstance, 24960, 0, 262122)
                    } else {
                        composerInstance.b0(419668082)
                    }
                    composerInstance.p(false)
                    // With no createdAt, an empty group with key 455185184 is opened. Otherwise
                    // createdAt is converted with toDate and formatted by AdminTexts.dateFormat
                    // under key 455185185.
                    val date = photo.createdAt
                    if (date == null) {
                        composerInstance.b0(455185184)
                    } else {
                        composerInstance.b0(455185185)
                        val formatted = AdminTexts.dateFormat.format(date.toDate())
                        val fontSize4 = kg.u_2.q(12)
                        w0.n8_2.b(formatted, null, AppColors.textMuted, fontSize4, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerInstance, 24960, 0, 262122)
                    }
                    composerInstance.p(false)
                    // The first p(true) closes the text column (col2) and the second closes the
                    // outer column (col) that holds the thumbnail.
                    composerInstance.p(true)
                    composerInstance.p(true)
                    // The reply field and the three buttons exist only when flag is true.
                    // Otherwise an empty group with key 1866465443 takes their place.
                    if (lifecycle) {
                        composerInstance.b0(1902125580)
                        // The cast requires stateHolder to hold a String. Any other value makes
                        // this line throw while composing.
                        val value = stateHolder.value as String
                        val fieldModifier = w.e2_2.d(alignmentModifier, 1.0f)
                        // The setter is reused across compositions. It is rebuilt as
                        // StateUpdater(8, stateHolder) only when f reports stateHolder changed or
                        // the slot is still empty.
                        val isTyping = composerInstance.f(stateHolder)
                        var rememberedValue = composerInstance.P()
                        if (isTyping || rememberedValue == emptyMarker) {
                            rememberedValue = StateUpdater(8, stateHolder)
                            composerInstance.m0(rememberedValue)
                        }
                        // Shows the current text from stateHolder, uses the cached setter as the
                        // change callback and takes its label from AdminLambdas.replyLabel.
                        w0.x4_2.b(value, rememberedValue as (String) -> Unit, fieldModifier, false, null, AdminLambdas.replyLabel, null, null, null, null, null, false, null, null, null, false, 0, 0, null, null, composerInstance, 1573248, 12582912, 8257464)
                        val rowModifier = q.o_2.t(alignmentModifier, q.o_2.s(composerInstance), false)
                        val rowArr = w.i_2.g(8f)
                        val rowAlignArr = p1.b_2.w
                        // Opens a row with 8f spacing that holds the three action buttons, in the
                        // order restore, confirm, then view profile.
                        val row2 = w.z1_2.a(rowArr, rowAlignArr, composerInstance, 6)
                        val hashCode5 = java.lang.Long.hashCode(composerInstance.T)
                        val resolvedInput5 = composerInstance.l()
                        val layoutPolicy5 = p1.a_2.c(rowModifier, composerInstance)
                        composerInstance.f0()
                        if (composerInstance.S) composerInstance.k(nodeFactory) else composerInstance.p0()
                        z0.p_2.H(row2, p2.g_2.f, composerInstance)
                        z0.p_2.H(resolvedInput5, p2.g_2.e, composerInstance)
                        q.n_2.r(hashCode5, composerInstance, p2.g_2.g, composerInstance, p2.g_2.h)
                        z0.p_2.H(layoutPolicy5, p2.g_2.d, composerInstance)
                        val rStart2 = u0.a_2.k()
                        // Uses a non-short-circuit or, so h or f is called for all three inputs on
                        // every pass. A change in any one of viewModel, photo or stateHolder
                        // rebuilds the callback.
                        val biomeEnabled = composerInstance.h(viewModel) or composerInstance.h(photo) or composerInstance.f(stateHolder)
                        var computedValue = composerInstance.P()
                        if (biomeEnabled || computedValue == emptyMarker) {
                            // FeedAction receives the same three inputs for both buttons. Only the
                            // last argument differs, 0 here and 1 for the confirm button.
                            computedValue = FeedAction(viewModel, photo, stateHolder, 0)
                            composerInstance.m0(computedValue)
                        }
                        AdminTexts.ActionButton(6, 4, rStart2, "Rétablir la photo", computedValue as () -> Unit, composerInstance, false)
                        val confirmIcon = u0.l_2.d()
                        val biomeEnabled2 = composerInstance.h(viewModel) or composerInstance.h(photo) or composerInstance.f(stateHolder)
                        var computedValue2 = composerInstance.P()
                        if (biomeEnabled2 || computedValue2 == emptyMarker) {
                            computedValue2 = FeedAction(viewModel, photo, stateHolder, 1)
                            composerInstance.m0(computedValue2)
                        }
                        // The confirm button passes 390 and 0 and a final true, while both other
                        // buttons pass 6, 4 and false.
                        AdminTexts.ActionButton(390, 0, confirmIcon, "Confirmer le retrait", computedValue2 as () -> Unit, composerInstance, true)
                        val gridTabEnabled = u0.l_2.g()
                        val biomeEnabled3 = composerInstance.f(onAction) or composerInstance.h(photo)
                        var computedValue3 = composerInstance.P()
                        // This cache depends on onAction and photo only. A new profileId on the
                        // same photo object therefore does not rebuild the lambda, but the lambda
                        // reads photo.profileId each time it runs.
                        if (biomeEnabled3 || computedValue3 == emptyMarker) {
                            // Because of type erasure, the cast to (String) -> Any? is not checked
                            // at this point. Whatever onAction returns is discarded and Unit is
                            // returned.
                            computedValue3 = { (onAction as (String) -> Any?).invoke(photo.profileId); Unit }
                            composerInstance.m0(computedValue3)
                        }
                        AdminTexts.ActionButton(6, 4, gridTabEnabled, "Voir la fiche", computedValue3 as () -> Unit, composerInstance, false)
                        // Closes the button row. The following p(false) closes the flag group
                        // opened with key 1902125580 or 1866465443.
                        composerInstance.p(true)
                    } else {
                        composerInstance.b0(1866465443)
                    }
                    composerInstance.p(false)
                } else {
                    // Reached when S returned false. The whole card is skipped for this pass.
                    composerInstance.V()
                }
                return unit
            }
            // These casts follow the third public constructor's slot order. The scope cast is kept
            // even though nothing uses it.
            1 -> {
                val onNavigate = first as () -> Unit
                val businessName = second as String
                val onEditClose = third as () -> Unit
                val onDeleteClose = fourth as () -> Unit
                val arrangement = scope as w.x_2
                val composerInstance = composer as z0.f0_2
                val changedBits = changed as Int
                // Applies the same skip test as branch 0: changed = 16 skips, while changed = 0 or
                // 17 emits the rows.
                if (composerInstance.S(changedBits and 1, (changedBits and 17) != 16)) {
                    ProfileRows.MenuItem(s5.r_2.C(), "Modifier ma fiche", null, null, 0L, false, onNavigate, composerInstance, 48, 60)
                    val locationIcon = u0.m_2.k()
                    // A value for which B0 returns true is replaced by "À définir" and drawn in
                    // 0xFFB42318. Otherwise the business name is shown with a null colour, leaving
                    // the row's own default in place.
                    val locationLabel = if (ef.k_2.B0(businessName)) "À définir" else businessName
                    val locationColor = if (ef.k_2.B0(businessName)) {
                        w1.r_2(w1.a0_2.d(0xFFB42318))
                    } else null
                    // The position row calls onEditClose, which is the constructor's onLocation
                    // argument.
                    ProfileRows.MenuItem(locationIcon, "Ma position", locationLabel, locationColor, 0L, false, onEditClose, composerInstance, 48, 48)
                    // The badge row is offered only while flag is false. The other arm opens an
                    // empty group with a different key.
                    if (!lifecycle) {
                        composerInstance.b0(104754370)
                        // Tapping this row calls onDeleteClose, which is the constructor's
                        // onVerify argument.
                        ProfileRows.MenuItem(u0.m_2.o(), "Obtenir le badge vérifié", null, null, 0L, false, onDeleteClose, composerInstance, 48, 60)
                    } else {
                        composerInstance.b0(-1070427336)
                    }
                    composerInstance.p(false)
                } else {
                    composerInstance.V()
                }
                return unit
            }
            2 -> {
                // These casts follow the second public constructor, whose pickerState sits in
                // first. dateText is the Set passed as fields, and the code checks it only for
                // "deadline" and "apply".
                val dateText = second as Set<String>
                val termOffset = third as PostDraft
                val jobId = fourth as PostAdViewModel
                val isSuccess = first as z0.v0_2
                val arrangement2 = scope as w.x_2
                val composerInstance = composer as z0.f0_2
                val changedBits = changed as Int
                if (composerInstance.S(changedBits and 1, (changedBits and 17) != 16)) {
                    PostAdFields.SectionLabel("Date limite", true, dateText.contains("deadline"), composerInstance, 54, 0)
                    val row2 = p1.b_2.x
                    val modifier2 = w.e2_2.d(alignmentModifier, 1.0f)
                    val e = 12f
                    // Clips to a 12f rounded corner and fills with PostAdFields.fieldBackground.
                    // The 12f padding applied below is added outside this background chain.
                    val backgroundModifier = q.o_2.f(t1.g_2.b(modifier2, e0.e_2.b(e)), PostAdFields.fieldBackground, shape)
                    // This cache has no input check, so the one StateToggle(isSuccess, 16) built
                    // on the first pass is reused for as long as the slot exists.
                    var pickerAction = composerInstance.P()
                    if (pickerAction == emptyMarker) {
                        pickerAction = StateToggle(isSuccess, 16)
                        composerInstance.m0(pickerAction)
                    }
                    // The cached toggle is attached as the click action of the background chain,
                    // then 12f padding is added on both axes.
                    val paddedModifier = w.c_2.A(q.o_2.l(backgroundModifier, false, null, null, pickerAction as () -> Unit, 15), e, e)
                    val row = w.z1_2.a(w.i_2.a, row2, composerInstance, 48)
                    val hashCode = java.lang.Long.hashCode(composerInstance.T)
                    val resolvedInput = composerInstance.l()
                    val layoutPolicy = p1.a_2.c(paddedModifier, composerInstance)
                    val composeFactory = p2.g_2.b
                    composerInstance.f0()
                    if (composerInstance.S) composerInstance.k(composeFactory) else composerInstance.p0()
                    z0.p_2.H(row, p2.g_2.f, composerInstance)
                    z0.p_2.H(resolvedInput, p2.g_2.e, composerInstance)
                    z0.p_2.H(hashCode, p2.g_2.g, composerInstance)
                    z0.p_2.D(composerInstance, p2.g_2.h)
                    z0.p_2.H(layoutPolicy, p2.g_2.d, composerInstance)
                    val deadline = termOffset.deadline
                    // Any deadline of 0 or below counts as unset and shows "Choisir une date". A
                    // positive value is read as epoch milliseconds and formatted as day, full
                    // month name and four-digit year in French.
                    val dateLabel = if (deadline <= 0L) {
                        "Choisir une date"
                    } else {
                        val fmt: DateFormat = SimpleDateFormat("d MMMM yyyy", Locale.FRANCE)
                        // A fixed zone is used, so the same deadline shows the same day whatever
                        // the device's time zone is.
                        fmt.timeZone = TimeZone.getTimeZone("Africa/Brazzaville")
                        fmt.format(Date(deadline))
                    }
                    // Follows the same deadline > 0 rule as the label, so the text colour and the
                    // trailing icon always agree.
                    val dateColor = if (deadline > 0L) AppColors.textPrimary else PostAdFields.hintColor
                    val textAlign = kg.u_2.p(14.5)
                    if (!(1.0f > 0.0)) {
                        x.a_2.a("invalid weight; must be greater than zero")
                    }
                    w0.n8_2.b(dateLabel, w.j1_2(1.0f, true), dateColor, textAlign, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerInstance, 24576, 0, 262120)
                    // With a deadline set, a clickable "Retirer" icon is shown. Its click action
                    // is r0(jobId, 29), cached and rebuilt only when h reports jobId changed.
                    if (deadline > 0L) {
                        composerInstance.b0(-231051051)
                        val gridTabEnabled = fa.t1_2.y()
                        val gridTabItem = PostAdFields.iconColor
                        val modifier4 = t1.g_2.b(w.e2_2.m(alignmentModifier, 20f), e0.e_2.a)
                        val rememberedValue = composerInstance.h(jobId)
                        var computedValue = composerInstance.P()
                        if (rememberedValue || computedValue == emptyMarker) {
                            computedValue = androidx.lifecycle.r0(jobId, 29)
                            composerInstance.m0(computedValue)
                        }
                        w0.g3_2.b(gridTabEnabled, "Retirer", q.o_2.l(modifier4, false, null, null, computedValue as () -> Unit, 15), gridTabItem, composerInstance, 3120, 0)
                        composerInstance.p(false)
                    } else {
                        // Without a deadline, a calendar icon with no content description is shown
                        // instead.
                        composerInstance.b0(-230835043)
                        // The calendar icon is built once and cached in a static field.
                        var calendarIcon = df.o_2.h
                        // The path is built on the first use only, in a 24 by 24 viewport. Later
                        // compositions reuse the vector stored in df.o_2.h.
                        if (calendarIcon == null) {
                            val pathBuilder = c2.f_2("Outlined.CalendarMonth", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
                            val fillType = c2.i0_2.a
                            val color2 = w1.r0(w1.r_2.b)
                            val extendedPath = ae.e_2()
                            extendedPath.moveTo(19.0f, 4.0f)
                            extendedPath.horizontalLineToRelative(-1.0f)
                            extendedPath.verticalLineTo(2.0f)
                            extendedPath.horizontalLineToRelative(-2.0f)
                            extendedPath.verticalLineToRelative(2.0f)
                            extendedPath.horizontalLineTo(8.0f)
                            extendedPath.verticalLineTo(2.0f)
                            extendedPath.horizontalLineTo(6.0f)
                            extendedPath.verticalLineToRelative(2.0f)
                            extendedPath.horizontalLineTo(5.0f)
                            extendedPath.curveTo(3.89f, 4.0f, 3.01f, 4.9f, 3.01f, 6.0f)
                            extendedPath.lineTo(3.0f, 20.0f)
                            extendedPath.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
                            extendedPath.horizontalLineToRelative(14.0f)
                            extendedPath.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                            extendedPath.verticalLineTo(6.0f)
                            extendedPath.curveTo(21.0f, 4.9f, 20.1f, 4.0f, 19.0f, 4.0f)
                            extendedPath.close()
                            extendedPath.moveTo(19.0f, 20.0f)
                            extendedPath.horizontalLineTo(5.0f)
                            extendedPath.verticalLineTo(10.0f)
                            q.n_2.w(extendedPath, 14.0f, 20.0f, 19.0f, 8.0f)
                            extendedPath.horizontalLineTo(5.0f)
                            extendedPath.verticalLineTo(6.0f)
                            extendedPath.horizontalLineToRelative(14.0f)
                            extendedPath.verticalLineTo(8.0f)
                            extendedPath.close()
                            extendedPath.moveTo(9.0f, 14.0f)
                            extendedPath.horizontalLineTo(7.0f)
                            extendedPath.verticalLineToRelative(-2.0f)
                            q.n_2.w(extendedPath, 2.0f, 14.0f, 13.0f, 14.0f)
                            extendedPath.horizontalLineToRelative(-2.0f)
                            extendedPath.verticalLineToRelative(-2.0f)
                            extendedPath.horizontalLineToRelative(2.0f)
                            extendedPath.verticalLineTo(14.0f)
                            extendedPath.close()
                            q.n_2.v(extendedPath, 17.0f, 14.0f, -2.0f, -2.0f)
                            q.n_2.w(extendedPath, 2.0f, 14.0f, 9.0f, 18.0f)
                            extendedPath.horizontalLineTo(7.0f)
                            extendedPath.verticalLineToRelative(-2.0f)
                            extendedPath.horizontalLineToRelative(2.0f)
                            extendedPath.verticalLineTo(18.0f)
                            extendedPath.close()
                            q.n_2.v(extendedPath, 13.0f, 18.0f, -2.0f, -2.0f)
                            q.n_2.w(extendedPath, 2.0f, 18.0f, 17.0f, 18.0f)
                            extendedPath.horizontalLineToRelative(-2.0f)
                            extendedPath.verticalLineToRelative(-2.0f)
                            extendedPath.horizontalLineToRelative(2.0f)
                            extendedPath.verticalLineTo(18.0f)
                            extendedPath.close()
                            // Adds the finished path nodes to the builder, filled with color2,
                            // before build produces the vector that is cached below.
                            c2.f_2.a(pathBuilder, extendedPath.nodes, 0, color2)
                            calendarIcon = pathBuilder.build()
                            df.o_2.h = calendarIcon
                        }
                        val cache = PostAdFields.iconColor
                        w0.g3_2.b(calendarIcon, null, w.e2_2.m(alignmentModifier, 20f), cache, composerInstance, 3504, 0)
                        composerInstance.p(false)
                    }
                    // Closes the clickable date row opened before the label.
                    composerInstance.p(true)
                    val text = termOffset.apply
                    val offset = composerInstance.h(jobId)
                    var locale = composerInstance.P()
                    if (offset || locale == emptyMarker) {
                        // The text setter is rebuilt whenever h reports jobId changed.
                        // SectionAction uses code 2 here and code 3 for the source field below.
                        locale = SectionAction(jobId, 2)
                        composerInstance.m0(locale)
                    }
                    // Passes the current apply text and whether dateText contains "apply", so that
                    // membership reaches the field on every composition.
                    PostAdFields.LabeledTextField("Comment postuler", text, locale as (String) -> Unit, "Ex. CV, lettre de motivation, copie du permis", true, 200, 2, dateText.contains("apply"), 0, composerInstance, 1797126, 256)
                    val flag = flag
                    // ExtraFields receives the same draft, flag, set and view model, so its
                    // content can vary with flag just as the source field below does.
                    PostAdFields.ExtraFields(termOffset, flag, dateText, jobId, composerInstance, 0)
                    // The "Vue sur" field exists only when flag is true. Otherwise an empty group
                    // with key 2141400688 keeps b0 paired with the closing p(false).
                    if (flag) {
                        composerInstance.b0(624000179)
                        val locText = termOffset.sourceNote
                        val paddingEnd = composerInstance.h(jobId)
                        var elapsedContent = composerInstance.P()
                        if (paddingEnd || elapsedContent == emptyMarker) {
                            elapsedContent = SectionAction(jobId, 3)
                            composerInstance.m0(elapsedContent)
                        }
                        PostAdFields.LabeledTextField("Vue sur", locText, elapsedContent as (String) -> Unit, "Facebook, WhatsApp…", true, 0, 0, false, 0, composerInstance, 27654, 480)
                    } else {
                        composerInstance.b0(2141400688)
                    }
                    composerInstance.p(false)
                } else {
                    composerInstance.V()
                }
                return unit
            }
            else -> {
                // These casts follow the first public constructor. This arm is reached for index 3
                // and for any other unmatched index.
                val navController = first as h5.y_2
                val hostActivity = second as c.l_2
                val dataSource = third as v7.a_2
                val snackbarHostState = fourth as w0.b7_2
                val padding = scope as w.t1_2
                val composerInstance = composer as z0.f0_2
                var changedBits = changed as Int
                // When bits 2 and 4 are both clear, the code asks f about padding and sets 4 if it
                // changed, else 2. For example, changed = 0 with f true becomes 4.
                if ((changedBits and 6) == 0) {
                    changedBits = changedBits or if (composerInstance.f(padding)) 4 else 2
                }
                // This arm uses mask 19 against 18, unlike the 17 against 16 in the other
                // branches. changed = 18 passes false, while changed = 4 passes true.
                if (composerInstance.S(changedBits and 1, (changedBits and 19) != 18)) {
                    val bottomPadding = padding.b()
                    // Only the bottom inset of padding is applied. The other three edges get 0f.
                    val modifier2 = w.c_2.D(alignmentModifier, 0f, 0f, 0f, bottomPadding, 7)
                    // When flag is false, one more modifier built from w.c_2.f is chained after
                    // the bottom padding. When flag is true, the base modifier is used as it is.
                    val androidModifier = if (!lifecycle) w.c_2.K(alignmentModifier, w.c_2.f) else alignmentModifier
                    val finalModifier = modifier2.then(androidModifier)
                    // Each of the four transitions is built once as NavGraphLambda with codes 4 to
                    // 7 and stored. None of them has an input check, so they are never rebuilt
                    // afterwards.
                    var enterTransition = composerInstance.P()
                    if (enterTransition == emptyMarker) {
                        enterTransition = NavGraphLambda(4)
                        composerInstance.m0(enterTransition)
                    }
                    var exitTransition = composerInstance.P()
                    if (exitTransition == emptyMarker) {
                        exitTransition = NavGraphLambda(5)
                        composerInstance.m0(exitTransition)
                    }
                    var popEnterTransition = composerInstance.P()
                    if (popEnterTransition == emptyMarker) {
                        popEnterTransition = NavGraphLambda(6)
                        composerInstance.m0(popEnterTransition)
                    }
                    var popExitTransition = composerInstance.P()
                    if (popExitTransition == emptyMarker) {
                        popExitTransition = NavGraphLambda(7)
                        composerInstance.m0(popExitTransition)
                    }
                    // The graph builder is rebuilt when h reports any of navController,
                    // hostActivity or dataSource changed. All four values, plus code 11, are
                    // passed to BranchLambda.
                    val dependenciesChanged = composerInstance.h(navController) or composerInstance.h(hostActivity) or composerInstance.h(dataSource)
                    var graphBuilder = composerInstance.P()
                    if (dependenciesChanged || graphBuilder == emptyMarker) {
                        graphBuilder = BranchLambda(navController, hostActivity, dataSource, snackbarHostState, 11)
                        composerInstance.m0(graphBuilder)
                    }
                    // Hands the controller, the combined modifier, the four cached transitions and
                    // the graph builder to ye.a_2.b with a fixed flags value. The third argument
                    // is null.
                    ye.a_2.b(
                        navController,
                        finalModifier,
                        null,
                        enterTransition as Function1<*, *>,
                        exitTransition as Function1<*, *>,
                        popEnterTransition as Function1<*, *>,
                        popExitTransition as Function1<*, *>,
                        graphBuilder as Function1<*, *>,
                        composerInstance,
                        115015728
                    )
                } else {
                    // Reached when S returned false, so no navigation content is emitted on this
                    // pass.
                    composerInstance.V()
                }
                return unit
            }
        }
    }
}
