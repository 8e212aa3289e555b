/*
 * Bundles the callbacks and the two view models of the directory screen. When called with a
 * Composer it renders DirectoryScreenKt.DirectoryScreen with all of them, so a single object
 * stands in for the screen's whole content.
 */
package app.ui2;

import app.profile.HomeViewModel2;
import app.profile.LocationSearchViewModel;
import app.common.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import z0.p_2;

public final class ScreenActions implements Function2 {
    public final LocationSearchViewModel $eventHandler;
    public final Function0 $onBack;
    public final Function0 $onCancel;
    public final Function0 $onConfirm;
    public final Function1 $onDelete;
    public final Function0 $onDismiss;
    public final Function1 $onEdit;
    public final Function1 $onOpen;
    public final Function1 $onRefresh;
    public final Function1 $onSearch;
    public final Function1 $onShare;
    public final HomeViewModel2 $uiState;

    /**
     * The twelve values are stored one per field and passed on in this same order. Swapping two
     * Function1 arguments of the same type would compile but rewire the handlers. The trailing int
     * i is not stored.
     */
    public ScreenActions(Function0 function0, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, Function1 function16, Function0 function02, Function0 function03, Function0 function04, HomeViewModel2 homeViewModel2, LocationSearchViewModel locationSearchViewModel, int i) {
        this.$onBack = function0;
        this.$onEdit = function1;
        this.$onDelete = function12;
        this.$onShare = function13;
        this.$onOpen = function14;
        this.$onRefresh = function15;
        this.$onSearch = function16;
        this.$onDismiss = function02;
        this.$onConfirm = function03;
        this.$onCancel = function04;
        this.$uiState = homeViewModel2;
        this.$eventHandler = locationSearchViewModel;
    }

    @Override // app.function.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming Integer is only cast and null-checked. p_2.J(1) is passed as the flag
        // instead.
        int iJ = p_2.J(1);
        // The Composer and the flag follow the twelve stored values as the last two arguments.
        DirectoryScreenKt.DirectoryScreen(this.$onBack, this.$onEdit, this.$onDelete, this.$onShare, this.$onOpen, this.$onRefresh, this.$onSearch, this.$onDismiss, this.$onConfirm, this.$onCancel, this.$uiState, this.$eventHandler, composer, iJ);
        return Unit.a;
    }
}
