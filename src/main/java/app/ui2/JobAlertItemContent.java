/*
 * Item content for lazy lists of job alerts. Each call takes the item scope and index, fetches the
 * element at that index, and marks it selected when its id is in the selectedIds of the
 * JobAlertsUiState held by uiState. It then renders a card with a select action and a second
 * action, both kept in remembered slots. Modes 0 and 3 and above treat elements as UserPost and
 * draw JobScreensKt.UserPostCard. Modes 1 and 2 treat them as Listing and draw
 * JobScreensKt.ListingCard. Each branch gives its action objects a mode of their own: 2, 0, 2 and
 * 1 for modes 0, 1, 2 and the rest.
 */
package app.ui2;

import android.content.Context;

import app.directory2.Listing;
import app.directory2.UserPost;
import java.util.ArrayList;

public final class JobAlertItemContent implements kotlin.jvm.functions.Function4 {
    public final int mode;
    /**
     * The element type must match the mode, UserPost for 0 and 3 and up and Listing for 1 and 2,
     * or the cast in invoke throws ClassCastException. An index outside the list makes get throw
     * IndexOutOfBoundsException.
     */
    public final ArrayList items;
    public final JobAlertsViewModel host;
    public final Context context;
    /**
     * Holds a JobAlertsUiState. Reading it during composition makes each row recompose when the
     * selection changes.
     */
    public final androidx.compose.runtime.MutableState uiState;
    /**
     * Not read here; it is only handed to the select actions.
     */
    public final androidx.compose.runtime.MutableState adState;

    public JobAlertItemContent(ArrayList items, JobAlertsViewModel host, Context context, androidx.compose.runtime.MutableState uiState, androidx.compose.runtime.MutableState adState, int mode) {
        this.mode = mode;
        this.items = items;
        this.host = host;
        this.context = context;
        this.uiState = uiState;
        this.adState = adState;
    }

