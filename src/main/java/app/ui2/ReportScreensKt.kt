/*
 * Composable screens that drive the composer directly. ProfileRoute feeds a JobsViewModel's
 * uiState into content built by BranchLambda. While a holder shared with that content contains an
 * ImportEntry, it also emits ReportDetails, which keeps seven states seeded from the entry. Filter
 * and ReportSheet wrap their content in DetailCard, and InfoSection, DetailCard, HeaderText and
 * TitleAndSubtitle build nested layout nodes and text. Each function opens a group with d0 and a
 * fixed key and builds flags from changed plus a change bit per tested argument. It emits only
 * when S returns true, calls V otherwise, and gives a non-null t() result a restart lambda holding
 * its original arguments and changed.
 */
@file:JvmName("ReportScreensKt")

package app.ui2

import app.capture.ComposableScreenLambda
import app.callbacks.ContentRestartLambda
import app.callbacks.OnStateAccessor
import app.capture.BranchLambda
import app.capture.MultiLambda
import app.capture.ScopeRestartLambda
import app.directory2.ImportEntry
import app.directory2.ProfileRequest
import app.profile.JobsViewModel
import app.dravivio.EntryCardRestart
import app.ui.AppColors
import app.dravivio.ComposeLambda
import app.ui.FormContent
import app.ui.ScreenContent
import z0.*
import w.a

const val NO_FLAGS = 0

val ACCENT_COLOR: Long = w1.a0_2.d(4289995544L)

val WARNING_COLOR: Long = w1.a0_2.d(4294831338L)

/**
 * The viewModel argument is used only when changed has bit 1 set and composer.B() is false; in
 * every other case one is resolved from the ViewModelStoreOwner, so a null argument is replaced
 * there.
 */
