/*
 * Defers passing a fixed string to a one-argument callback. Both constructors store the same pair
 * and differ only in argument order. invoke forwards text to callback for every kind, except that
 * kinds 11 and 12 first test the text with ef.k_2.B0 and skip the call when it returns true.
 */
package app.ui;

public final class StringCallback implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final String text;
    public final kotlin.jvm.functions.Function1 callback;

    public StringCallback(String text, kotlin.jvm.functions.Function1 callback, int kind) {
        this.kind = kind;
        this.text = text;
        this.callback = callback;
    }

    /**
     * Gives the same result as the other constructor; only the order of callback and text is
     * swapped.
     */
    public StringCallback(kotlin.jvm.functions.Function1 callback, String text, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        // Read once and passed unchanged to the callback by every branch that calls it.
        final String value = this.text;
        switch (this.kind) {
            case 0:
                this.callback.invoke(value);
                break;
            case 1:
                this.callback.invoke(value);
                break;
            case 2:
                this.callback.invoke(value);
                break;
            case 3:
                this.callback.invoke(value);
                break;
            case 4:
                this.callback.invoke(value);
                break;
            case 5:
                this.callback.invoke(value);
                break;
            case 6:
                this.callback.invoke(value);
                break;
            case 7:
                this.callback.invoke(value);
                break;
            case 8:
                this.callback.invoke(value);
                break;
            case 9:
                this.callback.invoke(value);
                break;
            case 10:
                this.callback.invoke(value);
                break;
            case 11:
                // Kinds 11 and 12 call the callback only when ef.k_2.B0(value) is false. For
                // example, when B0 returns true, invoke does nothing but return.
                if (!ef.k_2.B0(value)) {
                    this.callback.invoke(value);
                    break;
                } else break;
            case 12:
                if (!ef.k_2.B0(value)) {
                    this.callback.invoke(value);
                    break;
                } else break;
            case 13:
                this.callback.invoke(value);
                break;
            case 14:
                this.callback.invoke(value);
                break;
            case 15:
                this.callback.invoke(value);
                break;
            case 16:
                this.callback.invoke(value);
                break;
            // Kinds outside 0 to 16, such as 40 or -1, land here and forward text just like the
            // plain cases.
            default:
                this.callback.invoke(value);
                break;
        }
        return ie.a0_2.a;
    }
}
