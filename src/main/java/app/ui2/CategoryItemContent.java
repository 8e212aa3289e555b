/*
 * Renders one row of a lazy list, and the kind field picks one of three item types. Kind 0 passes
 * a ProfileRequest to ReportScreensKt.ReportSheet. Kind 1 passes a RailCard to
 * DirectoryScreenKt.ProfileCard with two remembered click actions. Any other kind lays out a
 * CategoryUiModel inline as a clickable row with its name, plus an icon labelled Choisi when its
 * id is in the selected list. The list owner calls invoke with the item scope, the index into
 * items, the composer and the change bits. Each branch first decides whether it may skip, and only
 * then reads items at that index.
 */
package app.ui2;

import app.directory2.ProfileRequest;
import app.profile.JobsViewModel;
import app.ui.AppColors;
import com.evletia.annuairepro242.data.model.CategoryUiModel;

import java.util.ArrayList;
import java.util.List;

public final class CategoryItemContent implements kotlin.jvm.functions.Function4 {
    /**
     * Chooses the branch in invoke: 0 for ProfileRequest items, 1 for RailCard items, and any
     * other value for CategoryUiModel items.
     */
    public final int kind;
    public final ArrayList items;
    /**
     * Its type depends on kind: a JobsViewModel for kind 0, a second Function1 for kind 1, and a
     * List of selected category ids otherwise. A value of the wrong type fails with
     * ClassCastException when invoke casts it.
     */
    public final Object extra;
    public final kotlin.jvm.functions.Function1 callback;

    public CategoryItemContent(ArrayList items, Object extra, kotlin.jvm.functions.Function1 callback, int kind) {
        this.kind = kind;
        this.items = items;
        this.extra = extra;
        this.callback = callback;
    }