fun ProfileRoute(
    onOpenProfile: (String) -> Unit,
    viewModel: JobsViewModel?,
    composer: z0.f0_2,
    changed: Int,
) {
    composer.d0(-1717843039)
    // onOpenProfile's slot gets 4 when composer.h reports a change, else 2, and 16 is always set
    // in viewModel's slot. Example: changed = 0 and h false gives 18, and 18 and 19 is 18, so S
    // receives false as its second argument; h true gives 20, and 20 and 19 is 16, so it receives
    // true.
    val flags = (if (composer.h(onOpenProfile)) 4 else 2) or changed or 16
    val resolvedViewModel: JobsViewModel?
    if (composer.S(flags and 1, flags and 19 != 18)) {
        composer.X()
        val dirtyFlags: Int
        val currentViewModel: JobsViewModel?
        if (changed and 1 != 0 && !composer.B()) {
            composer.V()
            // Both branches clear bits 16, 32 and 64 (0x70), viewModel's slot, and keep
            // onOpenProfile's bits for the dirtyFlags and 14 test below.
            dirtyFlags = flags and 0x70.inv()
            currentViewModel = viewModel
        } else {
            // Default argument: resolve the view model from the current ViewModelStoreOwner.
            val owner = c5.b_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val scope = u0.d_2.a(owner, composer)
            // The owner's defaultViewModelCreationExtras are used only when it is an
            // androidx.lifecycle.k_2; any other owner gets b5.a_2.b.
            val extras = if (owner is androidx.lifecycle.k_2) owner.defaultViewModelCreationExtras else b5.a_2.b
            currentViewModel = kg.u_2.D(JobsViewModel::class, owner, null, scope, extras, composer) as JobsViewModel
            dirtyFlags = flags and 0x70.inv()
        }
        composer.q()
        // currentViewModel must be non-null here, because the !! throws when the branch above kept
        // a null argument.
        val uiState = z0.p_2.m(currentViewModel!!.uiState, composer)
        // The holder is created with a null value only when P yields the empty marker z0.j_2.a and
        // is then stored with m0; otherwise the object from P is reused, so this code never resets
        // the selection on later passes.
        var selectedHolder = composer.P()
        val empty = z0.j_2.a
        if (selectedHolder == empty) {
            selectedHolder = z0.p_2.y(null)
            composer.m0(selectedHolder)
        }
        val mutableState = selectedHolder as z0.v0_2
        val spacing = 16f
        // 16f goes on all four sides of contentPadding and 12f goes through w.i_2.g, and both are
        // passed to u0.h_2.a.
        val contentPadding = w.v1_2(spacing, spacing, spacing, spacing)
        val itemSpacing = w.i_2.g(12f)
        // dirtyFlags and 14 == 4 holds only when onOpenProfile was reported changed while flags
        // was built. listContent is therefore rebuilt when uiState, the view model or
        // onOpenProfile is reported changed, and reused otherwise.
        val zChanged = composer.f(uiState) or composer.h(currentViewModel) or (dirtyFlags and 14 == 4)
        var listContent = composer.P()
        if (zChanged || listContent == empty) {
            listContent = BranchLambda(uiState, currentViewModel, onOpenProfile, mutableState, 3)
            composer.m0(listContent)
        }
        u0.h_2.a(
            null,
            null,
            contentPadding,
            itemSpacing,
            null,
            null,
            false,
            null,
            listContent as (Any?) -> Unit,
            composer,
            24960,
            491
        )
        // A null selection emits only an empty group keyed -1724561389. A non-null one uses the
        // neighbouring key -1724561388 and emits ReportDetails, and each branch closes its group
        // with p(false).
        val value = mutableState.getValue() as ImportEntry?
        if (value == null) {
            composer.b0(-1724561389)
            composer.p(false)
        } else {
            composer.b0(-1724561388)
            var dismiss = composer.P()
            if (dismiss == empty) {
                // The dismiss lambda depends only on the holder, which is itself created once, so
                // it is built only on the empty-marker path and never rebuilt.
                dismiss = OnStateAccessor(mutableState, 24)
                composer.m0(dismiss)
            }
            val filter = dismiss as () -> Unit
            val zChanged2 = composer.h(currentViewModel) or composer.h(value)
            var save = composer.P()
            if (zChanged2 || save == empty) {
                // save captures the selected value, so it is rebuilt whenever the view model or
                // that value is reported changed.
                save = MultiLambda(currentViewModel, value, mutableState, 12)
                composer.m0(save)
            }
            // 48 sets the 16 and 32 bits of onDismiss's slot in ReportDetails, which never tests
            // onDismiss itself.
            ReportDetails(value, filter, save as (String) -> Unit, composer, 48)
            composer.p(false)
        }
        // On emitting passes, the restart lambda below captures this resolved instance, not the
        // argument.
        resolvedViewModel = currentViewModel
    } else {
        composer.V()
        resolvedViewModel = viewModel
    }
    val result = composer.t()
    if (result != null) {
        result.d = ComposableScreenLambda(onOpenProfile, resolvedViewModel, changed, 21)
    }
}

/**
 * Emits three nested layout nodes and invokes composable inside the innermost one, with w.c2_2.a
 * as receiver and 54 as its changed value. S gets true as its second argument unless changed and 3
 * equals 2.
 */
