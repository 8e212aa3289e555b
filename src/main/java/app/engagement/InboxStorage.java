package app.engagement;

import android.content.Context;
import android.content.SharedPreferences;

import app.flow.FlowFactory;
import app.flow.MutableState;
import app.flow.ReadOnlyState;

public final class InboxStorage {
    public final SharedPreferences prefs;
    public final MutableState unreadFlow;
    public final ReadOnlyState stateFlow;

    public InboxStorage(Context context) {
        this.prefs = context.getSharedPreferences("inbox_local", 0);
        this.unreadFlow = FlowFactory.create(0);
        this.stateFlow = FlowFactory.asReadOnly(this.unreadFlow);
    }
}
