package app.engagement;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class InboxStorage {
    public final SharedPreferences prefs;
    public final MutableStateFlow<Integer> unreadCountFlow;
    public final StateFlow<Integer> stateFlow;
    /** Local inbox items (boost notifications), replaced as a whole by {@link #replaceAll}. */
    public final MutableStateFlow<List<InboxItem>> items = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());

    public InboxStorage(Context context) {
        this.prefs = context.getSharedPreferences("inbox_local", 0);
        this.unreadCountFlow = StateFlowKt.MutableStateFlow(0);
        this.stateFlow = FlowKt.asStateFlow(this.unreadCountFlow);
    }

    /** Replaces the local items; collectors of {@link #items} see the new list at once. */
    public final void replaceAll(List<InboxItem> list) {
        this.items.setValue(CollectionsKt.toList(list));
    }
}
