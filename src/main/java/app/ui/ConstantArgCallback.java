/*
 * Turns a one-argument callback into a no-argument one. Each invoke passes a fixed argument chosen
 * by kind: an Integer 0, 1 or 2, a String, or a new w0.w2_2 built from 0 or 1. It then returns
 * ie.a0_2.a, and the callback's own return value is dropped.
 */
package app.ui;

public final class ConstantArgCallback implements kotlin.jvm.functions.Function0 {

    public final kotlin.jvm.functions.Function1 callback;
    /**
     * Picks the argument in invoke. Kinds 0 to 11 each have a case; any other value, including a
     * negative one, falls to the default case, which passes new w0.w2_2(0).
     */
    public final int kind;

    public ConstantArgCallback(kotlin.jvm.functions.Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Several kinds share an argument: kinds 0, 1, 4 and 6 all pass Integer 0; kinds 2 and 7
        // pass 1; kinds 8 and 9 both pass "categories".
        switch (this.kind) {
            case 0: {
                Integer value = 0;
                this.callback.invoke(value);
                break;
            }
            case 1: {
                Integer value = 0;
                this.callback.invoke(value);
                break;
            }
            case 2: {
                Integer value = 1;
                this.callback.invoke(value);
                break;
            }
            case 3: {
                Integer value = 2;
                this.callback.invoke(value);
                break;
            }
            case 4: {
                Integer value = 0;
                this.callback.invoke(value);
                break;
            }
            case 5:
                // The callback built with kind 5 receives a String, not an Integer, so it must
                // accept that type.
                this.callback.invoke("");
                break;
            case 6: {
                Integer value = 0;
                this.callback.invoke(value);
                break;
            }
            case 7: {
                Integer value = 1;
                this.callback.invoke(value);
                break;
            }
            case 8:
                this.callback.invoke("categories");
                break;
            case 9:
                this.callback.invoke("categories");
                break;
            case 10:
                this.callback.invoke("stats");
                break;
            case 11: {
                // A new w0.w2_2 is built on each invoke, so two calls never pass the same
                // instance.
                w0.w2_2 arg = new w0.w2_2(1);
                this.callback.invoke(arg);
                break;
            }
            default: {
                w0.w2_2 arg = new w0.w2_2(0);
                this.callback.invoke(arg);
                break;
            }
        }
        return ie.a0_2.a;
    }
}