fun InfoSection(composable: j1.f_2, composer: z0.f0_2, changed: Int) {
    composer.d0(1108793553)
    if (composer.S(changed and 1, changed and 3 != 2)) {
        val center = p1.b_2.x
        val companion = p1.n_2.a
        val rowModifier = w.c_2.D(
            q.o_2.f(
                t1.g_2.b(
                    w.e2_2.d(companion, 1.0f),
                    e0.e_2.b(14f)
                ),
                AppColors.cardBackground,
                w1.a0_2.b
            ), 12f, 0.0f, 0.0f, 0.0f, 14
        )
        val start = w.i_2.a
        val rowMeasurePolicy = w.z1_2.a(
            start,
            center,
            composer,
            48
        )
        val keyHash = composer.T.hashCode()
        val compositionLocalMap = composer.l()
        val composedModifier = p1.a_2.c(rowModifier, composer)
        val nodeFactory = p2.g_2.b
        // Each node follows the same order: f0 opens it, the S property picks k with nodeFactory
        // or p0, and then measure policy, composition locals, key hash and modifier are applied
        // through H.
        composer.f0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.p0()
        }
        val setMeasurePolicy = p2.g_2.f
        z0.p_2.H(rowMeasurePolicy, setMeasurePolicy, composer)
        val setLocals = p2.g_2.e
        z0.p_2.H(compositionLocalMap, setLocals, composer)
        val setKeyHash = p2.g_2.g
        z0.p_2.H(keyHash, setKeyHash, composer)
        val applyKeyHash = p2.g_2.h
        z0.p_2.D(composer, applyKeyHash)
        val setModifier = p2.g_2.d
        z0.p_2.H(composedModifier, setModifier, composer)
        val layoutValue = w.j1_2(1.0f, true)
        val boxMeasurePolicy = w.o_2.d(p1.b_2.a, false)
        val keyHash2 = composer.T.hashCode()
        val compositionLocalMap2 = composer.l()
        val composedModifier2 = p1.a_2.c(layoutValue, composer)
        composer.f0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.p0()
        }
        z0.p_2.H(boxMeasurePolicy, setMeasurePolicy, composer)
        z0.p_2.H(compositionLocalMap2, setLocals, composer)
        // The nested nodes apply the key hash through q.n_2.k, in place of the H plus D pair used
        // for the outer node.
        q.n_2.k(keyHash2, composer, setKeyHash, composer, applyKeyHash)
        z0.p_2.H(composedModifier2, setModifier, composer)
        val rowMeasurePolicy2 = w.z1_2.a(
            start,
            p1.b_2.w,
            composer,
            0
        )
        val keyHash3 = composer.T.hashCode()
        val compositionLocalMap3 = composer.l()
        val composedModifier3 = p1.a_2.c(companion, composer)
        composer.f0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.p0()
        }
        z0.p_2.H(rowMeasurePolicy2, setMeasurePolicy, composer)
        z0.p_2.H(compositionLocalMap3, setLocals, composer)
        q.n_2.k(keyHash3, composer, setKeyHash, composer, applyKeyHash)
        z0.p_2.H(composedModifier3, setModifier, composer)
        composable.invoke(w.c2_2.a, composer, 54)
        // These three calls close the innermost, middle and outer nodes, in that order.
        composer.p(true)
        composer.p(true)
        composer.p(true)
    } else {
        composer.V()
    }
    val result = composer.t()
    if (result != null) {
        // InfoSection passes 3 to ContentRestartLambda; DetailCard uses the same class with 4.
        result.d = ContentRestartLambda(composable, changed, 3)
    }
}

/**
 * Emits one node whose policy comes from w.u_2.a with 6f through w.i_2.g and p1.b_2.z, and whose
 * modifier is built from 1.0f, 18f, w1.r_2.c and 14f. composable runs inside that node.
 */
