/*
 * Zero-argument action over a Compose MutableState: mode 0 sets it to true, mode 1 flips the
 * boolean it holds, mode 2 returns the held value as LayoutCoordinates, and higher modes wrap the
 * held Function1 in lazy list or grid interval content.
 */
package app.nav3;

public final class StateSetter implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final androidx.compose.runtime.MutableState state;

    public StateSetter(androidx.compose.runtime.MutableState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                this.state.setValue(Boolean.TRUE);
                return app.common.Unit.INSTANCE;
            case 1:
                {
                    androidx.compose.runtime.MutableState state = this.state;
                    // Unboxing fails with NullPointerException if the state holds null, and the
                    // cast with ClassCastException if it holds something other than a Boolean.
                    state.setValue(!(Boolean) state.getValue());
                    return app.common.Unit.INSTANCE;
                }
            case 2:
                // A null value is returned as it is, since casting null succeeds.
                return (androidx.compose.ui.layout.LayoutCoordinates) this.state.getValue();
            case 3:
                // Each call creates a new wrapper. Any mode above 3 returns a LazyGridIntervalContent.
                return new androidx.compose.foundation.lazy.LazyListIntervalContent((kotlin.jvm.functions.Function1) this.state.getValue());
            default:
                return new androidx.compose.foundation.lazy.grid.LazyGridIntervalContent((kotlin.jvm.functions.Function1) this.state.getValue());
        }
    }
}
