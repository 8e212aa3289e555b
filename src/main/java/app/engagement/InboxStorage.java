package app.engagement;

import android.content.Context;
import android.content.SharedPreferences;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class InboxStorage {
    public final SharedPreferences prefs;
    public final MutableStateFlow<Integer> unreadCountFlow;
    public final StateFlow<Integer> stateFlow;

    public InboxStorage(Context context) {
        this.prefs = context.getSharedPreferences("inbox_local", 0);
        this.unreadCountFlow = StateFlowKt.MutableStateFlow(0);
        this.stateFlow = FlowKt.asStateFlow(this.unreadCountFlow);
    }
}