fun DetailCard(composable: j1.f_2, composer: z0.f0_2, changed: Int) {
    composer.d0(-704019575)
    if (composer.S(changed and 1, changed and 3 != 2)) {
        val cardModifier = w.c_2.z(
            q.o_2.f(
                t1.g_2.b(
                    w.e2_2.d(p1.n_2.a, 1.0f),
                    e0.e_2.b(18f)
                ), w1.r_2.c, w1.a0_2.b
            ), 14f
        )
        val columnMeasurePolicy = w.u_2.a(
            w.i_2.g(6f),
            p1.b_2.z,
            composer,
            6
        )
        val keyHash = composer.T.hashCode()
        val compositionLocalMap = composer.l()
        val composedModifier = p1.a_2.c(cardModifier, composer)
        val nodeFactory = p2.g_2.b
        composer.f0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.p0()
        }
        z0.p_2.H(columnMeasurePolicy, p2.g_2.f, composer)
        z0.p_2.H(compositionLocalMap, p2.g_2.e, composer)
        z0.p_2.H(keyHash, p2.g_2.g, composer)
        z0.p_2.D(composer, p2.g_2.h)
        z0.p_2.H(composedModifier, p2.g_2.d, composer)
        // ColumnScopeInstance is referenced with INVISIBLE_REFERENCE suppressed, and 54 is passed
        // as the composable's changed value, as in InfoSection.
        composable.invoke(@Suppress("INVISIBLE_REFERENCE") androidx.compose.foundation.layout.ColumnScopeInstance, composer, 54)
        composer.p(true)
    } else {
        composer.V()
    }
    val result = composer.t()
    if (result != null) {
        result.d = ContentRestartLambda(composable, changed, 4)
    }
}

/**
 * Seeds seven states from report, then passes them with onSave to ReportDetailsContent and with
 * onDismiss to w0.p_2.a, alongside FeedStrings.dialogTitle and FormContent.
 */
fun ReportDetails(
    report: ImportEntry,
    onDismiss: () -> Unit,
    onSave: (String) -> Unit,
    composer: z0.f0_2,
    changed: Int,
) {
    composer.d0(-1805948168)
    // onDismiss is not tested here, so its 16 and 32 bits come only from changed. Example from
    // ProfileRoute: changed = 48 with report and onSave unchanged gives 48 or 2 or 128 = 178, and
    // 178 and 147 is 146, so S gets false. A changed report gives 180, and 180 and 147 is 144, so
    // S gets true.
    val flags = changed or (if (composer.h(report)) 4 else 2) or (if (composer.h(onSave)) 256 else 128)
    if (composer.S(flags and 1, flags and 147 != 146)) {
        var zChanged = composer.P()
        val empty = z0.j_2.a
        if (zChanged == empty) {
            // Each of the seven states reads report only on the path where P yields the empty
            // marker, so a later report reaching a slot that already holds a state leaves that
            // state as it was.
            zChanged = z0.p_2.y(report.name)
            composer.m0(zChanged)
        }
        val mutableState = zChanged as z0.v0_2
        var zChanged2 = composer.P()
        if (zChanged2 == empty) {
            // Lists are flattened into one string; for example, categories ["a", "b"] become "a,
            // b".
            zChanged2 = z0.p_2.y(report.categories.joinToString(", "))
            composer.m0(zChanged2)
        }
        val mutableState2 = zChanged2 as z0.v0_2
        var zChanged3 = composer.P()
        if (zChanged3 == empty) {
            zChanged3 = z0.p_2.y(report.city)
            composer.m0(zChanged3)
        }
        val mutableState3 = zChanged3 as z0.v0_2
        var zChanged4 = composer.P()
        if (zChanged4 == empty) {
            zChanged4 = z0.p_2.y(report.phone)
            composer.m0(zChanged4)
        }
        val mutableState4 = zChanged4 as z0.v0_2
        var zChanged5 = composer.P()
        if (zChanged5 == empty) {
            zChanged5 = z0.p_2.y(report.email)
            composer.m0(zChanged5)
        }
        val mutableState5 = zChanged5 as z0.v0_2
        var zChanged6 = composer.P()
        if (zChanged6 == empty) {
            zChanged6 = z0.p_2.y(report.siteWeb)
            composer.m0(zChanged6)
        }
        val mutableState6 = zChanged6 as z0.v0_2
        var zChanged7 = composer.P()
        if (zChanged7 == empty) {
            zChanged7 = z0.p_2.y(report.tags.joinToString(", "))
            composer.m0(zChanged7)
        }
        val mutableState7 = zChanged7 as z0.v0_2
        // ReportDetailsContent takes the categories state before the name state, and FormContent
        // takes the site state before the email state. Any new field must follow each
        // constructor's own order, not the order in which the states were created.
        w0.p_2.a(
            onDismiss,
            j1.l_2.d(-286903888, ReportDetailsContent(
                onSave,
                report,
                mutableState2,
                mutableState,
                mutableState3,
                mutableState4,
                mutableState5,
                mutableState6,
                mutableState7
            ), composer),
            null,
            j1.l_2.d(-827333394, ComposeLambda(3, onDismiss), composer),
            FeedStrings.dialogTitle,
            j1.l_2.d(509505995, FormContent(
                mutableState,
                mutableState2,
                mutableState3,
                mutableState4,
                mutableState6,
                mutableState5,
                mutableState7
            ), composer),
            null,
            0L,
            0L,
            0L,
            0L,
            0.0f,
            null,
            composer,
            1772598,
            16276
        )
    } else {
        composer.V()
    }
    val result = composer.t()
    if (result != null) {
        // ReportDetails passes 10 and the original changed to ScopeRestartLambda; ReportSheet uses
        // the same class with 9.
        result.d = ScopeRestartLambda(changed, 10, report, onDismiss, onSave)
    }
}

