/*
 * Function2 with three uses chosen by kind: kind 0 calls LoginScreensKt.Panel again and kind 1
 * calls DirectoryScreenKt.SearchScreen again, both with captured arguments. Kind 2 is a subcompose
 * measure policy for a scaffold with top bar, snackbar, FAB, bottom bar and main content slots. It
 * subcomposes and measures each slot in turn, derives the FAB and snackbar offsets from the FAB
 * position, the insets and the bottom bar, publishes content padding to the m5_2 holder before
 * composing the main content, and hands everything to a k5_2 placement block.
 */
package app.ui;

import com.google.android.gms.internal.measurement.fe_2;

import app.directory2.HomeConfig;
import app.ui2.DirectoryScreenKt;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.pipeline.k5_2;
import app.pipeline.m5_2;
import app.pipeline.n5_2;
import app.pipeline.o5_2;

public final class ScaffoldMeasurePolicy implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Function seventh;
    public final int alignment;

    /**
     * For this kind, alignment holds the changed flags for Panel, not a position.
     */
    public ScaffoldMeasurePolicy(androidx.compose.ui.graphics.vector.ImageVector icon, String title, String subtitle, String actionLabel, Function0 onAction, String secondaryLabel, Function0 onSecondary, int changed) {
        this.kind = 0;
        this.first = icon;
        this.second = title;
        this.third = subtitle;
        this.fourth = actionLabel;
        this.fifth = onAction;
        this.sixth = secondaryLabel;
        this.seventh = onSecondary;
        this.alignment = changed;
    }

    /**
     * Storage is shuffled: firstAction goes to fifth, secondAction to seventh, thirdAction to
     * fourth, onChange to sixth and value to alignment; the kind 1 branch reads them back in
     * SearchScreen's parameter order.
     */
    public ScaffoldMeasurePolicy(HomeConfig homeConfig, String firstText, String secondText, Function0 firstAction, Function0 secondAction, int value, Function0 thirdAction, Function1 onChange, int flags) {
        this.kind = 1;
        this.first = homeConfig;
        this.second = firstText;
        this.third = secondText;
        this.fifth = firstAction;
        this.seventh = secondAction;
        this.alignment = value;
        this.fourth = thirdAction;
        this.sixth = onChange;
    }

    /**
     * For this kind, alignment holds fabPosition and fifth holds the padding holder; invoke then
     * expects a SubcomposeMeasureScope as receiver and the boxed constraints as argument.
     */
    public ScaffoldMeasurePolicy(androidx.compose.foundation.layout.WindowInsets windowInsets, Function2 topBar, Function2 snackbar, Function2 fab, int fabPosition, Function2 bottomBar, m5_2 contentPadding, Function2 content) {
        this.kind = 2;
        this.first = windowInsets;
        this.second = topBar;
        this.third = snackbar;
        this.fourth = fab;
        this.alignment = fabPosition;
        this.sixth = bottomBar;
        this.fifth = contentPadding;
        this.seventh = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object receiver, Object argument) {
        fe_2 fabPlacement;
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) receiver;
                ((Integer) argument).intValue();
                // The stored flags get their lowest bit set before z0.p_2.J; kind 1 instead passes
                // J(1).
                LoginScreensKt.Panel((androidx.compose.ui.graphics.vector.ImageVector) this.first, (String) this.second, (String) this.third, (String) this.fourth, (Function0) this.fifth, (String) this.sixth, (Function0) this.seventh, composer, z0.p_2.J(this.alignment | 1));
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer searchComposer = (androidx.compose.runtime.Composer) receiver;
                ((Integer) argument).intValue();
                DirectoryScreenKt.SearchScreen((HomeConfig) this.first, (String) this.second, (String) this.third, (Function0) this.fifth, (Function0) this.seventh, this.alignment, (Function0) this.fourth, (Function1) this.sixth, searchComposer, z0.p_2.J(1));
                return Unit.INSTANCE;
            default:
                androidx.compose.ui.layout.SubcomposeMeasureScope measureScope = (androidx.compose.ui.layout.SubcomposeMeasureScope) receiver;
                Object constraints = argument;
                float fabSpacing = n5_2.a;
                long constraintsValue = m3.a_2.unbox(constraints);
                int width = m3.a_2.h(constraintsValue);
                int height = m3.a_2.g(constraintsValue);
                // looseConstraints is derived from the incoming constraints by m3.a_2.a; it is
                // used for the top bar, bottom bar and content, and as the base for the snackbar
                // and FAB constraints.
                long looseConstraints = m3.a_2.a(constraintsValue, 0, 0, 0, 0, 10);
                androidx.compose.foundation.layout.WindowInsets windowInsets = (androidx.compose.foundation.layout.WindowInsets) this.first;
                int leftInset = windowInsets.getLeft(measureScope, measureScope.getLayoutDirection());
                int rightInset = windowInsets.getRight(measureScope, measureScope.getLayoutDirection());
                int bottomInset = windowInsets.getBottom(measureScope);
                // Slots are subcomposed in a fixed order, TopBar, Snackbar, Fab, BottomBar,
                // MainContent, each under its own o5_2 key so their subcompositions stay separate;
                // one measurable per slot is taken through je.m_2.p0.
                androidx.compose.ui.layout.Placeable topBar = n2.p0_2.f(((androidx.compose.ui.layout.Measurable) je.m_2.p0(measureScope.subcompose(o5_2.TopBar, (Function2) this.second))), looseConstraints);
                androidx.compose.ui.layout.Measurable snackbarMeasurable = (androidx.compose.ui.layout.Measurable) je.m_2.p0(measureScope.subcompose(o5_2.Snackbar, (Function2) this.third));
                // The snackbar and FAB constraints come from m3.b_2.i with offsets built from the
                // insets: left 10, right 20 and bottom 30 give offsets of -30 and -30.
                int horizontalOffset = (-leftInset) - rightInset;
                int verticalOffset = -bottomInset;
                androidx.compose.ui.layout.Placeable snackbar = n2.p0_2.f(snackbarMeasurable, m3.b_2.i(horizontalOffset, verticalOffset, looseConstraints));
                androidx.compose.ui.layout.Placeable fab = n2.p0_2.f(((androidx.compose.ui.layout.Measurable) je.m_2.p0(measureScope.subcompose(o5_2.Fab, (Function2) this.fourth))), m3.b_2.i(horizontalOffset, verticalOffset, looseConstraints));
                int fabWidth = fab.getWidth();
                int fabPosition = this.alignment;
                // A FAB that measures 0 by 0 gets no placement, which later leaves fabOffset null.
                if (fabWidth != 0 || fab.getHeight() != 0) {
                    int fabHeight = fab.getHeight();
                    // Position 0 puts the FAB at the converted spacing plus the left inset in
                    // left-to-right layout and at the far edge in right-to-left; positions 2 and 3
                    // mirror that; any other value centres it.
                    if (fabPosition != 0) {
                        if (fabPosition != 2 && fabPosition != 3) {
                            // Centring example: width 1080, FAB width 168 and both insets 0 give
                            // (1080 - 168) / 2 = 456.
                            fabPlacement = new fe_2((((width - fabWidth) + leftInset) - rightInset) / 2, fabHeight);
                        } else if (measureScope.getLayoutDirection() == androidx.compose.ui.unit.LayoutDirection.Ltr) {
                            int remaining = width - fabWidth;
                            fabPlacement = new fe_2((remaining - m3.c_2.M(measureScope, fabSpacing)) - rightInset, fabHeight);
                        } else {
                            fabPlacement = new fe_2(m3.c_2.M(measureScope, fabSpacing) + leftInset, fabHeight);
                        }
                    } else if (measureScope.getLayoutDirection() == androidx.compose.ui.unit.LayoutDirection.Ltr) {
                        fabPlacement = new fe_2(m3.c_2.M(measureScope, fabSpacing) + leftInset, fabHeight);
                    } else {
                        int remaining = width - fabWidth;
                        fabPlacement = new fe_2((remaining - m3.c_2.M(measureScope, fabSpacing)) - rightInset, fabHeight);
                    }
                } else {
                    fabPlacement = null;
                }
                androidx.compose.ui.layout.Placeable bottomBar = n2.p0_2.f(((androidx.compose.ui.layout.Measurable) je.m_2.p0(measureScope.subcompose(o5_2.BottomBar, (Function2) this.sixth))), looseConstraints);
                int bottomBarWidth = bottomBar.getWidth();
                boolean noBottomBar = bottomBarWidth == 0 && bottomBar.getHeight() == 0;
                // Without a bottom bar, or with position 3, the offset is spacing plus
                // fabPlacement.b plus the bottom inset; otherwise it is fabPlacement.b plus the
                // bottom bar height plus spacing.
                Integer fabOffset = fabPlacement != null ? Integer.valueOf(noBottomBar || fabPosition == 3 ? m3.c_2.M(measureScope, fabSpacing) + fabPlacement.b + windowInsets.getBottom(measureScope) : fabPlacement.b + bottomBar.getHeight() + m3.c_2.M(measureScope, fabSpacing)) : null;
                int snackbarHeight = snackbar.getHeight();
                int snackbarOffset = 0;
                // A snackbar of height 0 keeps offset 0. Otherwise the base is fabOffset, else the
                // bottom bar height, else the bottom inset, plus the snackbar height; with no FAB,
                // a 200 bottom bar and a 150 snackbar the offset is 350.
                if (snackbarHeight != 0) {
                    Integer bottomOffset = fabOffset != null ? fabOffset : !noBottomBar ? Integer.valueOf(bottomBar.getHeight()) : null;
                    snackbarOffset = (bottomOffset != null ? bottomOffset.intValue() : windowInsets.getBottom(measureScope)) + snackbarHeight;
                }
                androidx.compose.foundation.layout.PaddingValues paddingValues = androidx.compose.foundation.layout.WindowInsetsKt.asPaddingValues(windowInsets, measureScope);
                // An empty top or bottom bar leaves that side's padding to the insets; otherwise
                // the bar height is converted through m3.c_2.x0.
                float top = topBar.getWidth() == 0 && topBar.getHeight() == 0 ? w.t1_2.c(paddingValues) : m3.c_2.x0(measureScope, topBar.getHeight());
                float bottom = noBottomBar ? w.t1_2.b(paddingValues) : m3.c_2.x0(measureScope, bottomBar.getHeight());
                float start = w.c_2.k(paddingValues, measureScope.getLayoutDirection());
                float end = w.c_2.j(paddingValues, measureScope.getLayoutDirection());
                ((m5_2) this.fifth).a.setValue(w.v1_2.invoke(start, top, end, bottom));
                androidx.compose.ui.layout.Measurable contentMeasurable = (androidx.compose.ui.layout.Measurable) je.m_2.p0(measureScope.subcompose(o5_2.MainContent, (Function2) this.seventh));
                androidx.compose.ui.layout.Placeable contentPlaceable = n2.p0_2.f(contentMeasurable, looseConstraints);
                // k5_2 receives every placeable and offset, and layout runs it to place them
                // within the full incoming width and height.
                k5_2 placement = new k5_2(contentPlaceable, topBar, snackbar, width, windowInsets, measureScope, height, snackbarOffset, bottomBar, fabPlacement, fab, fabOffset);
                return measureScope.layout(width, height, je.u_2.a, placement);
        }
    }
}
