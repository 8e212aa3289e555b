/*
 * Draws one row of a lazy list by index. Variant 0 treats the shared list as UserPost entries and
 * any other variant as ExtJob entries. For the row it checks whether the entry's id is in the ui
 * state's savedIds, remembers two callbacks built from the entry and some of the view model,
 * context and onAction state, and passes it all to the matching JobAlertsScreen item function.
 */
package app.ui2;

import android.content.Context;

import app.directory2.ExtJob;
import app.directory2.UserPost;

import java.util.List;

public final class ListItemSlot implements kotlin.jvm.functions.Function4 {
    public final int variant;
    public final androidx.compose.runtime.MutableState $onAction;
    public final Context $context;
    public final List $items;
    public final androidx.compose.runtime.MutableState $uiState$delegate;
    public final JobAlertsViewModel $viewModel;

    public ListItemSlot(List list, JobAlertsViewModel jobAlertsViewModel, Context context, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState22, int i) {
        this.variant = i;
        this.$items = list;
        this.$viewModel = jobAlertsViewModel;
        this.$context = context;
        this.$uiState$delegate = mutableState2;
        this.$onAction = mutableState22;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0:
                androidx.compose.foundation.lazy.LazyItemScope items = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int i = ((Number) obj2).intValue();
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;
                int iIntValue = ((Number) obj4).intValue();
                // Add the change flags of the item scope and the index when the caller left them open
                int i2 = iIntValue;
                // Change bits are computed only for slots the caller left open. If neither bit 2
                // nor bit 4 is set, the item scope is compared and gets 4 when changed or 2 when
                // not; the index slot uses 32 or 16 the same way.
                if ((iIntValue & 6) == 0) {
                    i2 |= composer.changed(items) ? 4 : 2;
                }
                int i3 = i2;
                if ((iIntValue & 48) == 0) {
                    i3 |= composer.changed(i) ? 32 : 16;
                }
                int i4 = i3;
                // For example, caller flags 128 with both slots open and scope and index unchanged
                // give 128|2|16 = 146, and 146 & 147 = 146, so the row is skipped when skipping is
                // allowed. A changed index gives 128|2|32 = 162, masked to 130, so the row
                // redraws.
                if ((i4 & 147) != 146 || !composer.getSkipping()) {
                    // The index must lie within $items, and an entry that is not a UserPost fails
                    // the cast.
                    UserPost userPost2 = (UserPost) this.$items.get(i);
                    // Each variant opens a replace group under its own fixed key and closes it
                    // after the item call, so every path through the draw branch must reach
                    // endReplaceGroup.
                    composer.startReplaceGroup(584276597);
                    boolean zContains = ((JobsUi) this.$uiState$delegate.getValue()).savedIds.contains(userPost2.id);
                    JobAlertsViewModel jobAlertsViewModel = this.$viewModel;
                    // changed compares the post by equality and changedInstance compares the view
                    // model by identity; either difference rebuilds the refresh callback,
                    // otherwise the remembered one is reused.
                    boolean zH = composer.changedInstance(jobAlertsViewModel) | composer.changed(userPost2);
                    Object objP = composer.rememberedValue();
                    if (zH || objP == z0.j_2.a) {
                        objP = new AdRefreshAction(userPost2, jobAlertsViewModel, this.$onAction, 0);
                        composer.updateRememberedValue(objP);
                    }
                    kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) objP;
                    boolean zH2 = composer.changedInstance(jobAlertsViewModel);
                    Context context = this.$context;
                    // This callback also takes the context as a key, so a new context alone
                    // rebuilds it while the callback above stays.
                    boolean zH3 = zH2 | composer.changedInstance(context) | composer.changed(userPost2);
                    Object objP2 = composer.rememberedValue();
                    if (zH3 || objP2 == z0.j_2.a) {
                        objP2 = new ContextAdAction(userPost2, jobAlertsViewModel, context, 0);
                        composer.updateRememberedValue(objP2);
                    }
                    kotlin.jvm.functions.Function0 function02 = (kotlin.jvm.functions.Function0) objP2;
                    JobAlertsScreen.userPostItem(userPost2, zContains, function0, function02, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return ie.a0_2.a;
            default:
                androidx.compose.foundation.lazy.LazyItemScope ListTextAvatar = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int i5 = ((Number) obj2).intValue();
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj3;
                int iIntValue2 = ((Number) obj4).intValue();
                int i6 = iIntValue2;
                if ((iIntValue2 & 6) == 0) {
                    i6 |= composer2.changed(ListTextAvatar) ? 4 : 2;
                }
                int i7 = i6;
                if ((iIntValue2 & 48) == 0) {
                    i7 |= composer2.changed(i5) ? 32 : 16;
                }
                int i8 = i7;
                if ((i8 & 147) != 146 || !composer2.getSkipping()) {
                    final ExtJob extJob = (ExtJob) this.$items.get(i5);
                    composer2.startReplaceGroup(1176130272);
                    // The saved flag is worked out on every draw from the current ui state, so a
                    // change to savedIds redraws the row even when the entry itself is unchanged.
                    boolean zContains2 = ((JobsUi) this.$uiState$delegate.getValue()).savedIds.contains(extJob.id);
                    // Unlike the UserPost branch, the job is compared by identity here, and the
                    // onAction state is captured when the callback is built without being a key.
                    boolean zH4 = composer2.changedInstance(extJob);
                    Object objP4 = composer2.rememberedValue();
                    if (zH4 || objP4 == z0.j_2.a) {
                        objP4 = new SetValueLambda(extJob, this.$onAction, 1);
                        composer2.updateRememberedValue(objP4);
                    }
                    kotlin.jvm.functions.Function0 function03 = (kotlin.jvm.functions.Function0) objP4;
                    JobAlertsViewModel jobAlertsViewModel2 = this.$viewModel;
                    // This callback takes the view model, context and job as keys, as in variant
                    // 0.
                    boolean zH5 = composer2.changedInstance(jobAlertsViewModel2);
                    Context context2 = this.$context;
                    boolean zH6 = zH5 | composer2.changedInstance(context2) | composer2.changedInstance(extJob);
                    Object objP5 = composer2.rememberedValue();
                    if (zH6 || objP5 == z0.j_2.a) {
                        objP5 = new ContextActionLambda(extJob, jobAlertsViewModel2, context2, 1);
                        composer2.updateRememberedValue(objP5);
                    }
                    kotlin.jvm.functions.Function0 function04 = (kotlin.jvm.functions.Function0) objP5;
                    JobAlertsScreen.extJobItem(extJob, zContains2, function03, function04, composer2, 0);
                    composer2.endReplaceGroup();
                } else {
                    composer2.skipToGroupEnd();
                }
                return ie.a0_2.a;
        }
    }
}
