/*
 * Composable lambda that captures every argument of SearchScreensKt.showSearchResults, including
 * two ints of changed bits, and calls it again with the same values when invoked. The composer is
 * the only input taken from the call, and changedRaw is ignored.
 */
package app.ui2;

import java.util.List;

public final class SectionComposable implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final kotlin.jvm.functions.Function1 onHeader;
    public final kotlin.jvm.functions.Function0 onBody;
    public final kotlin.jvm.functions.Function0 onFooter;
    public final kotlin.jvm.functions.Function0 onExtra;
    public final androidx.compose.ui.focus.FocusRequester layoutState;
    public final String subtitle;
    public final List items;
    public final kotlin.jvm.functions.Function1 itemRenderer;
    public final int count;
    public final int index;
    public final kotlin.jvm.functions.Function0 onSelect;
    /**
     * First set of changed bits. invoke ORs in 1 before passing it through z0.p_2.J.
     */
    public final int flags;
    /**
     * Second set of changed bits, passed through z0.p_2.J without modification.
     */
    public final int changed;

    public SectionComposable(String title, kotlin.jvm.functions.Function1 onHeader, kotlin.jvm.functions.Function0 onBody, kotlin.jvm.functions.Function0 onFooter, kotlin.jvm.functions.Function0 onExtra, androidx.compose.ui.focus.FocusRequester layoutState, String subtitle, List items, kotlin.jvm.functions.Function1 itemRenderer, int count, int index, kotlin.jvm.functions.Function0 onSelect, int flags, int changed) {
        this.title = title;
        this.onHeader = onHeader;
        this.onBody = onBody;
        this.onFooter = onFooter;
        this.onExtra = onExtra;
        this.layoutState = layoutState;
        this.subtitle = subtitle;
        this.items = items;
        this.itemRenderer = itemRenderer;
        this.count = count;
        this.index = index;
        this.onSelect = onSelect;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerRaw, Object changedRaw) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerRaw;
        int changed1 = z0.p_2.J(flags | 1);
        int changed2 = z0.p_2.J(changed);
        // The argument order must match showSearchResults exactly. Neighbours share types, three
        // Function0 in a row and two ints, so a swap would still compile.
        SearchScreensKt.showSearchResults(title, onHeader, onBody, onFooter, onExtra, layoutState, subtitle, items, itemRenderer, count, index, onSelect, composer, changed1, changed2);
        return ie.a0_2.a;
    }
}