/**
 * Wraps a SectionLambda3 built from all five arguments in DetailCard, passing 6 as DetailCard's
 * changed value; SectionLambda3 receives secondaryText before primaryText.
 */
fun Filter(
    report: ImportEntry,
    primaryText: String,
    secondaryText: String,
    viewModel: JobsViewModel,
    callback: () -> Unit,
    composer: z0.f0_2,
    changed: Int,
) {
    composer.d0(1626158160)
    // Each of the five arguments has its own slot: 2/4, 16/32, 128/256, 1024/2048 and 8192/16384.
    // All unchanged gives 2 + 16 + 128 + 1024 + 8192 = 9362. flags and 9363 equals that only when
    // changed adds none of the masked bits, and only then is S's second argument false.
    val flags = changed or (if (composer.h(report)) 4 else 2) or (if (composer.f(primaryText)) 32 else 16) or
        (if (composer.f(secondaryText)) 256 else 128) or (if (composer.h(viewModel)) 2048 else 1024) or
        (if (composer.h(callback)) 16384 else 8192)
    if (composer.S(flags and 1, flags and 9363 != 9362)) {
        DetailCard(
            j1.l_2.d(1845990448, SectionLambda3(report, secondaryText, primaryText, viewModel, callback, 0), composer),
            composer,
            6
        )
    } else {
        composer.V()
    }
    val result = composer.t()
    if (result != null) {
        result.d = EntryCardRestart(report, primaryText, secondaryText, viewModel, callback, changed, 3)
    }
}

/**
 * Wraps ScreenContent in DetailCard; ScreenContent takes onOpenProfile before viewModel, the
 * reverse of this function's parameter order.
 */
fun ReportSheet(
    request: ProfileRequest,
    viewModel: JobsViewModel,
    onOpenProfile: (String) -> Unit,
    composer: z0.f0_2,
    changed: Int,
) {
    composer.d0(388924533)
    // The slots are 2/4 for request, 16/32 for viewModel and 128/256 for onOpenProfile, so all
    // three unchanged with changed = 0 gives 146, and S gets false.
    val flags = (if (composer.h(request)) 4 else 2) or changed or (if (composer.h(viewModel)) 32 else 16) or
        (if (composer.h(onOpenProfile)) 256 else 128)
    if (composer.S(flags and 1, flags and 147 != 146)) {
        DetailCard(j1.l_2.d(2035206293,
            ScreenContent(request, onOpenProfile, viewModel, 1),
            composer), composer, 6)
    } else {
        composer.V()
    }
    val result = composer.t()
    if (result != null) {
        result.d = ScopeRestartLambda(changed, 9, request, viewModel, onOpenProfile)
    }
}