    /**
     * Fixes kind to 1 and stores secondCallback in extra, so the RailCard branch receives both
     * click handlers.
     */
    public CategoryItemContent(ArrayList items, kotlin.jvm.functions.Function1 callback, kotlin.jvm.functions.Function1 secondCallback) {
        this.kind = 1;
        this.items = items;
        this.callback = callback;
        this.extra = secondCallback;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
                    int index = ((Number) indexArg).intValue();
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    int flags;
                    // Compose packs per-parameter change bits into changed: bits 1-2 describe
                    // scope and bits 4-5 describe index. When the caller left a slot at zero, the
                    // composer is asked directly, giving 4 (changed) or 2 (same) for scope and 32
                    // or 16 for index.
                    if ((changed & 6) == 0) {
                        flags = (composer.changed(scope) ? 4 : 2) | changed;
                    } else {
                        flags = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        flags |= composer.changed(index) ? 32 : 16;
                    }
                    // The body is skipped only when the masked flags equal 146 and the composer
                    // allows skipping. Example: changed = 128 with an unchanged scope and index
                    // gives 128|2|16 = 146, so skipToGroupEnd runs. If index changed instead, 32
                    // replaces 16, the mask yields 130, and the row is redrawn.
                    if ((flags & 0x93) != 146 || !composer.getSkipping()) {
                        // index must lie within items, otherwise ArrayList.get throws
                        // IndexOutOfBoundsException.
                        ProfileRequest request = (ProfileRequest) this.items.get(index);
                        // The fixed group key lets the composer match this row's slots across
                        // recompositions; it is closed by the endReplaceGroup below.
                        composer.startReplaceGroup(-439250706);
                        ReportScreensKt.ReportSheet(request, (JobsViewModel) this.extra, this.callback, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return ie.a0_2.a;
                }
            case 1:
                {
                    androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
                    int index = ((Number) indexArg).intValue();
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    kotlin.jvm.functions.Function1 secondCallback = (kotlin.jvm.functions.Function1) this.extra;
                    int flags;
                    if ((changed & 6) == 0) {
                        flags = (composer.changed(scope) ? 4 : 2) | changed;
                    } else {
                        flags = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        flags |= composer.changed(index) ? 32 : 16;
                    }
                    if ((flags & 0x93) != 146 || !composer.getSkipping()) {
                        RailCard railCard = (RailCard) this.items.get(index);
                        composer.startReplaceGroup(-1527906727);
                        kotlin.jvm.functions.Function1 firstCallback = this.callback;
                        // Bitwise | instead of || makes both changed calls run every time, so the
                        // composer reads both inputs from its slot table in a fixed order;
                        // skipping one would shift the slots read afterwards.
                        boolean firstChanged = composer.changed(firstCallback) | composer.changedInstance(railCard);
                        Object firstAction = composer.rememberedValue();
                        Object empty = z0.j_2.a;
                        // A new ValueForwarder is built and stored only when the callback or card
                        // differs from last time, or when the slot holds z0.j_2.a. Otherwise the
                        // stored action is reused, so ProfileCard receives the same lambda
                        // instance.
                        if (firstChanged || firstAction == empty) {
                            firstAction = new ValueForwarder(firstCallback, railCard, 0);
                            composer.updateRememberedValue(firstAction);
                        }
                        kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) firstAction;
                        // Same caching for the second handler, built in mode 1 around
                        // secondCallback. It reads the next remembered slot, so these two blocks
                        // must stay in this order.
                        boolean secondChanged = composer.changed(secondCallback) | composer.changedInstance(railCard);
                        Object secondAction = composer.rememberedValue();
                        if (secondChanged || secondAction == empty) {
                            secondAction = new ValueForwarder(secondCallback, railCard, 1);
                            composer.updateRememberedValue(secondAction);
                        }
                        DirectoryScreenKt.ProfileCard(railCard, function0, (kotlin.jvm.functions.Function0) secondAction, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return ie.a0_2.a;
                }
            default:
                {
                    androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
                    int index = ((Number) indexArg).intValue();
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    int flags;
                    if ((changed & 6) == 0) {
                        flags = (composer.changed(scope) ? 4 : 2) | changed;
                    } else {
                        flags = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        flags |= composer.changed(index) ? 32 : 16;
                    }
                    if ((flags & 0x93) != 146 || !composer.getSkipping()) {
                        CategoryUiModel category = (CategoryUiModel) this.items.get(index);
                        composer.startReplaceGroup(416872609);
                        // A category counts as selected when its id appears in the list held in
                        // extra; duplicate ids there change nothing.
                        boolean selected = ((List) this.extra).contains(category.getId());
                        androidx.compose.ui.Alignment.Vertical verticalAlignment = p1.b_2.x;
                        androidx.compose.ui.Modifier rowModifier = t1.g_2.b(w.e2_2.d(p1.n_2.a, 1.0F), e0.e_2.b(10));
                        kotlin.jvm.functions.Function1 onSelect = this.callback;
                        boolean selectChanged = composer.changed(onSelect) | composer.changedInstance(category);
                        Object onClick = composer.rememberedValue();
                        // The click handler is cached like the RailCard actions and rebuilt only
                        // when onSelect or the category changes.
                        if (selectChanged || onClick == z0.j_2.a) {
                            onClick = new CallbackAction(4, onSelect, category);
                            composer.updateRememberedValue(onClick);
                        }
                        androidx.compose.ui.Modifier clickableModifier = w.c_2.A(q.o_2.l(rowModifier, false, null, null, (kotlin.jvm.functions.Function0) onClick, 15), 6, 12);
                        androidx.compose.ui.layout.MeasurePolicy measurePolicy = w.z1_2.a(w.i_2.a, verticalAlignment, composer, 48);
                        int keyHash = z0.p_2.t(composer);
                        androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier materializedModifier = p1.a_2.c(clickableModifier, composer);
                        p2.h_2.r.getClass();
                        kotlin.jvm.functions.Function0 nodeFactory = p2.g_2.b;
                        composer.startReusableNode();
                        // Create the row node when inserting, otherwise reuse the existing one.
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        z0.p_2.H(measurePolicy, p2.g_2.f, composer);
                        z0.p_2.H(localMap, p2.g_2.e, composer);
                        z0.p_2.H(keyHash, p2.g_2.g, composer);
                        z0.p_2.D(composer, p2.g_2.h);
                        z0.p_2.H(materializedModifier, p2.g_2.d, composer);
                        String name = category.getName();
                        long textColor = AppColors.PrimaryColor;
                        long fontSize = kg.u_2.q(15);
                        if (!(1.0F > 0.0)) {
                            x.a_2.a("invalid weight; must be greater than zero");
                        }
                        // The name carries a LayoutWeightElement of weight 1 with fill on, so it
                        // takes the width left over beside the optional icon. It is drawn in
                        // AppColors.PrimaryColor.
                        w0.n8_2.b(name, new androidx.compose.foundation.layout.LayoutWeightElement(1.0F, true), textColor, fontSize, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, composer, 24960, 0, 262120);
                        // Both branches open a replace group, with different keys, so the single
                        // endReplaceGroup after them stays balanced. The differing keys let the
                        // composer tell the with-icon and without-icon shapes apart when the
                        // selection flips.
                        if (selected) {
                            composer.startReplaceGroup(-1450931186);
                            w0.g3_2.b(df.o_2.q(), "Choisi", null, AppColors.OutlineColor, composer, 3120, 4);
                        } else {
                            composer.startReplaceGroup(-2044971378);
                        }
                        composer.endReplaceGroup();
                        // endNode closes the node opened by startReusableNode, and the outer
                        // endReplaceGroup then closes the row's group; they must unwind in this
                        // order.
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return ie.a0_2.a;
                }
        }
    }
}
