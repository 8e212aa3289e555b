/*
 * Item content for a lazy list of InboxItem entries: the list calls invoke with the item scope, an
 * index, the Composer and changed flags, and the item at that index is rendered with
 * NotificationUi.itemCard. For each item it remembers three callbacks in the composer's slots: a
 * hide adapter and an unfollow adapter bound to the FeedViewModel, and a MultiMapLambda bound to
 * the Context. Each is rebuilt only when its captured instance changes or its slot is still empty.
 * The two variants differ only in the startBlock group key, the last integer of each adapter and
 * the MultiMapLambda variant number.
 */
package app.ui2;

import android.content.Context;
import app.common.Unit;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import app.compose.runtime.ComposerEmpty;
import app.compose.runtime.EmptyMarker;
import app.engagement.InboxItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import java.util.ArrayList;

public final class InboxItemContentLambda implements Function4 {
    public final int variant;
    /**
     * Indexed by the lazy-list index; an index outside its size makes get throw
     * IndexOutOfBoundsException.
     */
    public final ArrayList items;
    /**
     * Passed straight through to itemCard and not remembered, unlike the other three callbacks.
     */
    public final Function1 onSelect;
    public final FeedViewModel viewModel;
    public final Context context;

    public InboxItemContentLambda(ArrayList list, Function1 function1, FeedViewModel feedViewModel, Context context, int i) {
        this.variant = i;
        this.items = list;
        this.onSelect = function1;
        this.viewModel = feedViewModel;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0:
                {
                    LazyItemScope lazyItemScope = (LazyItemScope) obj;
                    int intValue = ((Number) obj2).intValue();
                    Composer composer = (Composer) obj3;
                    int intValue2 = ((Number) obj4).intValue();
                    int changed;
                    // The bits in mask 6 describe the scope; if the caller left them zero, the
                    // composer is asked and 4 (changed) or 2 (unchanged) is ORed in.
                    if ((intValue2 & 6) == 0) {
                        changed = (composer.changed(lazyItemScope) ? 4 : 2) | intValue2;
                    } else {
                        changed = intValue2;
                    }
                    // Likewise the bits in mask 0x30 describe the index: 32 when it changed, 16
                    // when it did not, added only if the caller supplied neither.
                    if ((intValue2 & 0x30) == 0) {
                        changed |= composer.changed(intValue) ? 32 : 16;
                    }
                    // The second argument is false only when the masked bits are exactly 128, 16
                    // and 2, e.g. changed 146; with changed 18 it is true.
                    if (composer.shouldExecute(changed & 1, (changed & 0x93) != 146)) {
                        // The list is read only on the execute path, so skipped items never touch
                        // it.
                        InboxItem item = (InboxItem) this.items.get(intValue);
                        // Everything remembered before endBlock(false) belongs to this keyed
                        // group.
                        composer.startBlock(1710048218);
                        FeedViewModel feedViewModel = this.viewModel;
                        // The remembered slots are read in a fixed order of hide, unfollow, then
                        // the context callback, and each rememberedValue call consumes the next
                        // slot. Reordering these blocks would hand stored callbacks to the wrong
                        // variables.
                        boolean changed1 = composer.changedInstance(feedViewModel);
                        Object rememberedValue = composer.rememberedValue();
                        EmptyMarker empty = ComposerEmpty.empty;
                        // A new adapter is built only when the view model instance changed or the
                        // slot still holds the empty marker; otherwise the stored instance is
                        // reused, so itemCard receives the same callback object across
                        // recompositions.
                        if (changed1 || rememberedValue == empty) {
                            // Wraps the view model's hide method as a Function1 taking the item.
                            ViewModelActionAdapter adapter = new ViewModelActionAdapter(1, feedViewModel, FeedViewModel.class, "hide",
                                    "hide(Lcom/evletia/annuairepro242/core/engagement/InboxItem;)V", 0, 16);
                            composer.updateRememberedValue(adapter);
                            rememberedValue = adapter;
                        }
                        Function1 onHide = (Function1) rememberedValue;
                        boolean changed2 = composer.changedInstance(feedViewModel);
                        Object rememberedValue2 = composer.rememberedValue();
                        if (changed2 || rememberedValue2 == empty) {
                            ViewModelActionAdapter adapter = new ViewModelActionAdapter(1, feedViewModel, FeedViewModel.class, "unfollow",
                                    "unfollow(Lcom/evletia/annuairepro242/core/engagement/InboxItem;)V", 0, 17);
                            composer.updateRememberedValue(adapter);
                            rememberedValue2 = adapter;
                        }
                        Function1 onUnfollow = (Function1) rememberedValue2;
                        Context context = this.context;
                        boolean changed3 = composer.changedInstance(context);
                        Object rememberedValue3 = composer.rememberedValue();
                        // Keyed on the Context instance rather than the view model, so a new
                        // context alone rebuilds this callback.
                        if (changed3 || rememberedValue3 == empty) {
                            // MultiMapLambda variant 0 casts its handle to Context and calls the
                            // NotificationUi opener with it.
                            rememberedValue3 = new MultiMapLambda(context, 0);
                            composer.updateRememberedValue(rememberedValue3);
                        }
                        Function0 function0 = (Function0) rememberedValue3;
                        NotificationUi.itemCard(item, this.onSelect, onHide, onUnfollow, function0, composer, 0);
                        composer.endBlock(false);
                    } else {
                        // Skipped items leave their group as previously composed and read no list
                        // entry.
                        composer.skipCurrentGroup();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    LazyItemScope lazyItemScope2 = (LazyItemScope) obj;
                    int intValue3 = ((Number) obj2).intValue();
                    Composer composer2 = (Composer) obj3;
                    int intValue4 = ((Number) obj4).intValue();
                    int changed;
                    if ((intValue4 & 6) == 0) {
                        changed = (composer2.changed(lazyItemScope2) ? 4 : 2) | intValue4;
                    } else {
                        changed = intValue4;
                    }
                    if ((intValue4 & 0x30) == 0) {
                        changed |= composer2.changed(intValue3) ? 32 : 16;
                    }
                    if (composer2.shouldExecute(changed & 1, (changed & 0x93) != 146)) {
                        InboxItem item2 = (InboxItem) this.items.get(intValue3);
                        // This group key differs from the one in variant 0.
                        composer2.startBlock(-159811567);
                        FeedViewModel feedViewModel2 = this.viewModel;
                        boolean changed4 = composer2.changedInstance(feedViewModel2);
                        Object rememberedValue4 = composer2.rememberedValue();
                        EmptyMarker empty = ComposerEmpty.empty;
                        if (changed4 || rememberedValue4 == empty) {
                            ViewModelActionAdapter adapter = new ViewModelActionAdapter(1, feedViewModel2, FeedViewModel.class, "hide",
                                    "hide(Lcom/evletia/annuairepro242/core/engagement/InboxItem;)V", 0, 18);
                            composer2.updateRememberedValue(adapter);
                            rememberedValue4 = adapter;
                        }
                        Function1 onHide = (Function1) rememberedValue4;
                        boolean changed5 = composer2.changedInstance(feedViewModel2);
                        Object rememberedValue5 = composer2.rememberedValue();
                        if (changed5 || rememberedValue5 == empty) {
                            ViewModelActionAdapter adapter = new ViewModelActionAdapter(1, feedViewModel2, FeedViewModel.class, "unfollow",
                                    "unfollow(Lcom/evletia/annuairepro242/core/engagement/InboxItem;)V", 0, 19);
                            composer2.updateRememberedValue(adapter);
                            rememberedValue5 = adapter;
                        }
                        Function1 onUnfollow = (Function1) rememberedValue5;
                        Context context2 = this.context;
                        boolean changed6 = composer2.changedInstance(context2);
                        Object rememberedValue6 = composer2.rememberedValue();
                        if (changed6 || rememberedValue6 == empty) {
                            // MultiMapLambda variant 1 takes the same Context branch as variant 0.
                            rememberedValue6 = new MultiMapLambda(context2, 1);
                            composer2.updateRememberedValue(rememberedValue6);
                        }
                        Function0 function0 = (Function0) rememberedValue6;
                        NotificationUi.itemCard(item2, this.onSelect, onHide, onUnfollow, function0, composer2, 0);
                        composer2.endBlock(false);
                    } else {
                        composer2.skipCurrentGroup();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
