/*
 * Wraps a Function0 so it can be passed where a no-argument callback is expected, and uses kind
 * only to pick what invoke returns. Every branch runs action exactly once. Kinds 0 to 20 then
 * return ie.a0_2.a, while 21 and any other value, including negatives, return Boolean.TRUE.
 */
package app.ui2;

public final class DelegatingAction implements kotlin.jvm.functions.Function0 {
    /**
     * Affects only the return value: kind 7 yields ie.a0_2.a, while kind 21 or 40 yields
     * Boolean.TRUE.
     */
    public final int kind;
    public final kotlin.jvm.functions.Function0 action;

    public DelegatingAction(int kind, kotlin.jvm.functions.Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The action runs synchronously on the caller's thread. An exception from it
                // propagates out of invoke, and no value is returned.
                this.action.invoke();
                return ie.a0_2.a;
            case 1:
                this.action.invoke();
                return ie.a0_2.a;
            case 2:
                this.action.invoke();
                return ie.a0_2.a;
            case 3:
                this.action.invoke();
                return ie.a0_2.a;
            case 4:
                this.action.invoke();
                return ie.a0_2.a;
            case 5:
                this.action.invoke();
                return ie.a0_2.a;
            case 6:
                this.action.invoke();
                return ie.a0_2.a;
            case 7:
                this.action.invoke();
                return ie.a0_2.a;
            case 8:
                this.action.invoke();
                return ie.a0_2.a;
            case 9:
                this.action.invoke();
                return ie.a0_2.a;
            case 10:
                this.action.invoke();
                return ie.a0_2.a;
            case 11:
                this.action.invoke();
                return ie.a0_2.a;
            case 12:
                this.action.invoke();
                return ie.a0_2.a;
            case 13:
                this.action.invoke();
                return ie.a0_2.a;
            case 14:
                this.action.invoke();
                return ie.a0_2.a;
            case 15:
                this.action.invoke();
                return ie.a0_2.a;
            case 16:
                this.action.invoke();
                return ie.a0_2.a;
            case 17:
                this.action.invoke();
                return ie.a0_2.a;
            case 18:
                this.action.invoke();
                return ie.a0_2.a;
            case 19:
                this.action.invoke();
                return ie.a0_2.a;
            case 20:
                this.action.invoke();
                return ie.a0_2.a;
            // Callers that need a Boolean result must use kind 21 or above, or a negative kind;
            // lower kinds return ie.a0_2.a instead.
            case 21:
                this.action.invoke();
                return Boolean.TRUE;
            default:
                this.action.invoke();
                return Boolean.TRUE;
        }
    }
}
