/*
 * Opens a time picker for either the open or the close time of the HoraireEdit held in a shared
 * state, seeded with the current value or a fixed default. The picked time goes through a
 * HoraireChange built from onTimeChanged and the same state.
 */
package app.ui2;

import android.content.Context;
import app.common.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.runtime.MutableState2;
import kotlin.text.StringsKt;

public final class TodayTimeAction implements Function0 {
    public final Context context;
    public final MutableState2 state;
    public final Function1 onTimeChanged;
    public final int kind;

    public TodayTimeAction(MutableState2 state, Function1 onTimeChanged, Context context, int kind) {
        this.kind = kind;
        this.state = state;
        this.onTimeChanged = onTimeChanged;
        this.context = context;
    }

    @Override // app.function.Function0
    public final Object invoke() {
        String openTime;
        switch (this.kind) {
            case 0:
                // A blank open time falls back to "07:00" as the picker's starting value, and kind
                // 0 pairs with HoraireChange kind 13.
                openTime = ((HoraireEdit) this.state.getValue()).open;
                if (StringsKt.isBlank(openTime)) {
                    openTime = "07:00";
                }
                HoraireChange callback = new HoraireChange(this.onTimeChanged, this.state, 13);
                DirectoryScreenKt.showTimePicker(this.context, openTime, callback);
                break;
            default:
                // Any other kind edits the close time, defaulting to "17:00", with HoraireChange
                // kind 14; the local named openTime holds the close time here.
                openTime = ((HoraireEdit) this.state.getValue()).close;
                if (StringsKt.isBlank(openTime)) {
                    openTime = "17:00";
                }
                HoraireChange callback2 = new HoraireChange(this.onTimeChanged, this.state, 14);
                DirectoryScreenKt.showTimePicker(this.context, openTime, callback2);
                break;
        }
        return Unit.INSTANCE;
    }
}
