/*
 * Captures every argument of NotificationUi.itemList and replays the call when invoked with a
 * Composer. The second invoke argument is ignored and Unit is returned. The stored changed value
 * is ORed with 1 before updateChangedFlags, and all other captures are passed in constructor
 * order.
 */
package app.ui2;

import app.common.Unit;
import androidx.compose.runtime.Composer;
import app.compose.runtime.Updater;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.inbox.InboxFilter;
import java.util.List;

public final class ScreenBuilderLambda implements Function2 {
    public final List items;
    public final InboxFilter state;
    public final AdminDeskUiState viewModel;
    public final String title;
    public final Function1 onSelect;
    public final Function1 onEdit;
    public final Function1 onDelete;
    public final Function0 onCancel;
    public final Function3 onFilterSet;
    public final Function0 onDismiss;
    public final Function2 content;
    public final int changed;

    /**
     * The three Function1 values and the two Function0 values share types and are passed by
     * position, so swapping them still compiles but changes which callback fires.
     */
    public ScreenBuilderLambda(List list, InboxFilter inboxFilter, AdminDeskUiState adminDeskUiState, String str, Function1 function1, Function1 function12, Function1 function13, Function0 function0, Function3 function3, Function0 function02, Function2 function2, int i) {
        this.items = list;
        this.state = inboxFilter;
        this.viewModel = adminDeskUiState;
        this.title = str;
        this.onSelect = function1;
        this.onEdit = function12;
        this.onDelete = function13;
        this.onCancel = function0;
        this.onFilterSet = function3;
        this.onDismiss = function02;
        this.content = function2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // e.g. changed 0 becomes 1 and changed 6 becomes 7 before conversion.
        int updateChangedFlags = Updater.updateChangedFlags(this.changed | 1);
        NotificationUi.itemList(
            this.items,
            this.state,
            this.viewModel,
            this.title,
            this.onSelect,
            this.onEdit,
            this.onDelete,
            this.onCancel,
            this.onFilterSet,
            this.onDismiss,
            this.content,
            composer,
            updateChangedFlags
        );
        return Unit.INSTANCE;
    }
}
