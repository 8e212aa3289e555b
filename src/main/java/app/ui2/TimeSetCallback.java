/*
 * Turns a time-picker selection into a zero-padded "HH:mm" string and passes it to onTimeSelected.
 */
package app.ui2;

import android.app.TimePickerDialog;
import android.widget.TimePicker;
import kotlin.jvm.functions.Function1;
import java.util.Arrays;

public final class TimeSetCallback implements TimePickerDialog.OnTimeSetListener {
    public final Function1 onTimeSelected;

    public TimeSetCallback(Function1 onTimeSelected) {
        this.onTimeSelected = onTimeSelected;
    }

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(TimePicker view, int hour, int minute) {
        // %02d pads each field to two digits, so hour 7 and minute 5 become "07:05"; Arrays.copyOf
        // only copies the two-element argument array.
        String strFormat = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hour), Integer.valueOf(minute)}, 2));
        this.onTimeSelected.invoke(strFormat);
    }
}