    @Override
    public final Object invoke(Object scopeRaw, Object indexRaw, Object composerRaw, Object changedRaw) {
        switch (this.mode) {
            case 0:
                {
                    androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) scopeRaw;
                    int index = ((Number) indexRaw).intValue();
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerRaw;
                    int changed = ((Number) changedRaw).intValue();
                    int dirty;
                    // Bits 1-2 of changed describe the item scope. When the caller left them 0,
                    // the composer compares the scope itself and records 4 for changed or 2 for
                    // unchanged.
                    if ((changed & 6) == 0) {
                        dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    // Bits 4-5 describe the index the same way, with 32 for changed and 16 for
                    // unchanged.
                    if ((changed & 0x30) == 0) {
                        dirty |= composer.changed(index) ? 32 : 16;
                    }
                    // 146 is 128+16+2, so skipping needs an unchanged scope and index and a clear
                    // force bit. For example, changed 0 with the same scope and a new index gives
                    // dirty 2|32 = 34. Then 34 & 0x93 = 2, so the row is composed.
                    if ((dirty & 0x93) != 146 || !composer.getSkipping()) {
                        UserPost ad = (UserPost) items.get(index);
                        // Each branch uses its own group key, which keeps the remembered slots of
                        // UserPost rows apart from those of Listing rows.
                        composer.startReplaceGroup(1241613672);
                        // selected is recomputed on every composition rather than remembered, so
                        // it follows uiState directly.
                        boolean selected = ((JobAlertsUiState) uiState.getValue()).selectedIds.contains(ad.id);
                        // changed(ad) compares with equals, so a new but equal UserPost keeps the
                        // action built around the earlier instance. A new host instance forces a
                        // rebuild.
                        boolean selectChanged = composer.changedInstance(host) | composer.changed(ad);
                        Object selectAction = composer.rememberedValue();
                        Object empty = z0.j_2.a;
                        if (selectChanged || selectAction == empty) {
                            selectAction = new AdRefreshAction(ad, host, adState, 2);
                            composer.updateRememberedValue(selectAction);
                        }
                        kotlin.jvm.functions.Function0 onSelect = (kotlin.jvm.functions.Function0) selectAction;
                        boolean hostChanged = composer.changedInstance(host);
                        boolean contextChanged = hostChanged | composer.changedInstance(context) | composer.changed(ad);
                        // This is the second rememberedValue read. The two reads must stay in this
                        // order so each action comes back from its own slot on recomposition.
                        Object contextAction = composer.rememberedValue();
                        if (contextChanged || contextAction == empty) {
                            contextAction = new ContextAdAction(ad, host, context, 2);
                            composer.updateRememberedValue(contextAction);
                        }
                        // The trailing 0 gives UserPostCard no known-state bits, so it compares
                        // its own arguments.
                        JobScreensKt.UserPostCard(ad, selected, onSelect, (kotlin.jvm.functions.Function0) contextAction, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return ie.a0_2.a;
                }
            case 1:
                {
                    androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) scopeRaw;
                    int index = ((Number) indexRaw).intValue();
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerRaw;
                    int changed = ((Number) changedRaw).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= composer.changed(index) ? 32 : 16;
                    }
                    if ((dirty & 0x93) != 146 || !composer.getSkipping()) {
                        // Listing rows use changedInstance, so any new Listing object, even an
                        // equal one, rebuilds both actions.
                        Listing listing = (Listing) items.get(index);
                        composer.startReplaceGroup(1626370398);
                        boolean selected = ((JobAlertsUiState) uiState.getValue()).selectedIds.contains(listing.id);
                        boolean listingChanged = composer.changedInstance(listing);
                        Object selectAction = composer.rememberedValue();
                        Object empty = z0.j_2.a;
                        if (listingChanged || selectAction == empty) {
                            // Unlike in UserPost rows, this select action's rebuild depends only
                            // on the listing, not on host.
                            selectAction = new ListingSelectAction(listing, adState, 0);
                            composer.updateRememberedValue(selectAction);
                        }
                        kotlin.jvm.functions.Function0 onSelect = (kotlin.jvm.functions.Function0) selectAction;
                        boolean hostChanged = composer.changedInstance(host);
                        boolean contextChanged = hostChanged | composer.changedInstance(context) | composer.changedInstance(listing);
                        Object contextAction = composer.rememberedValue();
                        if (contextChanged || contextAction == empty) {
                            contextAction = new ListingContextAction(listing, host, context, 0);
                            composer.updateRememberedValue(contextAction);
                        }
                        JobScreensKt.ListingCard(listing, selected, onSelect, (kotlin.jvm.functions.Function0) contextAction, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return ie.a0_2.a;
                }
            case 2:
                {
                    androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) scopeRaw;
                    int index = ((Number) indexRaw).intValue();
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerRaw;
                    int changed = ((Number) changedRaw).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= composer.changed(index) ? 32 : 16;
                    }
                    if ((dirty & 0x93) != 146 || !composer.getSkipping()) {
                        Listing listing = (Listing) items.get(index);
                        composer.startReplaceGroup(-853556764);
                        boolean selected = ((JobAlertsUiState) uiState.getValue()).selectedIds.contains(listing.id);
                        boolean listingChanged = composer.changedInstance(listing);
                        Object selectAction = composer.rememberedValue();
                        Object empty = z0.j_2.a;
                        if (listingChanged || selectAction == empty) {
                            // Same as mode 1 except for the group key and the mode 2 given to both
                            // Listing actions.
                            selectAction = new ListingSelectAction(listing, adState, 2);
                            composer.updateRememberedValue(selectAction);
                        }
                        kotlin.jvm.functions.Function0 onSelect = (kotlin.jvm.functions.Function0) selectAction;
                        boolean hostChanged = composer.changedInstance(host);
                        boolean contextChanged = hostChanged | composer.changedInstance(context) | composer.changedInstance(listing);
                        Object contextAction = composer.rememberedValue();
                        if (contextChanged || contextAction == empty) {
                            contextAction = new ListingContextAction(listing, host, context, 2);
                            composer.updateRememberedValue(contextAction);
                        }
                        JobScreensKt.ListingCard(listing, selected, onSelect, (kotlin.jvm.functions.Function0) contextAction, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return ie.a0_2.a;
                }
            default:
                {
                    androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) scopeRaw;
                    int index = ((Number) indexRaw).intValue();
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerRaw;
                    int changed = ((Number) changedRaw).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= composer.changed(index) ? 32 : 16;
                    }
                    if ((dirty & 0x93) != 146 || !composer.getSkipping()) {
                        UserPost ad = (UserPost) items.get(index);
                        composer.startReplaceGroup(695221031);
                        boolean selected = ((JobAlertsUiState) uiState.getValue()).selectedIds.contains(ad.id);
                        boolean selectChanged = composer.changedInstance(host) | composer.changed(ad);
                        Object selectAction = composer.rememberedValue();
                        Object empty = z0.j_2.a;
                        if (selectChanged || selectAction == empty) {
                            // Same as mode 0 except for the group key and the mode 1 given to both
                            // actions.
                            selectAction = new AdRefreshAction(ad, host, adState, 1);
                            composer.updateRememberedValue(selectAction);
                        }
                        kotlin.jvm.functions.Function0 onSelect = (kotlin.jvm.functions.Function0) selectAction;
                        boolean hostChanged = composer.changedInstance(host);
                        boolean contextChanged = hostChanged | composer.changedInstance(context) | composer.changed(ad);
                        Object contextAction = composer.rememberedValue();
                        if (contextChanged || contextAction == empty) {
                            contextAction = new ContextAdAction(ad, host, context, 1);
                            composer.updateRememberedValue(contextAction);
                        }
                        JobScreensKt.UserPostCard(ad, selected, onSelect, (kotlin.jvm.functions.Function0) contextAction, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return ie.a0_2.a;
                }
        }
    }
}