/**
 * Emits str through w0.n8_2.b at size 11 in textColor, over a modifier built from background,
 * 999f, 8f and 3f.
 */
fun HeaderText(str: String, textColor: Long, background: Long, composer: z0.f0_2, changed: Int) {
    composer.d0(1756857203)
    // str is tested only when changed's 2/4 slot is empty, and textColor and background are never
    // tested. With changed = 0, flags is therefore 2 or 4, flags and 147 cannot equal 146, and S
    // gets true.
    val flags = if (changed and 6 == 0) {
        changed or (if (composer.f(str)) 4 else 2)
    } else {
        changed
    }
    if (composer.S(flags and 1, flags and 147 != 146)) {
        val fontSize = kg.u_2.q(11)
        val fontWeight = e3.k_2.f
        val shape = e0.e_2.b(999f)
        // flags and 14 keeps only str's slot; 0x186180 is 1597824, the same base that
        // TitleAndSubtitle passes for its title.
        w0.n8_2.b(
            str,
            w.c_2.A(q.o_2.f(t1.g_2.b(
                p1.n_2.a,
                shape),
                background,
                w1.a0_2.b), 8f, 3f),
            textColor,
            fontSize,
            fontWeight,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            composer,
            flags and 14 or 0x186180,
            0,
            262056
        )
    } else {
        composer.V()
    }
    val result = composer.t()
    if (result != null) {
        result.d = HeaderTextRestart(str, textColor, background, changed, 0)
    }
}

/**
 * Emits one node with a policy from w.u_2.a. Inside it, title is drawn at size 16 in
 * AppColors.textPrimary with weight e3.k_2.f, then subtitle at size 13 in AppColors.textSecondary.
 */
fun TitleAndSubtitle(title: String, subtitle: String, composer: z0.f0_2, changed: Int) {
    composer.d0(176613158)
    // Both title and subtitle are checked here.
    val flags = changed or (if (composer.f(title)) 4 else 2) or (if (composer.f(subtitle)) 32 else 16)
    // title uses the 2/4 slot and subtitle the 16/32 slot. Both unchanged with changed = 0 gives
    // 18, and 18 and 19 is 18, so S's second argument is false.
    if (composer.S(flags and 1, flags and 19 != 18)) {
        val columnMeasurePolicy = w.u_2.a(w.i_2.c, p1.b_2.z, composer, 0)
        val keyHash = composer.T.hashCode()
        val compositionLocalMap = composer.l()
        val composedModifier = p1.a_2.c(p1.n_2.a, composer)
        val nodeFactory = p2.g_2.b
        composer.f0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.p0()
        }
        z0.p_2.H(columnMeasurePolicy, p2.g_2.f, composer)
        z0.p_2.H(compositionLocalMap, p2.g_2.e, composer)
        z0.p_2.H(keyHash, p2.g_2.g, composer)
        z0.p_2.D(composer, p2.g_2.h)
        z0.p_2.H(composedModifier, p2.g_2.d, composer)
        val titleSize = kg.u_2.q(16)
        val titleWeight = e3.k_2.f
        w0.n8_2.b(
            title,
            null,
            AppColors.textPrimary,
            titleSize,
            titleWeight,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            composer,
            flags and 14 or 0x186180,
            0,
            262058
        )
        val subtitleSize = kg.u_2.q(13)
        // flags shr 3 and 14 moves subtitle's 16/32 slot down to 2/4, so 32 becomes 4, the same
        // position title's bits take in the first call. 0x6180 lacks the 0x180000 bits that are
        // passed for the title.
        w0.n8_2.b(
            subtitle,
            null,
            AppColors.textSecondary,
            subtitleSize,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            composer,
            flags shr 3 and 14 or 0x6180,
            0,
            262122
        )
        composer.p(true)
    } else {
        composer.V()
    }
    val result = composer.t()
    if (result != null) {
        result.d = ComposableAction(title, changed, 0, subtitle)
    }
}
