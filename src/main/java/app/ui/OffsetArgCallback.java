/*
 * Turns a one-argument callback into a no-argument one that passes the stored int. Kinds 0 and 1,
 * and any kind other than 2 or 3, pass it unchanged. Kind 2 passes it decremented with a floor of
 * 1, and kind 3 incremented with a ceiling of 999.
 */
package app.ui;

public final class OffsetArgCallback implements kotlin.jvm.functions.Function0 {

    public final int value;
    public final kotlin.jvm.functions.Function1 callback;
    public final int kind;

    public OffsetArgCallback(int value, int kind, kotlin.jvm.functions.Function1 callback) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Integer current = this.value;
                this.callback.invoke(current);
                break;
            }
            case 1: {
                Integer current = this.value;
                this.callback.invoke(current);
                break;
            }
            case 2: {
                int current = this.value;
                int decremented = current - 1;
                // For example, value 5 gives 4, and value 1 gives 0, which is raised to 1. A value
                // already below 1 also yields 1.
                Integer clamped = decremented >= 1 ? decremented : 1;
                this.callback.invoke(clamped);
                break;
            }
            case 3: {
                int current = this.value;
                int incremented = current + 1;
                // For example, 999 gives 1000, which is held at 999. Integer.MAX_VALUE wraps to
                // Integer.MIN_VALUE, which is not above 999, so it is passed as is.
                Integer clamped = incremented > 999 ? 999 : incremented;
                this.callback.invoke(clamped);
                break;
            }
            default: {
                Integer current = this.value;
                this.callback.invoke(current);
                break;
            }
        }
        return ie.a0_2.a;
    }
}
